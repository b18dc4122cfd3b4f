/*
 * Starts real-name verification and identity lookups for the SyncView actions and reports results
 * through the DetailView. RealNameCallback and IdentityCallback carry server results. Errors in
 * building a request are shown here with code 0.
 */
package com.ck.module.account.presenter;

import android.app.Activity;

import com.ck.module.account.AccountApi;
import com.ck.module.account.listener.DetailView;
import com.ck.module.account.listener.SyncView;

import org.json.JSONException;

public class RealNameAuthPresenter implements SyncView {
    Activity activity;
    DetailView callback;

    public RealNameAuthPresenter(Activity activity, DetailView callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Sends all five strings in the given order with a RealNameCallback. Assembly failure shows a
     * fixed message at code 0.
     */
    private void submitRealName(String name, String idCard, String bankCard, String phone, String reason) {
        try {
            AccountApi.verifyRealName(this.activity, name, idCard, bankCard, phone, reason, new RealNameCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.showDetailAt(0, "实名认证数据组装异常！");
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void showSyncResult(String name, String idCard, String bankCard, String phone, String reason) {
        // Delegates directly, so every real-name submission goes through submitRealName.
        this.submitRealName(name, idCard, bankCard, phone, reason);
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void showSyncStart() {
        try {
            // The account lookup result goes to IdentityCallback. A local assembly failure shows
            // code 0 with a null message.
            AccountApi.fetchIdConfirmInfo(this.activity, new IdentityCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.showDetailAt(0, null);
        }

    }
}
