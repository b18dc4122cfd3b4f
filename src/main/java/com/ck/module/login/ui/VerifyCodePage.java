/*
 * Runs the verification-code step of password recovery. It fills the base page with a code input,
 * the masked phone number and a resend label that doubles as a 60-second countdown. bindEvents
 * starts the presenter and the countdown. The presenter then reports through the
 * RegisterViewListener callbacks: a step restarts the countdown, a back re-enables resend, a
 * result hands the token to ResetPasswordView and switches the host page, and a close clears the
 * input. The static phone, user and token fields must be set before binding, because bindEvents
 * and the listeners read them.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.verification.SplitEditText;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.callback.RegisterListener;
import com.ck.module.login.callback.RegisterViewListener;
import com.ck.module.login.flow.PasswordRecoveryPresenter;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.track.TrackManager;

public class VerifyCodePage extends BaseLoadablePage implements RegisterViewListener {
    TextView tipsTextView;
    RegisterListener presenter;
    public static String accountName;
    public static String userId;
    public static String authToken;
    public static String phoneNumber;
    private TextView phoneTextView;
    SplitEditText codeInput;
    /**
     * Timer callbacks post their label updates through this main-looper handler.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built once per page, the timer runs 60000 ms and ticks every 1000 ms. Calling cancel and
     * then start restarts the same instance from the full length.
     */
    CountDownTimer countDownTimer = new CodeCountDownTimer(this, 60 * 1000, 1000);

    public VerifyCodePage(Activity activity, LoginPageManager host) {
        super(activity, host);
        // The presenter is created here so it exists before inflateView calls bindEvents, which
        // calls presenter.start.
        setPresenter(new PasswordRecoveryPresenter(this));
    }

    @Override
    protected View createContentView() {
        // Runs inside the base inflateView before bindEvents, so these views are set by the time
        // listeners and text are applied.
        View inflate = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId("cksdk_user_find_pwd_verify_layout", activity), null);
        phoneTextView = inflate.findViewById(ResourceUtils.getIdId("rsdk_user_pwd_verify_layout_phone_tv", activity));
        codeInput = inflate.findViewById(ResourceUtils.getIdId("rsdk_pwd_verify_layout_ed", activity));
        tipsTextView = inflate.findViewById(ResourceUtils.getIdId("rsdk_pwd_verify_layout_tips_tv1", activity));
        return inflate;
    }


    public void setPresenter(RegisterListener res) {
        this.presenter = res;
    }

    @Override
    protected void bindEvents() {
        presenter.onStart();
        // Cancelling first means a refresh restarts one countdown from 60 s instead of stacking a
        // second run.
        countDownTimer.cancel();
        countDownTimer.start();
        tipsTextView.setOnClickListener(new ResendClickListener2(this));
        phoneTextView.setText(JsonUtils.maskPhone(phoneNumber));
        codeInput.setOnInputListener(new InputFinishListener(this));
    }

    @Override
    public void onRegisterViewStep(String msg) {
        showToast(msg);
        tipsTextView.setEnabled(false);
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    public void onRegisterViewBack(String msg) {
        showToast(msg);
        tipsTextView.setEnabled(true);
        // Release sets activity to null, so the label text is only restored while the page is
        // still attached.
        if (activity != null) {
            tipsTextView.setText(activity.getString(ResourceUtils.getStringId("rsdk_authcode_layout_tips_tv1", activity)));
        }
    }


    @Override
    public void onRegisterViewResult(String token, String msg) {
        showToast(msg);
        TrackManager.nodeLog(activity, "input_forget_verification_code_login_five_success");
        // These hand-offs must happen before reloadPage so the next page finds the token and
        // account fields already set.
        ResetPasswordView.ticket = token;
        ResetPasswordView.newPassword = userId;
        ResetPasswordView.accountName = authToken;
        countDownTimer.cancel();
        ResetPasswordView.phoneNumber = phoneNumber;
        // Maps the check page to its matching set page, for example pwdCheck_rastar to
        // pwdSet_rastar. Any other current page stays as it is.
        if (host.currentPage.equals("pwdCheck_phone")) {
            host.reloadPage("pwdSet_phone");
        } else if (host.currentPage.equals("pwdCheck_rastar")) {
            host.reloadPage("pwdSet_rastar");
        }

    }

    public VerifyCodePage cancelAndRelease() {
        // The presenter and timer are stopped, and tasks they have already posted are dropped,
        // before the base release sets activity to null, because the tick and finish tasks read
        // page.activity.
        presenter.onEnd();
        countDownTimer.cancel();
        mainHandler.removeCallbacksAndMessages(null);
        return (VerifyCodePage) super.release();
    }

    @Override
    public void onRegisterViewClose(String msg) {
        showToast(msg);
        // Empties the typed code so the user can enter it again.
        codeInput.getText().clear();
    }

    @Override
    public Object release() {
        // Routes the base release through cancelAndRelease so every release also stops the
        // presenter and timer.
        return cancelAndRelease();
    }
}
