/*
 * Finishes a third-party login. The open id, signature and login time from the platform are sent
 * through AccountApi.thirdPartyLogin with an empty fourth argument and a mode-derived source code,
 * and SmsLoginCallback handles the reply.
 */
package com.ck.module.login.flow;

import com.ck.framework.channel.AppConfig;
import com.ck.module.account2.AccountApi;
import com.ck.module.login.callback.LoginResultListener;
import com.ck.module.login.ui.PlatformLoginView;

public class SmsLoginPresenter implements LoginResultListener {

    PlatformLoginView view;

    public SmsLoginPresenter(PlatformLoginView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoginResult(String openId, String sign, String loginTime) {
        String src;
        // As elsewhere, mode "0" gives src "1", and any other mode gives "2".
        if (AppConfig.getMode(view.getActivity()).equals("0")) {
            src = "1";
        } else {
            src = "2";
        }

        // The argument order here differs from smsLogin, with the callback second.
        AccountApi.thirdPartyLogin(view.getActivity(), new SmsLoginCallback(this), src, "", openId, sign, loginTime);

    }

    @Override
    public void onEnd() {

    }
}
