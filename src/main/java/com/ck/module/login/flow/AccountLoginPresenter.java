/*
 * Drives account-and-password login. An exit result with credentials encrypts them and starts an
 * "account_login" captcha. AccountCaptchaCallback runs the actual login once a captcha token
 * exists and keeps the chosen activity for that later work. fetchConfig separately sends a token
 * request, reporting failure through onProfileIndexClose and clearing the view on success. Only
 * onExitResult and fetchConfig have bodies; the other listener methods do nothing.
 */
package com.ck.module.login.flow;

import android.app.Activity;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.captcha.CaptchaLauncher;
import com.ck.module.login.AccountStore;
import com.ck.module.account2.AccountApi;
import com.ck.module.login.callback.ExitResultListener;
import com.ck.module.login.ui.AccountLoginView;
import com.ck.msdk.core.MsdkManager;

import org.json.JSONException;

/**
 * The callbacks in this package read the package-visible view field directly.
 */
public class AccountLoginPresenter implements ExitResultListener {

    AccountLoginView view;

    public AccountLoginPresenter(AccountLoginView view){
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onExitStep(String loginType) {
    }

    @Override
    public void onExitResult(String accountName, String password) {
        // When the view has no activity, the app context held by MsdkManager is cast to Activity,
        // so that context must actually be an Activity.
        Activity activity;
        if (view.getActivity() != null){
            activity = view.getActivity();
        }else {
            activity = (Activity)MsdkManager.appContext;
        }
        // ve starts as null, and if encryption throws it is still passed on as null.
        String ve = null;
        try {
            // 加密账号和密码
            ve = AccountStore.encryptVNameAndPwd(view.getActivity(),accountName,password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 调人机，拿到token
        CaptchaLauncher.startCaptcha(
                activity,
                "account_login",
                ve,
                new AccountCaptchaCallback(this, activity, accountName, password));
    }

    @Override
    public void onExitDone(String loginType, String pageTag, String recommendTag) {

    }

    @Override
    public void onEnd() {

    }


    /**
     * The anonymous callback here sends the failure code and message to onProfileIndexClose; any
     * successful data simply clears the view.
     */
    public void fetchConfig() {
        AccountApi.sendTokenRequest(view.getActivity(), new BaseHttpCallback() {
            @Override
            public void handleFailure(int code, String message) {
                view.onProfileIndexClose(code, message);
            }

            @Override
            public void onDataReceived(HttpResponse response) {
                view.clearAll();
            }
        });
    }
}
