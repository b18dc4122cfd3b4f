/*
 * Receives the gateway SDK's token results and routes each result code to one outcome: return to
 * the login page, show a failure toast, report a cancel, or hand a fetched token to the owner. UI
 * work is posted to the activity's UI thread through small Runnable classes that read this
 * listener's owner and activity fields back, so those two fields are the state shared with them.
 * Every path that ends the flow closes the SDK login page and clears the auth listener, so no
 * later results reach this object.
 */
package com.ck.module.login;

import android.app.Activity;

import com.ck.module.track.TrackManager;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import com.ck.framework.log.LogUtils;

/**
 * 认证/Token响应监听器
 * 处理运营商网关SDK返回的认证结果，包括：
 * - 获取Token成功后完成登录
 * - 认证失败时显示错误提示
 * - 用户取消操作时回调取消，切换其他登录方式时返回登录页面
 */
class AuthTokenListener implements TokenResultListener {
    /**
     * Owning manager: authHelper, loginCallback and pendingAccount are used here and by the posted
     * runnables.
     */
    final LoginManager owner;
    final Activity activity;

    AuthTokenListener(LoginManager manager, Activity activity) {
        this.owner = manager;
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String result) {
        LogUtils.logInfoTagged("User", "\u4e0d\u652f\u6301\u8ba4\u8bc1\uff1a" + result);
        try {
            // A result that cannot be parsed throws into the catch below, which skips all code
            // handling but still reaches the page close and listener clear after the try.
            TokenRet tokenRet = TokenRet.fromJson(result);
            String resultCode = tokenRet.getCode();
            // 700001 closes the page and clears the listener itself, then returns early, so the
            // shared cleanup after the try is not run a second time on this path.
            if ("700001".equals(resultCode)) {
                owner.authHelper.quitLoginPage();
                owner.authHelper.setAuthListener(null);
                activity.runOnUiThread(new ReturnToLoginRunnable(this));
                return;
            } else if (!"700000".equals(resultCode)) {
                activity.runOnUiThread(new ShowOauthFailedRunnable(this));
            }
            if ("700000".equals(resultCode)) {
                owner.loginCallback.onCancel("用户取消操作");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 使用认证SDK的关闭接口关闭弹窗
        owner.authHelper.quitLoginPage();
        // 清除监听
        owner.authHelper.setAuthListener(null);
    }

    @Override
    public void onTokenSuccess(String result) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(result);
            String resultCode = tokenRet.getCode();
            // 600001 only records two tracking nodes; no token is present yet, so the page stays
            // open and the listener stays set.
            if ("600001".equals(resultCode)) {
                LogUtils.logInfoTagged("User", "\u5524\u8d77\u6388\u6743\u9875\u6210\u529f\uff1a" + result);
                String track1 = "show_prefetch_pagenumber_index";
                TrackManager.nodeLog(activity, track1);
                String track2 = "success_login_home_takeano";
                TrackManager.nodeLog(activity, track2);
            }
            if ("600000".equals(resultCode)) {
                // 只记录结果码，不把token写进日志
                LogUtils.logInfoTagged("User", "\u83b7\u53d6token\u6210\u529f\uff1a" + resultCode);
                // The token is stored on the owner before posting, because SaveTokenRunnable reads
                // pendingAccount only when it later runs on the UI thread.
                owner.pendingAccount = tokenRet.getToken();
                activity.runOnUiThread(new SaveTokenRunnable(this));
                // 使用认证SDK的关闭接口关闭弹窗
                owner.authHelper.quitLoginPage();
                // 清除监听
                owner.authHelper.setAuthListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
