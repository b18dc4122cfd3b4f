/*
 * Turns phone-binding actions from a view into AccountApi requests, and sends each answer back to
 * the SettingsPresenter through its own callback object. The three code-request actions all call
 * sendVerifyCode with the app key. They differ only in the purpose string ("confirm" or "bind") and
 * in which callback receives the reply. The other three actions build JSON requests. If building
 * one throws a JSONException, it is reported at once under the same code its callback uses for a
 * server failure: "4" for bind confirmation, "5" for mobile verification and "6" for mobile
 * change.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.SettingsPresenter;
import com.ck.module.account.listener.SettingsView;
import com.ck.module.account2.AccountConfig;

import org.json.JSONException;

public class PhoneBindPresenter implements SettingsView {

    Activity activity;
    /**
     * Shared with the callbacks, which read owner.listener and owner.activity directly, so both
     * must be set by the constructor before any request starts.
     */
    SettingsPresenter listener;

    public PhoneBindPresenter(Activity activity, SettingsPresenter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void sendConfirmCode(String account, String type) {
        AccountApi.sendVerifyCode(activity, new ConfirmCallback(this), account, "confirm", AccountConfig.token);
    }

    @Override
    public void checkConfirmCode(String account, String code, String type) {
        try {
            AccountApi.checkVcode(activity, code, account, type, new TokenCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.saveSettingWith("4", "验证验证码组装数据异常！");
        }
    }

    @Override
    public void bindContact(String contact, String code, String fToken, String channel) {
        try {
            AccountApi.bindMobile(activity, code, contact, fToken, new BindMobileCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.saveSettingWith("5", "绑定手机组装数据异常！");
        }
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void sendBindCode(String contact, String channel) {
        AccountApi.sendVerifyCode(activity, new BindCallback2(this), contact, "bind", AccountConfig.token);
    }

    @Override
    public void changeContact(String contact, String code, String fToken, String channel) {
        try {
            AccountApi.changeMobile(activity, code, contact, fToken, new ChangeMobileCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.saveSettingWith("6", "改绑手机组装数据异常！");
        }
    }

    @Override
    public void sendChangeCode(String contact, String channel) {
        AccountApi.sendVerifyCode(activity, new UnbindCallback(this), contact, "bind", AccountConfig.token);
    }
}
