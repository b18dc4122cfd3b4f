/*
 * Drives the verification-code login step for a phone number: it shows the number, takes the code
 * in a split input and logs in through PhoneLoginPresenter. The presenter reports back through
 * onPhoneViewStep (code sent, start the 60-second resend countdown), onPhoneViewClose (send
 * failed, allow a resend) and showMessage. The phone and send state are static fields, which the
 * helper listeners read by class name. Release unbinds the presenter and cancels the countdown so
 * timer callbacks stop touching this page.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.verification.SplitEditText;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.LoginManager;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.callback.PhoneLoginListener;
import com.ck.module.login.callback.PhoneLoginViewListener;
import com.ck.module.login.flow.PhoneLoginPresenter;
import com.ck.module.dialog2.UnfreezeAccountDialog;
import com.ck.module.track.TrackManager;
import com.ck.module.verify.RealNameApi;

public class AuthCodeView extends BaseLoadablePage implements PhoneLoginViewListener {
    /**
     * Main-looper handler that the countdown posts its view updates to.
     */
    Handler handler = new Handler(Looper.getMainLooper()); // 刷新已发送倒计时
    /**
     * 60000 ms in steps of 1000 ms; ResendCountDownTimer turns each tick into seconds on
     * sendCodeText and re-enables the text at the end.
     */
    CountDownTimer countDownTimer = new ResendCountDownTimer(this,60 * 1000, 1000);
    public static String stateUnknown;
    public static String STATE_FAIL = "state_fail";
    public static String STATE_SUCCESS = "state_success";
    /**
     * Must be assigned before bindEvents runs, because bindEvents calls equals on it; only
     * STATE_SUCCESS starts the countdown on bind.
     */
    public static String authState; // 判断checkuser后的状态，成功还是失败
    /**
     * Number the code goes to. It is shown on bind and used for verification, for resend, for the
     * unfreeze call and to prefill PasswordLoginView.
     */
    public static String phone;

    // Views
    PhoneLoginListener presenter;
    private TextView titleText;
    private TextView phoneText;
    SplitEditText codeInput;
    TextView sendCodeText;
    private TextView tipsText;

    public AuthCodeView(Activity activity, LoginPageManager host) {
        // 保存activity
        super(activity, host);
        setPresenter(new PhoneLoginPresenter(this));
    }

    @Override
    protected View createContentView() {
        // 初始化content
        View contentView = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_user_authcode_layout", activity), null);
        titleText = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_authcode_layout_tv1", activity));
        phoneText = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_authcode_layout_phone_tv", activity));
        codeInput = contentView.findViewById(ResourceUtils.getIdId("rsdk_authcode_layout_ed", activity));
        sendCodeText = contentView.findViewById(ResourceUtils.getIdId("rsdk_authcode_layout_tips_tv1", activity));
        tipsText = contentView.findViewById(ResourceUtils.getIdId("rsdk_authcode_layout_tips_tv2", activity));
        // Hidden from creation, though bindEvents still attaches its click listener.
        tipsText.setVisibility(View.INVISIBLE); // 隐藏密码登录按钮。

        return contentView;
    }

    public void setPresenter(PhoneLoginListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPhoneViewStep(String msg) {
        showToast(msg);
        // Resend stays disabled until the countdown finishes or onPhoneViewClose enables it.
        sendCodeText.setEnabled(false);
        // Cancelling before start makes a second success restart the countdown from 60 s instead
        // of leaving the running one.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    protected void bindEvents() {
        presenter.onStart();

        // 输完验证码之后，自动回调onInputFinished
        codeInput.setOnInputListener(new CodeInputListener(this));

        // 状态为成功时，直接开始倒计时
        if (authState.equals(STATE_SUCCESS)) {
            // Only a successful earlier send starts the countdown here; in any other state resend
            // can be used at once.
            TrackManager.nodeLog(activity, "sent_verification_code");
            sendCodeText.setEnabled(false);
            countDownTimer.cancel();
            countDownTimer.start();
        }

        // 显示手机号
        phoneText.setText(" " + phone);

        // 重新发送
        sendCodeText.setOnClickListener(new ResendClickListener(this));

        // 通过密码登录
        tipsText.setOnClickListener(new PasswordLoginClickListener2(this));
    }

    @Override
    public void onPhoneViewBack(String msg) {
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        // Passes a CheckResponseHandler to TrackManager.reportError. No page state changes, and
        // nothing is done once the activity is gone.
        TrackManager.reportError(activity, new CheckResponseHandler(this));
    }

    public AuthCodeView releaseAndGetView() {
        // 清除所有绑定的操作
        presenter.onEnd();
        // The timer is cancelled, and a tick it has already posted is dropped, so that no later
        // tick writes to the views of a released page.
        countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);

        return (AuthCodeView) super.release();
    }

    @Override
    public void onPhoneViewClose(String msg) {
        showToast(msg);
        sendCodeText.setEnabled(true); // 发送失败之后，可以再次发送验证码
        if (activity != null) { // 重新发送验证码
            sendCodeText.setText(activity.getString(ResourceUtils.getStringId("rsdk_authcode_layout_tips_tv1", activity)));
        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(int errorcode, String msg) {
        // 600010 opens the unfreeze dialog. On confirm the typed code is cleared and the phone is
        // sent; success returns to main_login rather than retrying, and a failed request shows
        // nothing.
        if (errorcode == 600010) {

            if (activity == null) return;
            new UnfreezeAccountDialog(activity, new UnfreezeAccountDialog.UnfreezeCallback() {
                @Override
                public void onConfirm() {
                    if (codeInput != null) {
                        codeInput.getText().clear();
                    }
                    // 确认则调用接口去解封账号
                    RealNameApi.unfreezeAccount(activity, phone, new BaseHttpCallback() {
                        @Override
                        public void handleFailure(int code, String msg) {
                            ToastUtils.showShort(activity, msg);
                        }

                        @Override
                        public void onDataReceived(HttpResponse response) {
                            // 解封成功之后，提示成功并回到登录页
                            ToastUtils.showShort(activity, activity.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_success", activity)));
                            host.reloadPage("main_login");
                        }
                    });
                }

                // Exit reports the failure to the login callback when the navigator has
                // allowSwitch set, and to the switch callback otherwise, then closes the navigator.
                @Override
                public void onExit() {
                    (host.getNavigator().allowSwitch ? LoginManager.getInstance().getLoginCallback() : LoginManager.getInstance().getSwitchCallback())
                            .onFailed("用户退出登录");
                    if (host != null) {
                        host.getNavigator().dismiss();
                    }
                }
            }).setContent(msg).show();
        } else {
            super.showMessage(errorcode, msg);
            // Other errors also clear the code input, so the next complete entry triggers a fresh
            // verification.
            codeInput.getText().clear();
        }
    }

    @Override
    public Object release() {
        // The base release goes through releaseAndGetView so that unbinding and the timer cancel
        // happen first.
        return releaseAndGetView();
    }
}
