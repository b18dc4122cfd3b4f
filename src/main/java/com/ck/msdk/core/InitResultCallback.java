/*
 * Relays the single-mode init result to the game. Each outcome is logged through the owning
 * PlatformAdapter, then forwarded to that adapter's callback as init success or init failure with
 * the message.
 */
package com.ck.msdk.core;

import android.os.Bundle;

import com.ck.framework.callback.RSResultCallback;

class InitResultCallback implements RSResultCallback {
    final PlatformAdapter platform;

    InitResultCallback(PlatformAdapter platform) {
        this.platform = platform;
    }

    @Override
    public void onFail(String errorMsg) {
        platform.log("doInitS onFail. errorMsg --> " + errorMsg);
        platform.callback.onInitFail(errorMsg);
    }

    @Override
    public void onSuccess(Bundle data) {
        platform.log("doInitS onSuccess.");
        platform.callback.onInitSuccess();
    }
}
