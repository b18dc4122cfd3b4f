/*
 * Submits a token bind. onBindResult encrypts the token and password together and sends them with
 * the mobile number, and ExtraVerifyCallback reports the outcome to the view held here.
 */
package com.ck.module.login.flow;

import com.ck.module.account2.AccountApi;
import com.ck.module.login.AccountStore;
import com.ck.module.login.callback.BindResultListener;
import com.ck.module.login.ui.ResetPasswordView;

import org.json.JSONException;

public class ExtraVerifyPresenter implements BindResultListener {

    ResetPasswordView view;

    public ExtraVerifyPresenter(ResetPasswordView pwdView) {
        this.view = pwdView;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onBindResult(String token, String pwd, String mobile) {
        String data = null;
        try {
            // token and pwd are encrypted into one payload, while mobile is passed to changePassword as
            // it is. A JSONException sends the view back and stops.
            data = AccountStore.encryptVNameAndPwd(view.getActivity(), token, pwd);
        } catch (JSONException e) {
            e.printStackTrace();
            view.onBindBack("make request error.");
            return;

        }
        AccountApi.changePassword(view.getActivity(), new ExtraVerifyCallback(this), data, mobile);
    }

    @Override
    public void onEnd() {

    }

}
