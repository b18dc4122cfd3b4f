/*
 * Presents the account-registration screen. A submitted account and password are encrypted into
 * one profile string, and a captcha is started with that profile. RegisterCaptchaCallback then
 * carries the profile, account and password on to server verification. Cancelling instead requests
 * a server-generated account through AccountFetchCallback. All of these callbacks reach the UI
 * back through the view field.
 */
package com.ck.module.login.flow;

import com.ck.module.captcha.CaptchaLauncher;
import com.ck.module.login.AccountStore;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountApi;
import com.ck.module.login.callback.LoginActionListener;
import com.ck.module.login.ui.RegisterAccountView;

import org.json.JSONException;

/**
 * 注册页面的处理层
 */
public class RegisterPresenter implements LoginActionListener {

    /**
     * The callbacks read this field directly to reach the activity, host page tag and UI methods.
     */
    RegisterAccountView view;

    public RegisterPresenter(RegisterAccountView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoginAction(String account, String password) {
        String ve;
        // 加密号和密码
        try {
            // The same profile string goes both to the captcha and into RegisterCaptchaCallback,
            // which later sends it unchanged to registerAccount.
            ve = AccountStore.encryptVNameAndPwd(view.getActivity(), account, password);
        } catch (JSONException e) {
            e.printStackTrace();
            // An encryption failure is reported to onLoginFail and shown as a message, and the early
            // return keeps the captcha from starting.
            LoginManager.getInstance().onLoginFail(view.getActivity(), "make request error.", view.host.getNavigator().allowSwitch);
            view.showMessage(0, "make request error.");
            return;
        }
        // 调人机， 拿到token
        CaptchaLauncher.startCaptcha(
                view.getActivity(),
                "reg_account",
                ve,
                new RegisterCaptchaCallback(this, password, account, ve));
    }

    @Override
    public void onEnd() {

    }

    /**
     * The device report's response supplies an "account" value that AccountFetchCallback hands to
     * the view.
     */
    @Override
    public void onLoginCancel() {
        // 请求系统生成的账号
        AccountApi.fetchGeneratedName(view.getActivity(), new AccountFetchCallback(this));
    }
}
