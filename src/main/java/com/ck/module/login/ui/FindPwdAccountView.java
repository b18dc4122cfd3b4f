/*
 * Runs the first step of password recovery by account. The user types an account or picks a saved
 * one, FindPwdConfirmListener sends it to a MobileRecoveryPresenter, and the presenter answers
 * through the AuthViewListener callbacks. A found account is copied into VerifyCodePage's static
 * fields and passed back to the presenter. The presenter's back callback then reloads the host on
 * the verification page. The static phoneNumber holds the raw account picked from the popup, so
 * the masked text in the field can be matched against it. Error messages from the close callback
 * are posted to the main thread.
 */
package com.ck.module.login.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.account.BindState;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.forgetpwd.base.BaseLoadablePage;
import com.ck.module.login.LoginPageManager;
import com.ck.module.login.PopupListMenu;
import com.ck.module.login.callback.AuthListener;
import com.ck.module.login.callback.AuthViewListener;
import com.ck.module.login.flow.MobileRecoveryPresenter;
import com.ck.module.login.model.UserInfo;
import com.ck.module.track.TrackManager;

import java.util.ArrayList;

public class FindPwdAccountView extends BaseLoadablePage implements AuthViewListener {

    EditText accountEdit;
    RelativeLayout nameLayout;
    ArrayList<UserInfo> accountList;
    ImageButton extendButton;
    private Button confirmButton;
    AuthListener presenter;
    PopupListMenu accountPopup;
    TextView errorText;
    private View rootView2;
    /**
     * Raw account behind the field's text. AccountSelectListener or FindPwdConfirmListener sets
     * it, and bindEvents clears it.
     */
    public static String phoneNumber;
    /**
     * Account returned by the presenter on success. onAuthViewBack reuses it to fill
     * VerifyCodePage again.
     */
    private String pendingAccount;
    private boolean loading = false;
    /**
     * Bound to the main looper, so work posted from any thread updates views on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public FindPwdAccountView(Activity activity, LoginPageManager host) {
        super(activity, host);
        setPresenter(new MobileRecoveryPresenter(this));
    }

    @Override
    protected View createContentView() {
        loading = true;
        View contentView = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_user_find_pwd_main_layout", activity), null);
        extendButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_name_extends_ibtn", activity));
        accountEdit = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_name_et", activity));
        confirmButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_confirm_account_btn", activity));
        nameLayout = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_name_rl", activity));
        errorText = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_error_msg", activity));
        rootView2 = contentView;
        return contentView;
    }

    public void setPresenter(AuthListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAuthViewStep(String data) {
        hideProgress();
        // Empty data means no account was found. In that case the not-found notice is shown and
        // tracked, and the flow does not move on.
        if (TextUtils.isEmpty(data)) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(activity.getString(ResourceUtils.getStringId("rsdk_user_can_not_find_pwd_notice", activity)));
            TrackManager.nodeLog(activity, "tips_unbind");
        } else {
            pendingAccount = data;
            // authToken and phoneNumber on VerifyCodePage both take the returned data. userId
            // takes the account the user entered.
            VerifyCodePage.authToken = pendingAccount;
            VerifyCodePage.phoneNumber = pendingAccount;
            VerifyCodePage.userId = phoneNumber;
            BindState.faceVerified = true;
            presenter.onAuthBack(data);
        }
    }

    @Override
    protected void bindEvents() {
        presenter.onStart();
        errorText.setVisibility(View.INVISIBLE);
        // Clearing the static account keeps a popup choice from an earlier visit from being sent
        // this time.
        phoneNumber = null;
        accountList = AccountPrefs.loadUsers(activity);
        // With no saved accounts the expand button is hidden. The popup is therefore built only
        // when there is at least one account to list.
        if (null == accountList || accountList.isEmpty()) {
            extendButton.setVisibility(View.GONE);
        }
        extendButton.setOnClickListener(new AccountExpandListener(this));
        confirmButton.setOnClickListener(new FindPwdConfirmListener(this));
    }

    @Override
    public void onAuthViewBack(String data) {
        // Fills VerifyCodePage again from pendingAccount and the static phoneNumber before the
        // host reloads on the verification page.
        VerifyCodePage.authToken = pendingAccount;
        VerifyCodePage.userId = phoneNumber;
        ToastUtils.showShort(activity, data);
        loading = false;
        VerifyCodePage.phoneNumber = pendingAccount;
        host.reloadPage("pwdCheck_rastar");
    }

    /**
     * Ends the presenter before the base release. release delegates here.
     */
    public FindPwdAccountView attachPresenter() {
        presenter.onEnd();
        return (FindPwdAccountView) super.release();
    }

    @Override
    public Object release() {
        return attachPresenter();
    }

    @Override
    public void onAuthViewClose(final String message) {
        // The view update is posted through mainHandler, so the message shows on the UI thread
        // whatever thread calls this.
        mainHandler.post(new ErrorMessageRunnable(this, message));
    }

}
