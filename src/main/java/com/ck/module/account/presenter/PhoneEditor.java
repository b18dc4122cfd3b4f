/*
 * Implements LoginView for phone binding with three requests. showLoginError checks a password to
 * get an f_token, showLoginPair requests a bind code for a mobile, and showLoginDetails binds the
 * mobile using the password and code. Each request has its own callback. Failures go to loginWith
 * under the key check, code or bind_phone.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.LoginPresenter;
import com.ck.module.account.listener.LoginView;
import com.ck.module.account2.AccountConfig;

import org.json.JSONException;

public class PhoneEditor implements LoginView {

    Activity activity;
    LoginPresenter listener;

    public PhoneEditor(Activity activity, LoginPresenter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void showLoginError(String pwd) {
        try {
            AccountApi.checkPassword(activity, pwd, new PhoneFtokenCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.loginWith("check", "校验密码数据组装异常！");
        }
    }

    @Override
    public void showLoginPair(String mobile, String code) {
        // The mobile is sent with the fixed purpose "bind" and AccountConfig.token. This call
        // has no try block, unlike the other two request methods.
        AccountApi.sendVerifyCode(activity, new BindCodeResultCallback(this), mobile,"bind", AccountConfig.token);
    }

    @Override
    public void showLoginDetails(String mobile, String pwd, String code, String unionId) {
        try {
            // Failures in this flow, including a request-building failure, are reported under
            // bind_phone.
            AccountApi.bindMobile(activity, pwd, mobile, code, new BindPhoneCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.loginWith("bind_phone", "绑定手机组装数据异常！");
        }
    }

    @Override
    public void onEnd() {

    }


}
