/*
 * Result callback for an RS verification request; a failure does nothing and a success reads
 * rs_verify_code, so neither outcome changes manager state.
 */
package com.ck.module.online;

import android.os.Bundle;

import com.ck.framework.callback.RSResultCallback;

class VerifyCallback implements RSResultCallback {

    final OnLineManager manager;

    VerifyCallback(OnLineManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onSuccess(Bundle bundle) {
        bundle.getInt("rs_verify_code");
    }
}
