/*
 * Passes every cancel, failure and success straight to the wrapped callback, adding no error
 * logging, session update or tracker work of its own, unlike the login and switch callbacks.
 */
package com.ck.sdk;

import android.os.Bundle;

import com.ck.framework.callback.RSActionCallback;

/**
 * 代理
 */
class DelegatingCallback implements RSActionCallback {

    final SdkImpl manager;
    final RSActionCallback callback;

    DelegatingCallback(SdkImpl manager, RSActionCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onCancel(String msg) {
        callback.onCancel(msg);
    }

    @Override
    public void onFailed(String msg) {
        callback.onFailed(msg);
    }

    @Override
    public void onSuccess(Bundle bundle) {
        callback.onSuccess(bundle);
    }
}
