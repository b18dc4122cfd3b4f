/*
 * Completes switch-account login after the captcha. Cancel hides loading, and an error shows the
 * message. A result reads capt_token, derives src from the mode and re-encrypts the account and
 * password. It then logs in through smsLogin with GameAccountLoginCallback, using the view's
 * current activity throughout.
 */
package com.ck.module.login.flow;

import android.os.Bundle;

import com.ck.framework.channel.AppConfig;
import com.ck.module.captcha.CaptchaCallback;
import com.ck.module.login.AccountStore;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountApi;

import org.json.JSONException;

class GameAccountCaptchaCallback implements CaptchaCallback {
    final GameAccountPresenter presenter;
    /**
     * The account and password are kept unencrypted so the profile can be rebuilt after the
     * captcha and the password saved later.
     */
    final String account;
    final String password;

    GameAccountCaptchaCallback(GameAccountPresenter presenter, String account, String password) {
        this.presenter = presenter;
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
        // A missing capt_token key gives null, which is passed to smsLogin as it is.
        String captToken = bundle.getString("capt_token");
        String src;
        // Mode "0" maps to src "1", and every other mode maps to "2".
        if (AppConfig.getMode(presenter.view.getActivity()).equals("0")){
            src = "1";
        } else {
            src = "2";
        }
        String profile;
        try {
            // The credentials are encrypted again here, independent of the value computed before
            // the captcha.
            profile = AccountStore.encryptVNameAndPwd(presenter.view.getActivity(), account, password);
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure is reported to onLoginFail, shown as a message, and returns before any
            // request.
            LoginManager.getInstance().onLoginFail(presenter.view.getActivity(), "make request error.", presenter.view.host.getNavigator().allowSwitch);
            presenter.view.showMessage(0, "make request error.");
            return;
        }

        AccountApi.smsLogin(presenter.view.getActivity(), profile, src, captToken, new GameAccountLoginCallback(this));
    }
}
