/*
 * Decorates an RSHttpCallback for TrackManager.reportError. Each result is first logged under the
 * RSTracker tag with a trackSDKReportError prefix, then forwarded unchanged.
 */
package com.ck.module.track;

import com.ck.framework.callback.RSHttpCallback;

class CallbackWrapper implements RSHttpCallback {
    final RSHttpCallback callback;

    CallbackWrapper(RSHttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(final String data) {
        String log = "trackSDKReportError\n" + "onSuccess --> " + data;
        TrackManager.log(log);
        // A null wrapped callback is accepted, and the result is then only logged.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFail(final int statusCode, final String data) {
        String log = "trackSDKReportError\n" + "onFail --> " + data;
        TrackManager.log(log);
        if (callback != null) {
            callback.onFail(statusCode, data);
        }
    }
}
