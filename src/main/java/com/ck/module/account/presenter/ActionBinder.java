/*
 * Implements SearchView by sending bind-code, password-login and code-login requests, each with a
 * callback that reports to listener. Errors are keyed by strings: CODE for sending the code,
 * ACTION for password login and PHONE for code login. The same key is used whether building the
 * request fails or the request itself fails. onStart and onEnd do nothing.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.SearchPresenter;
import com.ck.module.account.listener.SearchView;
import com.ck.module.account2.AccountConfig;

import org.json.JSONException;

public class ActionBinder implements SearchView {

    private Activity activity;
    /**
     * Package-private so that the Action callback classes can reach it through their outer
     * reference.
     */
    SearchPresenter listener;

    public ActionBinder(Activity activity, SearchPresenter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void sendCode(String phone) {
        com.ck.module.account2.AccountApi.sendVerifyCode(activity, new ActionCodeCallback(this), phone, "bind", AccountConfig.token);
    }

    @Override
    public void bindAccount(String account, String password) {
        try {
            AccountApi.upgradeVisitorToAccount(activity, account, password, new ActionAccountCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // The key here is ACTION, which matches ActionAccountCallback's failure path, although
            // that callback reports success under ACCOUNT.
            listener.searchFilter("ACTION", "账号绑定数据组装异常！");
        }
    }

    @Override
    public void bindPhone(String phone, String code, String password) {
        try {
            AccountApi.upgradeVisitorToMobile(activity, phone, code, password, new ActionPhoneCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the request fails, nothing is sent and the error is reported under
            // PHONE, the same key ActionPhoneCallback uses.
            listener.searchFilter("PHONE", "手机绑定数据组装异常！");
        }
    }

    @Override
    public void onEnd() {

    }
}
