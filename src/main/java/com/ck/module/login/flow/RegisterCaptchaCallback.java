/*
 * Continues registration after the captcha. Cancel hides loading, and an error shows the message.
 * A result sends the profile encrypted before the captcha, the mode-derived src and the capt_token
 * to AccountApi.registerAccount. BindCallback handles the reply and later reads the password and
 * account stored here.
 */
package com.ck.module.login.flow;

import android.os.Bundle;

import com.ck.framework.channel.AppConfig;
import com.ck.module.captcha.CaptchaCallback;
import com.ck.module.account2.AccountApi;

class RegisterCaptchaCallback implements CaptchaCallback {
    final RegisterPresenter presenter;
    /**
     * The plain password is later given to saveLoginResult, and the account is later given to
     * JsonUtils.saveAccount.
     */
    final String password;
    final String account;
    /**
     * This is the profile encrypted by RegisterPresenter, reused as it is with no second
     * encryption.
     */
    final String profile;

    RegisterCaptchaCallback(RegisterPresenter presenter, String password, String account, String profile) {
        this.presenter = presenter;
        this.password = password;
        this.account = account;
        this.profile = profile;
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
        String captToken = bundle.getString("capt_token");
        String src;
        // Mode "0" maps to src "1", and any other mode maps to "2".
        if (AppConfig.getMode(presenter.view.getActivity()).equals("0")) {
            src = "1";
        } else {
            src = "2";
        }
        AccountApi.registerAccount(presenter.view.getActivity(), new BindCallback(this), profile, src, captToken);
    }
}
