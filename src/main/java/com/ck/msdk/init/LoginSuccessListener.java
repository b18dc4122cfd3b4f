/*
 * Links ActiveFlow completion to login success: onComplete hands the Bundle built by
 * LoginResponseParser to the login callback's onSuccess.
 */
package com.ck.msdk.init;

import android.os.Bundle;

import com.ck.framework.callback.RSCLoginCallback;
import com.ck.module.dialog.active.ActiveCallback;

class LoginSuccessListener implements ActiveCallback {
    final RSCLoginCallback callback;
    final Bundle data;

    LoginSuccessListener(RSCLoginCallback cb, Bundle b) {
        this.callback = cb;
        this.data = b;
    }

    @Override
    public void onComplete() {
        callback.onSuccess(data);
    }
}
