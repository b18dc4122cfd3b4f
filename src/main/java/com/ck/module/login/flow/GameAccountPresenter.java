/*
 * Presents account login on the switch-account screen. The entered name and password are encrypted
 * and an "account_login" captcha is started. GameAccountCaptchaCallback then re-encrypts the
 * credentials and logs in, and it reaches the view through this presenter.
 */
package com.ck.module.login.flow;

import com.ck.module.captcha.CaptchaLauncher;
import com.ck.module.login.AccountStore;
import com.ck.module.login.callback.PasswordResultListener;
import com.ck.module.login.ui.SwitchAccountView;

import org.json.JSONException;

public class GameAccountPresenter implements PasswordResultListener {

    SwitchAccountView view;

    public GameAccountPresenter(SwitchAccountView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPasswordResult(String accountName, String password) {
        // If encryption throws, ve stays null and the captcha is still launched with that null
        // value.
        String ve = null;
        try {
            ve = AccountStore.encryptVNameAndPwd(view.getActivity(), accountName, password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The scene string matches AccountLoginPresenter's, so both screens run the same captcha
        // scene.
        CaptchaLauncher.startCaptcha(
                view.getActivity(),
                "account_login",
                ve,
                new GameAccountCaptchaCallback(this, accountName, password));
    }

    @Override
    public void onEnd() {

    }


}
