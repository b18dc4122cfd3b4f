/*
 * Handles dismissal of the login confirmation dialog. Whatever the user chose, it marks the shared
 * LoginManager as logged in and idle, hands the prepared login data to the login or switch-account
 * callback, and resets login state.
 */
package com.ck.module.login;

import android.app.Activity;
import android.os.Bundle;

import com.ck.framework.channel.AppConfig;
import com.ck.module.account.LoginStateManager;

/**
 * 登录确认框的监听：标记已登录并把登录数据交给对应的回调。
 */
class LoginConfirmListener implements OnWelcomeDismissListener {
    final LoginManager loginManager;
    final Activity activity;
    final boolean isLoginFlow;
    final Bundle loginData;

    LoginConfirmListener(LoginManager loginManager, Activity activity, boolean isLoginFlow, Bundle loginData) {
        this.loginManager = loginManager;
        this.activity = activity;
        this.isLoginFlow = isLoginFlow;
        this.loginData = loginData;
    }

    @Override
    public void onDismissed(boolean switchAccount) {
        loginManager.loggedIn = true;
        AppConfig.setLoggedIn(activity, true);
        loginManager.loginInProgress = false;
        (isLoginFlow ? loginManager.loginCallback : loginManager.switchCallback).onSuccess(loginData);
        LoginStateManager.resetAll();
    }
}
