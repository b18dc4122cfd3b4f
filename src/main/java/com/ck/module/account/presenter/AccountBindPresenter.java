/*
 * Drives the account and binding screen. Each method starts one AccountApi request with a callback
 * that holds this presenter, and the callback reports to the PaymentView. Tags such as BASE_INFO,
 * EXTRA_INFO and BIND_INFO are shared with the matching callbacks, so local assembly errors and
 * server errors reach showErrorDetail the same way.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.AccountPresenter2;
import com.ck.module.account.listener.PaymentView;

import org.json.JSONException;

public class AccountBindPresenter implements AccountPresenter2 {
    Activity activity;
    PaymentView callback;

    public AccountBindPresenter(Activity activity, PaymentView callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void verifyPassword(String message) {
        try {
            // The password goes through AccountApi.checkPassword. VerifyPasswordCallback then reads
            // the f_token returned by the server.
            AccountApi.checkPassword(this.activity, message, new VerifyPasswordCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.showHint("校验密码数据组装异常！");
        }

    }

    @Override
    public void onEnd() {
    }

    @Override
    public void loadBaseInfo() {
        try {
            // Base info is loaded through AccountApi.fetchUserInfo. BaseInfoCallback parses the avatar
            // and nickname from that response.
            AccountApi.fetchUserInfo(this.activity, new BaseInfoCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.showErrorDetail("BASE_INFO", null);
        }

    }

    @Override
    public void loadExtraInfo() {
        try {
            // The same account status call as the detail query in PersonalInfoPresenter, but
            // results go to ExtraInfoCallback and the view's showExtraInfo.
            AccountApi.fetchExtraInfo(this.activity, new ExtraInfoCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.showErrorDetail("EXTRA_INFO", null);
        }

    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void checkToken() {
        // Has no catch block because signIn declares no checked JSONException. Results
        // arrive under the tag SIGN_IN.
        AccountApi.signIn(this.activity, new SignInCallback(this));
    }

    @Override
    public void loadBindInfo() {
        try {
            // BindInfoCallback sets the mobile, id and face flags in BindState, so this call
            // changes shared state as well as the view.
            AccountApi.fetchBindInfo(this.activity, new BindInfoCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.showErrorDetail("BIND_INFO", null);
        }

    }

    @Override
    public void verifyToken() {
        // Uses account2.AccountApi. PasswordCheckCallback reads is_empty and pwd from its
        // response.
        com.ck.module.account2.AccountApi.checkEmptyPassword(this.activity, new PasswordCheckCallback(this));
    }
}
