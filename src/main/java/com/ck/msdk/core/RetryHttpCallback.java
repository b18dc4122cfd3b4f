/*
 * Same routing as PolicyHttpCallback, used after the real-name status request failed. Failure goes
 * to RetryFailRunnable and success to RetryStateRunnable, both posted to the manager's main
 * handler.
 */
package com.ck.msdk.core;

import com.ck.framework.callback.RSHttpCallback;

class RetryHttpCallback implements RSHttpCallback {

    final ServiceTimeHandler outer;

    RetryHttpCallback(ServiceTimeHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        this.outer.outer.outer.mainHandler2.post(new RetryFailRunnable(this));
    }

    @Override
    public void onSuccess(String responseText) {
        this.outer.outer.outer.mainHandler2.post(new RetryStateRunnable(this, responseText));
    }
}
