/*
 * Connects the MenuView actions to account requests. Each method starts one call on either
 * account.AccountApi or account2.AccountApi and passes a callback that holds this presenter. When
 * building a request's JSON throws, the error is reported to the MainPresenter right away, and no
 * request is sent.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.MainPresenter;
import com.ck.module.account.listener.MenuView;

import org.json.JSONException;

public class SecurityPresenter implements MenuView {
    Activity activity;
    MainPresenter callback;

    public SecurityPresenter(Activity activity, MainPresenter callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    /**
     * The password is sent through AccountApi.checkPassword. If assembling the data fails, a fixed
     * banner message is shown instead.
     */
    @Override
    public void verifyPassword(String password) {
        try {
            AccountApi.checkPassword(this.activity, password, new FtokenCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.showBanner("校验密码数据组装异常！");
        }

    }

    @Override
    public void unbindThirdParty(String accountId, String bindType) {
        // Both strings are passed on to unbindThirdParty in the order accountId, bindType. This call has no
        // catch block because it declares no checked JSONException.
        com.ck.module.account2.AccountApi.unbindThirdParty(this.activity, new ActionResultCallback(this), accountId, bindType);
    }

    @Override
    public void bindThirdParty(String unionId, String userInfo, String bindType) {
        // The three identifiers are passed to bindThirdParty in the same order, with a
        // RefreshCallback for the result.
        com.ck.module.account2.AccountApi.bindThirdParty(this.activity, new RefreshCallback(this), unionId, userInfo, bindType);
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void loadBindInfo() {
        try {
            AccountApi.fetchBindInfo(this.activity, new UserInfoCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // The null argument tells openScreen that there is no message for this local failure.
            this.callback.openScreen(null);
        }

    }

    @Override
    public void loadThirdBindInfo() {
        try {
            com.ck.module.account2.AccountApi.fetchThirdBindInfo(this.activity, new ThirdPartyCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // Assembly failure of the fetchThirdBindInfo request closes the screen with a null message.
            this.callback.closeScreen(null);
        }

    }

    @Override
    public void checkPasswordState() {
        // Sends an access token check with a PasswordStatusCallback. No JSON assembly error path
        // exists here.
        com.ck.module.account2.AccountApi.checkEmptyPassword(this.activity, new PasswordStatusCallback(this));
    }
}
