/*
 * Moves the agreement response onto the manager's main handler. A failure shows the agreement
 * dialog without response data, through PolicyFailRunnable; a success reads the state through
 * PolicyStateRunnable.
 */
package com.ck.msdk.core;

import com.ck.framework.callback.RSHttpCallback;

class PolicyHttpCallback implements RSHttpCallback {

    final ServiceTimeHandler outer;

    PolicyHttpCallback(ServiceTimeHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        this.outer.outer.outer.mainHandler2.post(new PolicyFailRunnable(this));
    }

    @Override
    public void onSuccess(String responseText) {
        this.outer.outer.outer.mainHandler2.post(new PolicyStateRunnable(this, responseText));
    }
}
