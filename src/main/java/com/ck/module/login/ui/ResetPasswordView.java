/*
 * Shows the set-new-password page for an account. The account name and ticket arrive through
 * static fields. bindEvents starts an ExtraVerifyPresenter, writes the title, hides both fields,
 * and connects the two eye toggles and the confirm listener. ResetConfirmListener checks that the
 * two entries match and then calls the presenter. On success, onBindStep saves the account locally
 * and reloads the host on a login page chosen from the current page. A failure only shows a toast.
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
import android.widget.TextView;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.AccountStore;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.callback.BindResultListener;
import com.ck.module.login.callback.BindViewListener;
import com.ck.module.login.flow.ExtraVerifyPresenter;
import com.ck.module.login.model.UserInfo;
import com.ck.module.track.TrackManager;

public class ResetPasswordView extends BaseLoadablePage implements BindViewListener {

    private TextView titleText;
    public static boolean confirmed = false;
    EditText oldPwdEdit;
    EditText newPwdEdit;
    ImageButton oldEyeButton;
    ImageButton newEyeButton;
    Button confirmButton;
    BindResultListener presenter;
    /**
     * Visibility flags for the two fields. The toggle listeners flip them, and bindEvents resets
     * them to hidden.
     */
    boolean oldPwdVisible = false;
    boolean newPwdVisible = false;
    /**
     * Password sent to the presenter. It is kept so onBindStep can save it after success.
     */
    String pendingPassword;
    /**
     * Static inputs for this page. accountName feeds the title and the presenter call, and ticket
     * goes to the presenter call.
     */
    public static String accountName;
    public static String ticket;
    public static String phoneNumber;
    public static String newPassword;

    public ResetPasswordView(Activity activity, LoginPageManager host) {
        super(activity, host);
        setPresenter(new ExtraVerifyPresenter(this));
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_user_find_pwd_setting_layout", activity), null);
        titleText = (TextView) contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fps_title_tv", activity));
        oldPwdEdit = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fps_old_et", activity));
        newPwdEdit = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fps_phone_pwd_et", activity));
        oldEyeButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fps_see_old_ibtn", activity));
        newEyeButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fps_see_pwd_ibtn", activity));
        confirmButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fps_confirm_btn", activity));
        return contentView;
    }

    public void setPresenter(BindResultListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindStep(String data) {
        showToast(data);
        // The saved record takes its account and name from the static newPassword and its password
        // from pendingPassword, with visitor off. It is written to both AccountPrefs and
        // AccountStore.
        UserInfo user = new UserInfo();
        user.setAccount(newPassword);
        user.setName(newPassword);
        user.setPwd(pendingPassword);
        user.setVisitor(false);
        AccountPrefs.updateUser(activity, user);
        AccountStore.updateStoredPassword(activity, user);
        TrackManager.nodeLog(activity, "revise_forget_setup_done");
        // If this page was opened as pwdSet_phone, it returns to the phone-password login;
        // otherwise it goes to the account login. currentPage must not be null here.
        if (host.currentPage.equals("pwdSet_phone")) {
            host.reloadPage("pwd_phone_login");
        } else {
            host.reloadPage("rastar_login");
        }
    }

    @Override
    protected void bindEvents() {
        this.presenter.onStart();
        // The title reads as "setting the password for account X", with the account name masked.
        this.titleText.setText("正在设置账号 " + JsonUtils.maskPhone(accountName) + " 的密码");
        oldPwdVisible = false;
        newPwdVisible = false;
        // Both fields start hidden with closed-eye icons each time the page is bound. The default
        // typeface is set again because a password input type switches the field to monospace.
        oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        oldPwdEdit.setTypeface(Typeface.DEFAULT);
        this.oldEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", activity));
        newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdEdit.setTypeface(Typeface.DEFAULT);
        this.newEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", activity));

        oldEyeButton.setOnClickListener(new OldPwdToggleListener(this));
        newEyeButton.setOnClickListener(new NewPwdToggleListener(this));
        confirmButton.setOnClickListener(new ResetConfirmListener(this));
    }

    /**
     * Validation failures and presenter errors both end up here as a toast.
     */
    @Override
    public void onBindBack(String data) {
        showToast(data);
    }

    public ResetPasswordView attachPresenter() {
        this.presenter.onEnd();
        return (ResetPasswordView) super.release();
    }

    @Override
    public Object release() {
        return attachPresenter();
    }

}
