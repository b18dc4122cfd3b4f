/*
 * Handles phone-and-password login. A mode-derived source code and the encrypted phone/password
 * profile are sent through AccountApi.smsLogin with an empty captcha token. PasswordLoginCallback,
 * given the password and this presenter, takes over the response and reaches the view through this
 * presenter.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.AppConfig;
import com.ck.module.login.AccountStore;
import com.ck.module.account2.AccountApi;
import com.ck.module.login.callback.ReportListener;
import com.ck.module.login.ui.PasswordLoginView;

import org.json.JSONException;

/**
 * 手机号密码登录功能分发层
 */
public class PasswordLoginPresenter implements ReportListener {

    PasswordLoginView view;

    public PasswordLoginPresenter(PasswordLoginView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onReportAction(String phone, String password) {
            String src;
            // Mode "0" maps to src "1", and every other mode maps to "2".
            if (AppConfig.getMode(view.getActivity()).equals("0")) {
                src = "1";
            } else {
                src = "2";
            }
            String profile;
            try {
                // If encryption fails, the user sees a message and no request is made.
                profile = AccountStore.encryptVNameAndPwd(view.getActivity(), phone, password);
            } catch (JSONException e) {
                e.printStackTrace();
                view.showMessage(0, "make request error.");
                return;
            }
            // The captcha-token argument is "", because this path runs no captcha.
            AccountApi.smsLogin(view.getActivity(), profile, src, "", new PasswordLoginCallback(this, password));
    }



    @Override
    public void onEnd() {

    }
}
