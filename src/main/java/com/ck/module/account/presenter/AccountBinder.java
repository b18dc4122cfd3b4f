/*
 * Implements ItemView by turning each view request into an account or verification API call. Each
 * call gets its own callback class, which holds this binder and reports back through listener. The
 * four flows are: sending a bind code, asking whether a mobile is already bound, binding a phone
 * with a code, and binding an account with a password. onStart and onEnd do nothing.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.ItemPresenter;
import com.ck.module.account.listener.ItemView;
import com.ck.module.account2.AccountConfig;

import org.json.JSONException;

public class AccountBinder implements ItemView {

    /**
     * Receives every result. It is package-private because the callbacks read it through their
     * outer reference.
     */
    ItemPresenter listener;
    Activity activity;

    public AccountBinder(Activity activity, ItemPresenter listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void showItemTitle(String code) {
        // The code argument goes to sendVerifyCode with the fixed purpose "bind" and the shared
        // AccountConfig.token.
        com.ck.module.account2.AccountApi.sendVerifyCode(activity, new BindCallback(this), code, "bind", AccountConfig.token);
    }

    @Override
    public void showItemPair(String mobile, String code) {
        com.ck.module.account2.AccountApi.queryBind(activity, mobile, code, new BindCodeCallback(this));
    }

    @Override
    public void showItemTriple(String account, String password, String unionId) {
        try {
            AccountApi.upgradeVisitorToMobile(activity, account, password, unionId, new PhoneBindCallback(this));
        } catch (JSONException e) {
            // If building the request throws JSONException, nothing is sent and the PHONE item is
            // removed with a message instead.
            e.printStackTrace();
            listener.onBindFailed("PHONE", "手机绑定数据组装异常！");
        }
    }

    @Override
    public void onEnd() {

    }

    @Override
    public void showItemNote(String type, String unionId) {
        try {
            // Results of this flow, including a request-building failure, are reported under the
            // ACCOUNT key.
            AccountApi.upgradeVisitorToAccount(activity, type, unionId, new AccountBindCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onBindFailed("ACCOUNT", "账号绑定数据组装异常！");
        }
    }
}
