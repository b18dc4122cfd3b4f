/*
 * Adapts an HTTP callback to an RSCertificationCallback. A failure passes its code and message
 * straight through, and any received response is reported as success with a new empty Bundle; the
 * response body is never read.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.callback.RSCertificationCallback;
import com.ck.framework.http.HttpResponse;

class CertificationCallbackAdapter extends BaseHttpCallback {
    final PlatformAdapter platform;
    final RSCertificationCallback callback;

    CertificationCallbackAdapter(PlatformAdapter platform, RSCertificationCallback callback) {
        this.platform = platform;
        this.callback = callback;
    }

    @Override
    public void handleFailure(int errorCode, String errorMessage) {
        callback.onFailed(errorCode, errorMessage);
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        callback.onSuccess(new Bundle());
    }
}
