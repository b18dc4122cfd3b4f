/*
 * Forwards cancel and failure unchanged. On success it releases the SDK, disposes the online
 * manager and, for channels in range, disconnects the VIP socket before passing the bundle on.
 */
package com.ck.sdk;

import android.content.Context;
import android.os.Bundle;

import com.ck.framework.callback.RSActionCallback;
import com.ck.module.online.OnLineManager;
import com.ck.module.vip.VipSocketManager;
import com.ck.msdk.util.ChannelIdChecker;

/**
 * 账号
 */
class AccountCallback implements RSActionCallback {

    final SdkImpl manager;
    final Context context;
    final RSActionCallback callback;

    AccountCallback(SdkImpl manager, Context context, RSActionCallback callback) {
        this.manager = manager;
        this.context = context;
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
        // Release and teardown run before the caller is notified, so the caller's success handler
        // runs after the old session's resources are gone.
        manager.release();
        OnLineManager.getInstance().dispose(context);

        if (ChannelIdChecker.isChannelInRange(manager.context)) {
            VipSocketManager.getInstance().disconnect(manager.context);
        }

        callback.onSuccess(bundle);
    }
}
