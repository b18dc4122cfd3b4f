/*
 * Builds the account-registration page: it inflates the layout, looks up each widget by resource
 * name, and connects each widget to a small listener class that holds this view. Those listeners
 * read and write the package-private fields directly. Each constructor creates a RegisterPresenter
 * for this view. bindEvents starts the presenter, and release ends it before the base release
 * runs. The static agreed flag holds the agreement checkbox state and is cleared every time events
 * are bound. The loading and message overrides redraw the checkbox as unchecked while the flag is
 * false.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.callback.LoginActionListener;
import com.ck.module.login.callback.PageSwitchListener;
import com.ck.module.login.flow.RegisterPresenter;
import com.ck.module.track.TrackManager;

public class RegisterAccountView extends BaseLoadablePage implements PageSwitchListener {

    EditText nameEdit;
    EditText pwdEdit;
    Button registerButton;
    ImageButton pwdClearButton;
    ImageButton agreeButton;
    private TextView agreeTextView;
    private TextView privacyPolicyTextView;
    ImageButton showPwdButton;
    LoginActionListener presenter;
    /**
     * Password visibility flag shared with the listeners. createContentView sets it back to true
     * each time the layout is built.
     */
    boolean pwdHidden = true;
    private ImageButton nameClearButton;
    ImageView nameImage;
    ImageView pwdImage;
    ImageView helpImage;
    private ImageButton nameCloseButton;
    /**
     * Only the three-argument constructor fills this. Every other path keeps the empty default.
     */
    private String initialAccount = "";
    /**
     * Name held by the listeners for a later step. It starts empty.
     */
    String pendingName = "";
    /**
     * This flag is static, so all instances of this page share it. bindEvents clears it, so every
     * newly bound page starts unchecked.
     */
    public static boolean agreed = false;

    public RegisterAccountView(Activity activity, LoginPageManager host) {
        super(activity, host);
        setPresenter(new RegisterPresenter(this));
    }

    /**
     * Works like the two-argument constructor, but also keeps account in initialAccount. The
     * presenter is created after super returns, so the base setup has already run.
     */
    public RegisterAccountView(Activity activity, LoginPageManager host, String account) {
        super(activity, host);
        this.initialAccount = account;
        setPresenter(new RegisterPresenter(this));
    }

    @Override
    protected View createContentView() {
        // The layout and ids are found by name at run time through ResourceUtils. Renaming a
        // resource therefore breaks the lookup here rather than at compile time.
        View contentView = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_user_register_account_layout", activity), null);
        nameCloseButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_name_close_ibtn", activity));
        pwdClearButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_pwd_clear_ibtn", activity));
        showPwdButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_pwd_see_pwd_ibtn", activity));
        agreeButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_agree_ibtn", activity));
        nameEdit = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_name_et", activity));
        pwdEdit = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_pwd_et", activity));
        registerButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_register_btn", activity));
        agreeTextView = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_agree_btn", activity));
        privacyPolicyTextView = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_agree_privacy_policy_btn", activity));
        helpImage = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_need_help", activity));
        nameImage = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_name_img", activity));
        pwdImage = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ra_pwd_img", activity));
        // The help image starts hidden. onPageClose reads this GONE state to decide whether to
        // report.
        helpImage.setVisibility(View.GONE);
        pwdClearButton.setVisibility(View.GONE);
        // Both fields are emptied and typefaces are set again on every build. The password field
        // uses the visible-password variation, which shows its text, and the eye icon is set to
        // open to match.
        nameEdit.getText().clear();
        pwdEdit.getText().clear();
        pwdHidden = true;
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        nameEdit.setTypeface(Typeface.DEFAULT);
        pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        pwdEdit.setTypeface(Typeface.DEFAULT);
        showPwdButton.setImageResource(ResourceUtils.getDrawableId("rsdk_user_eyes_open", activity));
        return contentView;
    }

    public void setPresenter(LoginActionListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPageSelected(String args) {
        // Fills the name field with the account handed over by the page switch. The cursor moves
        // to the end so typing continues after it.
        nameEdit.setText(args);
        nameEdit.setSelection(nameEdit.getText().length());
        hideProgress();
    }

    @Override
    protected void bindEvents() {
        // The presenter is started before any listener is attached, so a click can never reach a
        // presenter that has not started.
        presenter.onStart();
        agreed = false;
        nameEdit.setOnFocusChangeListener(new PeopleIconFocusListener(this));
        pwdEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
        helpImage.setOnClickListener(new AgreementWebClickListener(this));
        showPwdButton.setOnClickListener(new PasswordVisibilityListener(this));

        // agreed was cleared two lines above, so the unchecked image is the one set each time
        // events are bound.
        if (agreed) {
            agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_agree_confirm_status", activity));
        } else {
            agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_no_agree_status", activity));
        }

        agreeButton.setOnClickListener(new AgreementCheckListener(this));
        agreeTextView.setOnClickListener(new OpenUserAgreementListener(this));
        privacyPolicyTextView.setOnClickListener(new OpenPrivacyListener(this));
        nameCloseButton.setOnClickListener(new ClearAccountListener(this));
        pwdClearButton.setOnClickListener(new ClearPasswordListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    public void onPageBack(String data) {
        showToast(data);
    }


    /**
     * Ends the presenter, then runs the base release and casts its result back to this type.
     * release delegates here, so the presenter is ended before the base teardown.
     */
    public RegisterAccountView attachPresenter() {
        presenter.onEnd();
        return (RegisterAccountView) super.release();
    }

    @Override
    public Object release() {
        return attachPresenter();
    }

    @Override
    public void onPageClose(String data) {
        // Reports only while the help image is still in its initial GONE state, and skips when no
        // activity is attached.
        if (activity != null && View.GONE == helpImage.getVisibility()) {
            TrackManager.reportError(activity, new UserIdResponseHandler(this));
        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Every dialog dismissal is followed by the registration-done tracking node.
        TrackManager.nodeLog(activity, "login_accountreg_signup_reg_done");
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // When agreed is false, a finished request resets the checkbox image to unchecked. The
        // reset is skipped if the button or the activity is missing.
        if (!agreed) {
            if (null != agreeButton && null != activity)
                agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_no_agree_status", activity));
        }
    }

    @Override
    public void showMessage(int code, String msg) {
        super.showMessage(code, msg);
        // Applies the same checkbox reset as hideLoading, after the base class has shown the
        // message.
        if (!agreed) {
            if (null != agreeButton && null != activity)
                agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_no_agree_status", activity));
        }
    }
}
