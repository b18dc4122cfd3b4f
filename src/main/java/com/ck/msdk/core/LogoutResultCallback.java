/*
 * Registered as the user listener during single-mode init, it logs each logout outcome through the
 * owning PlatformAdapter and forwards it to the adapter's callback as logout success or logout
 * failure with the message.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSResultCallback;

class LogoutResultCallback implements RSResultCallback {
    final PlatformAdapter platform;

    LogoutResultCallback(PlatformAdapter platform) {
        this.platform = platform;
    }

    @Override
    public void onFail(String errorMsg) {
        platform.log("doLogoutS onFail. errorMsg --> " + errorMsg);
        platform.callback.onLogoutFail(errorMsg);
    }

    @Override
    public void onSuccess(Bundle successData) {
        platform.log("doLogoutS onSuccess.");
        platform.callback.onLogoutSuccess();
    }
}
