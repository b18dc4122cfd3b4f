/*
 * Password step of the phone login flow. It inflates the layout, shows the account held in the
 * static PasswordLoginView.account, and submits through a PasswordLoginPresenter set in the
 * constructor. Its click listeners switch to the code or find-password pages, toggle password
 * visibility and submit the login. createContentView must run before bindEvents, because
 * bindEvents uses the views it looks up. The listeners read this page's package-private fields
 * directly, so those fields are state shared between them.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.callback.PageListener;
import com.ck.module.login.callback.ReportListener;
import com.ck.module.login.flow.PasswordLoginPresenter;

public class PasswordLoginView extends BaseLoadablePage implements PageListener {
    /**
     * Static, so it outlives any one page and is shared by every instance. The password submit and
     * the forgot-password handoff both read it, and it must be set before bindEvents for the
     * number to appear.
     */
    public static String account;

    private Handler handler = new Handler(Looper.getMainLooper());

    private TextView codeLoginText;

    private TextView forgetPwdText;

    EditText passwordEdit;

    ImageButton eyeButton;

    Button loginButton;

    ReportListener presenter;

    private TextView phoneText;

    /**
     * Flipped by PasswordVisibilityClickListener, which picks the input type and eye icon from the
     * new value.
     */
    boolean passwordVisible = true;

    public PasswordLoginView(Activity activity, LoginPageManager host) {
        super(activity, host);
        setPresenter(new PasswordLoginPresenter(this));
    }

    @Override
    public void showMessage(int key, String content) {
        super.showMessage(key, content);
    }

    @Override
    protected View createContentView() {
        View root = LayoutInflater.from(this.activity).inflate(
                ResourceUtils.getLayoutId("cksdk_user_pwd_phone_login_layout", this.activity), null);
        this.phoneText = (TextView) root.findViewById(ResourceUtils.getIdId(
                "rsdk_user_pwd_phone_login_phone_tv", this.activity));
        this.passwordEdit = (EditText) root.findViewById(ResourceUtils.getIdId(
                "rsdk_user_pwd_phone_login_ra_pwd_et", this.activity));
        this.eyeButton = (ImageButton) root.findViewById(ResourceUtils.getIdId(
                "rsdk_user_pwd_phone_login_see_pwd_ibtn", this.activity));
        this.loginButton = (Button) root.findViewById(ResourceUtils.getIdId(
                "rsdk_user_pwd_phone_login_ra_btn", this.activity));
        this.codeLoginText = (TextView) root.findViewById(ResourceUtils.getIdId(
                "rsdk_user_pwd_phone_login_btn_tv1", this.activity));
        this.forgetPwdText = (TextView) root.findViewById(ResourceUtils.getIdId(
                "rsdk_user_pwd_phone_login_btn_tv2", this.activity));
        return root;
    }

    public void setPresenter(ReportListener presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void bindEvents() {
        // The presenter is initialised before any listener is attached, so no tap from this page
        // reaches it first.
        this.presenter.onStart();
        if (!TextUtils.isEmpty(account))
            this.phoneText.setText(" " + account);
        this.codeLoginText.setOnClickListener(new VerificationCodeClickListener(this));
        this.forgetPwdText.setOnClickListener(new ForgetPasswordClickListener(this));
        this.passwordVisible = false;
        this.eyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", this.activity));
        this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Setting a password input type can change the field's typeface, so the default face is
        // put back after it.
        this.passwordEdit.setTypeface(Typeface.DEFAULT);
        this.eyeButton.setOnClickListener(new PasswordVisibilityClickListener(this));
        this.loginButton.setOnClickListener(new PasswordLoginClickListener(this));
    }

    @Override
    public void onPageChanged(String json) {}

    /**
     * Lets the presenter end, then runs the base release and returns this page cast to its own
     * type. release() delegates here, so both entry points do the same work.
     */
    public PasswordLoginView attachView() {
        this.presenter.onEnd();
        return (PasswordLoginView) super.release();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Object release() {
        return attachView();
    }
}
