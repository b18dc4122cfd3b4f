/*
 * Starts the phone login flows for the main login view. onExitStep requests user info for the
 * phone; SmsCodeSendCallback then opens a captcha, and CaptchaCallback2 and CaptchaLoginCallback
 * finish an SMS login. sendVoiceCode starts a phone login handled by OneKeyLoginCallback.
 * requestLoginInfo sends a token request and reports to the view directly.
 */
package com.ck.module.login.flow;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account2.AccountApi;
import com.ck.module.login.callback.ExitResultListener;
import com.ck.module.login.ui.MainLoginView;
import com.ck.msdk.core.MsdkManager;

public class SmsCodePresenter implements ExitResultListener {

    MainLoginView view;

    private int timeoutMillis = 60 * 1000;
    public SmsCodePresenter(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onExitStep(String phone) {
        // The phone is stored in the callback so the later captcha step can reuse it.
        AccountApi.checkBeforeLogin(view.getActivity(), phone, new SmsCodeSendCallback(this, phone));
    }

    @Override
    public void onExitResult(String phone, String code) {
    }

    @Override
    public void onExitDone(String mobile, String vcode, String token) {

    }

    @Override
    public void onEnd() {

    }

    public void sendVoiceCode(String phone) {
        // Uses the application context from MsdkManager instead of view, so this path works
        // without a view; OneKeyLoginCallback checks view for null before using it.
        Context context = MsdkManager.appContext;
        // Maps the configured login type to the request type: "0" gives "1", and any other value,
        // such as "3", gives "2".
        String type = AppConfig.getLoginType(context).equals("0") ? "1" : "2";
        AccountApi.oneClickLogin(context, type, phone, new OneKeyLoginCallback(this));
    }

    public void requestLoginInfo() {
        // Errors go to onProfileIndexClose with their code, and any success calls clearAll without
        // reading the response.
        AccountApi.sendTokenRequest(view.getActivity(), new BaseHttpCallback() {
            @Override
            public void handleFailure(int code, String data) {
                view.onProfileIndexClose(code, data);
            }

            @Override
            public void onDataReceived(HttpResponse response) {
                view.clearAll();
            }
        });
    }
}
