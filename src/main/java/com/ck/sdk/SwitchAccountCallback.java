/*
 * Handles the outcome of an account switch the same way a login is handled, but under its own
 * error tag and with extra teardown. On success, after the session is marked logged in, the online
 * manager tied to the session is disposed. For channels in range, the VIP socket is also
 * disconnected. Cancel and failure log the error, forward the message and report a failed login to
 * the session manager if one exists.
 */
package com.ck.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ck.framework.callback.RSActionCallback;
import com.ck.module.account.LoginStateManager;
import com.ck.module.account2.AccountConfig;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.online.OnLineManager;
import com.ck.module.vip.VipSocketManager;
import com.ck.module.pay.OrderPayHelper;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.track.TrackManager;
import com.ck.module.turbo.TurboReporter;
import com.ck.msdk.util.ChannelIdChecker;

/**
 * 切换账号
 */
class SwitchAccountCallback implements RSActionCallback {

    final SdkImpl manager;
    final Context context;
    final RSActionCallback callback;

    SwitchAccountCallback(SdkImpl manager, Context context, RSActionCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCancel(String msg) {
        // Errors go under "error_switch", so switch failures can be told apart from plain login
        // failures in the error log.
        TrackManager.errorLog(context, "error_switch", msg);
        callback.onCancel(msg);
        if (manager.sessionManager != null) {
            manager.sessionManager.onLoginFailed();
        }
    }

    @Override
    public void onFailed(String msg) {
        TrackManager.errorLog(context, "error_switch", msg);
        callback.onFailed(msg);
        if (manager.sessionManager != null) {
            manager.sessionManager.onLoginFailed();
        }
    }

    @Override
    public void onSuccess(Bundle bundle) {
        if (manager.context != null) {
            ToutiaoTrackerImpl.getInstance(manager.context).setUserUniqueId(TextUtils.isEmpty(AccountConfig.openId) ? AccountConfig.uid : AccountConfig.openId);
            GdtTrackerImpl.getInstance(manager.context).setUserUniqueId(TextUtils.isEmpty(AccountConfig.openId) ? AccountConfig.uid : AccountConfig.openId);
        }
        // A successful switch is logged as the same event as a fresh login.
        TrackManager.runLog(context, "login_success");
        LoginStateManager.resetAll();
        callback.onSuccess(bundle);
        if (manager.sessionManager != null) {
            manager.sessionManager.onLoginSuccess(true);
            // Teardown runs only when a session manager exists, because the online manager is
            // looked up with it.
            OnLineManager.getInstance(manager.sessionManager).dispose(context);

            // The socket is disconnected only when the channel check passes; other channels skip
            // this step.
            if (ChannelIdChecker.isChannelInRange(manager.context)) {
                VipSocketManager.getInstance().disconnect(manager.context);
            }

        }
        OrderPayHelper.getInstance(manager.context).stopPolling();
        // The pending-order report uses the same gate as after login: at least one enabled
        // tracker, plus a report the helper says is needed.
        if (ToutiaoTrackerImpl.getInstance(manager.context).isEnabled()
                || TurboReporter.getInstance(manager.context).isEnabled()
                || GdtTrackerImpl.getInstance(manager.context).isEnabled()) {
            if (OrderPayHelper.getInstance(manager.context).hasOrdersFile()) {
                OrderPayHelper.getInstance(manager.context).startQueries(OrderPayHelper.getInstance(manager.context).loadOrders(manager.context), false);
            }
        }

    }
}
