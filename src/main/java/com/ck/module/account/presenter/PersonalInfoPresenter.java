/*
 * Sends profile field updates, meaning sex, birthday and area, and the detail query, each through
 * AccountApi with its own callback. A tag string, SEX, BIRTH, AREA or DETAIL, is shared by this
 * class and the matching callback. That tag is how the AccountPresenter tells results apart,
 * through updateAccount on success and deleteAccount on failure.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.AccountPresenter;
import com.ck.module.account.listener.AccountView;

import org.json.JSONException;

public class PersonalInfoPresenter implements AccountView {
    Activity activity;
    AccountPresenter callback;

    public PersonalInfoPresenter(Activity activity, AccountPresenter callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void showAccount(String message) {
        try {
            // The given text is sent as the new sex value. SexCallback reports the outcome under
            // the tag SEX.
            AccountApi.updateSex(this.activity, message, new SexCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.deleteAccount("SEX", "SEX信息组装异常！");
        }

    }

    @Override
    public void onEnd() {
    }

    @Override
    public void showAccountError(String message) {
        try {
            // The same flow as showAccount, but the value is sent through updateBirthday and
            // results are tagged BIRTH.
            AccountApi.updateBirthday(this.activity, message, new BirthCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.deleteAccount("BIRTH", "BIRTH信息组装异常！");
        }

    }

    @Override
    public void showAccountEmpty() {
        try {
            AccountApi.fetchExtraInfo(this.activity, new DetailCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            // The detail query has no user text to build a message from, so its assembly failure
            // passes null.
            this.callback.deleteAccount("DETAIL", null);
        }

    }

    @Override
    public void showAccountName(String message) {
        try {
            // The value goes through updateArea, and both the local error and the server results
            // use the tag AREA.
            AccountApi.updateArea(this.activity, message, new AreaCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.deleteAccount("AREA", "AREA信息组装异常！");
        }

    }
}
