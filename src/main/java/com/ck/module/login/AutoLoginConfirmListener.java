/*
 * Connects the auto-login confirmation dialog to LoginManager. It keeps the raw login response and
 * the password it was built with. When the dialog closes, it either saves that response through
 * saveLoginResult, with an AutoLoginResultCallback that refers back to this listener, or drops
 * auto-login and shows the switch-account page.
 */
package com.ck.module.login;

import android.app.Activity;

import com.ck.framework.channel.LogNodes;

/**
 * 自动登录确认框的监听：确认则保存登录结果，选择切换则显示切换账号页。
 */
class AutoLoginConfirmListener implements OnWelcomeDismissListener {
    final LoginManager loginManager;
    final Activity activity;
    final String response;
    final String password;

    AutoLoginConfirmListener(LoginManager loginManager, Activity activity, String response, String password) {
        this.loginManager = loginManager;
        this.activity = activity;
        this.response = response;
        this.password = password;
    }

    @Override
    public void onDismissed(boolean switchAccount) {
        // switchAccount false means the user accepted; the true passed as isCallbackMode sends
        // parse failures to loginCallback rather than switchCallback.
        if (!switchAccount) {
            loginManager.saveLoginResult(activity, LogNodes.AUTO_LOGIN_FAIL, response, password, true,
                    new AutoLoginResultCallback(this));
        } else {
            loginManager.cancelAutoLogin(activity);
        }
    }
}
