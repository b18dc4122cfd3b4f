/*
 * Wraps a caller's login callback so every outcome is logged and reflected in the SDK session.
 * Cancel and failure both write an error log, forward the message, then report a failed login to
 * the session manager if one exists. Success tags the ad trackers with a user id, resets login
 * state, forwards the bundle and marks the session logged in. It then stops the queued order
 * queries and, when any tracker is enabled, queries the saved orders once more.
 */
package com.ck.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ck.framework.callback.RSActionCallback;
import com.ck.module.account.LoginStateManager;
import com.ck.module.account2.AccountConfig;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.pay.OrderPayHelper;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.track.TrackManager;
import com.ck.module.turbo.TurboReporter;

/**
 * 登陆
 */
class LoginCallback implements RSActionCallback {

    final SdkImpl manager;
    final Context context;
    final RSActionCallback callback;

    LoginCallback(SdkImpl manager, Context context, RSActionCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCancel(String msg) {
        TrackManager.errorLog(context, "error_loin", msg);
        callback.onCancel(msg);
        if (manager.sessionManager != null) {
            manager.sessionManager.onLoginFailed();
        }
    }

    @Override
    public void onFailed(String msg) {
        TrackManager.errorLog(context, "error_loin", msg);
        callback.onFailed(msg);
        if (manager.sessionManager != null) {
            manager.sessionManager.onLoginFailed();
        }
    }

    @Override
    public void onSuccess(Bundle bundle) {
        if (manager.context != null) {
            // The open id wins unless it is null or empty, in which case the uid is used; for
            // example, an open id of "" and a uid of "u42" tag the user as
            // "u42".
            ToutiaoTrackerImpl.getInstance(manager.context).setUserUniqueId(TextUtils.isEmpty(AccountConfig.openId) ? AccountConfig.uid : AccountConfig.openId);
            GdtTrackerImpl.getInstance(manager.context).setUserUniqueId(TextUtils.isEmpty(AccountConfig.openId) ? AccountConfig.uid : AccountConfig.openId);
        }
        TrackManager.runLog(context, "login_success");
        // Login state is reset before the caller is notified, so the caller's success handler
        // always runs against the cleared state.
        LoginStateManager.resetAll();
        callback.onSuccess(bundle);
        if (manager.sessionManager != null) {
            manager.sessionManager.onLoginSuccess(true);
        }
        OrderPayHelper.getInstance(manager.context).stopPolling();
        if (ToutiaoTrackerImpl.getInstance(manager.context).isEnabled()
                || TurboReporter.getInstance(manager.context).isEnabled()
                || GdtTrackerImpl.getInstance(manager.context).isEnabled()) {
            // Reached only when at least one of the three trackers is enabled, and the report is
            // sent only if the helper says one is needed.
            if (OrderPayHelper.getInstance(manager.context).hasOrdersFile()) {
                OrderPayHelper.getInstance(manager.context).startQueries(OrderPayHelper.getInstance(manager.context).loadOrders(manager.context), false);
            }
        }
    }
}
