/*
 * Changes the password in two requests. showPopup checks the current password, and
 * FtokenVerifyCallback returns an f_token. showPopupWith then sends that token with the new data
 * to changePassword. A request-building error and a request failure both end in showPasswordError with a
 * message.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.PopupPresenter;
import com.ck.module.account.listener.PopupView;

import org.json.JSONException;

public class PasswordEditor implements PopupView {

    PopupPresenter listener;
    Activity activity;

    public PasswordEditor(Activity activity, PopupPresenter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void showPopup(String pwd) {
        try {
            AccountApi.checkPassword(activity, pwd, new FtokenVerifyCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.showPasswordError("校验密码数据组装异常！");
        }
    }

    @Override
    public void showPopupWith(String data, String fToken) {
        try {
            // The fToken expected here is the one FtokenVerifyCallback passed to onPasswordVerified.
            // Note the argument order: token first, then data.
            AccountApi.changePassword(activity, fToken, data, new ModifyPasswordCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.showPasswordError("修改密码数据组装异常！");
        }
    }

    @Override
    public void onEnd() {

    }
}
