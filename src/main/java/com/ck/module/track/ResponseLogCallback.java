/*
 * Terminal callback for TrackManager.responseFormatError that logs the success or failure data
 * with a trackSDKResponseFormatError prefix and passes nothing on.
 */
package com.ck.module.track;

import com.ck.framework.callback.RSHttpCallback;

class ResponseLogCallback implements RSHttpCallback {
    @Override
    public void onSuccess(String data) {
        String log = "trackSDKResponseFormatError\n" + "onSuccess --> " + data;
        TrackManager.log(log);
    }

    @Override
    public void onFail(int statusCode, String data) {
        // The status code is not included in this log line, only the data.
        String log = "trackSDKResponseFormatError\n" + "onFail --> " + data;
        TrackManager.log(log);
    }
}
