/*
 * Runs the account lookup for password recovery from the phone screen. onForgetStep encrypts the
 * entered name and asks the server to verify it, and onForgetBack requests a findpwd code for the
 * phone. Both callbacks keep this presenter and report through its view.
 */
package com.ck.module.login.flow;

import com.ck.module.account2.AccountApi;
import com.ck.module.login.AccountStore;
import com.ck.module.login.callback.ForgetPwdListener;
import com.ck.module.login.ui.FindPhonePwdView;

import org.json.JSONException;

public class AltRecoveryPresenter implements ForgetPwdListener {

    FindPhonePwdView view;

    public AltRecoveryPresenter(FindPhonePwdView view) {
        this.view = view;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onForgetStep(String vname) {
        String data = null;
        try {
            // If encrypting the name throws, the view is closed with an error and the verify
            // request is skipped.
            data = AccountStore.encryptVName(view.getActivity(), vname);
        } catch (JSONException e) {
            e.printStackTrace();
            view.onForgetViewClose("make request error.");
            return;

        }

        AccountApi.fetchBindInfo(view.getActivity(), new AltRecoveryCallback(this), data);
    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onForgetBack(String phone) {
        // The result goes to AltRecoveryResultCallback, which sends the view back with the server
        // message on success.
        AccountApi.sendVerifyCode(view.getActivity(), new AltRecoveryResultCallback(this), phone, "findpwd", null);
    }
}
