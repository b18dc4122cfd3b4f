/*
 * Drives a two-step password reset. onRegisterStep asks for a findpwd verification code, and
 * onRegisterDone sends the code, token and new password to reset the password. Each request gets
 * its own callback that holds this presenter and reports back through view, so both steps depend
 * on view having been set.
 */
package com.ck.module.login.flow;

import com.ck.module.account2.AccountApi;
import com.ck.module.login.AccountStore;
import com.ck.module.login.callback.RegisterListener;
import com.ck.module.login.ui.AuthCodeView;
import com.ck.module.login.ui.VerifyCodePage;

import org.json.JSONException;

public class PasswordRecoveryPresenter implements RegisterListener {

    VerifyCodePage view;

    private AuthCodeView mobileView;

    public PasswordRecoveryPresenter(AuthCodeView mobileView) {
        this.mobileView = mobileView;
    }

    public PasswordRecoveryPresenter(VerifyCodePage forgetPwdView) {
        this.view = forgetPwdView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRegisterStep(String phone) {
        // The "findpwd" purpose tags the code request, and RecoveryStepOneCallback passes the
        // server's message or error to the view.
        AccountApi.sendVerifyCode(view.getActivity(), new RecoveryStepOneCallback(this), phone, "findpwd", null);
    }

    @Override
    public void onRegisterDone(String phone, String code, String token, String newPwd) {
        String data = null;
        try {
            // phone and code are packed into one encrypted payload first; if building it throws,
            // the view goes back with an error and no request is sent.
            data = AccountStore.encryptBindRequest(view.getActivity(), phone, code);
        } catch (JSONException e) {
            e.printStackTrace();
            view.onRegisterViewBack("make request error.");
            return;
        }
        AccountApi.findPassword(view.getActivity(), new RecoveryStepTwoCallback(this), token, newPwd, data);
    }

    @Override
    public void onEnd() {

    }

}
