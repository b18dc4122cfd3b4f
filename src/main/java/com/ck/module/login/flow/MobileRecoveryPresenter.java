/*
 * Runs the account lookup for password recovery. onAuthStep encrypts the entered user info and
 * asks the server to verify it, and onAuthBack requests a findpwd code for the phone. Both
 * callbacks it creates hold this presenter and reach the view through it.
 */
package com.ck.module.login.flow;

import com.ck.module.account2.AccountApi;
import com.ck.module.login.AccountStore;
import com.ck.module.login.callback.AuthListener;
import com.ck.module.login.ui.FindPwdAccountView;

import org.json.JSONException;

public class MobileRecoveryPresenter implements AuthListener {

    FindPwdAccountView view;

    public MobileRecoveryPresenter(FindPwdAccountView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onAuthStep(String userinfo) {
        String data = null;
        try {
            // If encrypting the user info throws, the view is closed with an error and no request
            // is made.
            data = AccountStore.encryptVName(view.getActivity(), userinfo);
        } catch (JSONException e) {
            e.printStackTrace();
            view.onAuthViewClose("make request error.");
            return;
        }
        AccountApi.fetchBindInfo(view.getActivity(), new MobileRecoveryCallback(this), data);
    }

    @Override
    public void onEnd() {

    }


    @Override
    public void onAuthBack(String phone) {
        // The code request result goes to MobileRecoveryResultCallback, which sends the view back
        // on success.
        AccountApi.sendVerifyCode(view.getActivity(), new MobileRecoveryResultCallback(this), phone, "findpwd", null);
    }
}
