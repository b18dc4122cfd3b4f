/*
 * Presents phone and verification-code login. onPhoneStep asks the server to send a code, and
 * SendCodeCallback reports the send result to the view. onPhoneVerified encrypts the phone, with
 * the password when one was given, and verifies the code through AccountApi.verifyCaptcha.
 * PhoneCodeCallback then saves the login with that password.
 */
package com.ck.module.login.flow;

import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.module.login.AccountStore;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountApi;
import com.ck.module.login.callback.PhoneLoginListener;
import com.ck.module.login.ui.AuthCodeView;

import org.json.JSONException;

/**
 * 手机号验证码登录
 */
public class PhoneLoginPresenter implements PhoneLoginListener {

    AuthCodeView view;

    public PhoneLoginPresenter(AuthCodeView view){
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPhoneStep(String phone) {
        // The scene is "login", and the last argument is null.
        AccountApi.sendVerifyCode(view.getActivity(), new SendCodeCallback(this), phone, "login", null);
    }

    @Override
    public void onPhoneVerified(String phone, String code, String pasword) {
        String src;
        // Mode "0" maps to src "1", and all other modes map to "2".
        if (AppConfig.getMode(view.getActivity()).equals("0")){
            src = "1";
        }else {
            src = "2";
        }
        String profile;

        // 加密账号和密码
        try {
            // An empty or null password selects encryptVName, which uses only the phone. For
            // example, "" leads to encryptVName(phone), while "abc" leads to
            // encryptVNameAndPwd(phone, "abc").
            profile = TextUtils.isEmpty(pasword) ? AccountStore.encryptVName(view.getActivity(), phone)
                    : AccountStore.encryptVNameAndPwd(view.getActivity(), phone, pasword);
        } catch (JSONException e) {
            e.printStackTrace();
            // An encryption failure is reported to onLoginFail and shown as a message, and the code
            // is never verified.
            LoginManager.getInstance().onLoginFail(view.getActivity(), "make request error.", view.host.getNavigator().allowSwitch);
            view.showMessage(0, "make request error.");
            return;
        }
        // The possibly empty password is still passed on, because PhoneCodeCallback stores it when
        // saving the result.
        AccountApi.verifyCaptcha(view.getActivity(), new PhoneCodeCallback(this, pasword), profile, code, src);
    }

    @Override
    public void onEnd() {

    }
}
