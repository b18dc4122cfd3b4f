/*
 * Receives results from the one-click authorization SDK and routes them back into a MainLoginView,
 * reading and writing its host, authHelper, navigator, presenter and phoneNumber fields.
 * A failure either swaps the SDK page for a LoginDialog, reports a cancel to the login or switch
 * callback, or shows a tip toast. A success logs and tracks code 600001, and on 600000 passes the
 * returned token to the SmsCodePresenter. Every path that ends the flow calls quitLoginPage and
 * then clears the auth listener, so later SDK events no longer reach this handler.
 */
package com.ck.module.login.ui;

import android.app.Activity;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.login.LoginDialog;
import com.ck.module.login.LoginManager;
import com.ck.module.login.flow.SmsCodePresenter;
import com.ck.module.track.TrackManager;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * 一键登录授权结果回调处理
 * <p>
 * 处理认证各种回调状态
 */
class TokenResultHandler implements TokenResultListener {
    /**
     * View whose shared fields this handler changes; its authHelper is also used to close the SDK
     * page.
     */
    final MainLoginView loginView;
    final Activity activity;

    TokenResultHandler(MainLoginView loginView, Activity activity) {
        this.loginView = loginView;
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String s) {
        LogUtils.logInfoTagged("UserLoginView", "不支持认证：" + s);
        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            // Code 700001 has its own exit. It dismisses any showing navigator and opens a
            // LoginDialog tagged main_login whose flag is the inverse of switch mode. It then
            // closes the SDK page and returns before the shared cleanup at the end.
            if ("700001".equals(tokenRet.getCode())) {
                if (loginView.host.getNavigator() != null) {
                    if (loginView.host.getNavigator().isShowing()) {
                        loginView.host.getNavigator().dismiss();
                    }
                    loginView.navigator = null;
                }
                loginView.navigator = new LoginDialog(activity, "main_login", !LoginManager.getInstance().getSwitchMode());
                loginView.navigator.show();
                loginView.authHelper.quitLoginPage();
                loginView.authHelper.setAuthListener(null);
                return;
            }

            if (!"700000".equals(tokenRet.getCode())) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TrackManager.nodeLog(activity, "fail_login_home_takeano");
                        ToastUtils.showShort(activity, activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_oauthlogin_toast_tips", activity)));
                    }
                });
            }

            // Code 700000 reports onCancel to the switch callback when switch mode is on, and to
            // the login callback otherwise.
            if ("700000".equals(tokenRet.getCode())) {
                (!LoginManager.getInstance().getSwitchMode() ? LoginManager.getInstance().getLoginCallback() : LoginManager.getInstance().getSwitchCallback())
                        .onCancel("用户取消操作");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for every code except 700001, and also after a parse or callback exception, so a
        // failure always closes the SDK page.
        loginView.authHelper.quitLoginPage();
        loginView.authHelper.setAuthListener(null);

    }

    @Override
    public void onTokenSuccess(final String s) {
        //移除页面
        if (loginView.host.getNavigator() != null && loginView.host.getNavigator().isShowing())
            loginView.host.getNavigator().dismiss();

        try {
            TokenRet tokenRet = TokenRet.fromJson(s);

            // Code 600001 only logs and records two tracking nodes; the SDK page and listener stay
            // in place.
            if ("600001".equals(tokenRet.getCode())) {
                LogUtils.logInfoTagged("UserLoginView", "唤起授权页成功：" + s);
                TrackManager.nodeLog(activity, "show_prefetch_pagenumber_index");
                TrackManager.nodeLog(activity, "success_login_home_takeano");
            }
            // Only code 600000 ends the flow: the token is stored in phoneNumber and sent through
            // sendVoiceCode on the UI thread, with the presenter null-checked when the runnable
            // runs.
            if ("600000".equals(tokenRet.getCode())) {
                LogUtils.logInfoTagged("UserLoginView", "获取token成功：" + tokenRet.getCode());
                loginView.phoneNumber = tokenRet.getToken();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loginView.presenter != null)
                        ((SmsCodePresenter) loginView.presenter).sendVoiceCode(loginView.phoneNumber);
                    }
                });

                loginView.authHelper.quitLoginPage();
                loginView.authHelper.setAuthListener(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
