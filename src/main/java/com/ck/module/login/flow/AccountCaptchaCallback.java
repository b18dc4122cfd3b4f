/*
 * Runs after the account-login captcha. Cancel hides the loading UI, and an error shows the
 * message. A result takes capt_token from the bundle, derives src from the mode and re-encrypts
 * the stored account and password. It then calls smsLogin, with AccountCaptchaLoginCallback
 * reading the activity and password back from this object.
 */
package com.ck.module.login.flow;

import android.app.Activity;
import android.os.Bundle;

import com.ck.framework.channel.AppConfig;
import com.ck.module.captcha.CaptchaCallback;
import com.ck.module.login.AccountStore;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountApi;

import org.json.JSONException;

class AccountCaptchaCallback implements CaptchaCallback {
    final AccountLoginPresenter presenter;
    /**
     * This is the activity chosen by the presenter, possibly the app-context fallback; the login
     * callbacks use it for dialogs and saving.
     */
    final Activity activity;
    final String account;
    /**
     * The plain password is kept so it can be passed to saveLoginResult after login succeeds.
     */
    final String password;

    AccountCaptchaCallback(AccountLoginPresenter presenter, Activity activity, String account, String password) {
        this.presenter = presenter;
        this.activity = activity;
        this.account = account;
        this.password = password;
    }


    @Override
    public void onCancel() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError(int code, String message) {
        presenter.view.showMessage(code, message);
    }

    @Override
    public void onResult(Bundle bundle) {
        // capt_token comes from the captcha result bundle and becomes the smsLogin token argument;
        // a missing key yields null.
        String captToken = bundle.getString("capt_token");
        String src;
        // Mode "0" gives src "1", and anything else gives "2".
        if (AppConfig.getMode(activity).equals("0")) {
            src = "1";
        } else {
            src = "2";
        }
        String profile;
        try {
            // The profile is encrypted again here instead of reusing the presenter's ve, this time
            // with the chosen activity.
            profile = AccountStore.encryptVNameAndPwd(activity, account, password);
        } catch (JSONException e) {
            e.printStackTrace();
            // An encryption failure is reported as a login failure and shown as a message, and the
            // login request is skipped.
            LoginManager.getInstance().onLoginFail(activity, "make request error.", presenter.view.host.getNavigator().allowSwitch);
            presenter.view.showMessage(0, "make request error.");
            return;
        }
        AccountApi.smsLogin(activity, profile, src, captToken, new AccountCaptchaLoginCallback(this));
    }
}
