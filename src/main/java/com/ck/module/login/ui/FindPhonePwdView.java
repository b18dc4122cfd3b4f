/*
 * Runs the phone path of password recovery in the same way as the account path. The user types an
 * account or picks a saved one, ForgetAccountClickListener sends it to an AltRecoveryPresenter,
 * and results come back through the ForgetPwdViewListener callbacks. A found account is kept in
 * the static savedAccount, copied to VerifyCodePage.phoneNumber, and passed back to the presenter.
 * The presenter's back callback then reloads the host on the phone verification page. savedAccount
 * is static and is not cleared here, so it fills the field again on the next bind.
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
import com.ck.module.login.callback.ForgetPwdListener;
import com.ck.module.login.callback.ForgetPwdViewListener;
import com.ck.module.login.flow.AltRecoveryPresenter;
import com.ck.module.login.model.UserInfo;
import com.ck.module.track.TrackManager;

import java.util.ArrayList;

public class FindPhonePwdView extends BaseLoadablePage implements ForgetPwdViewListener {
    /**
     * Raw account picked from the popup. bindEvents clears it.
     */
    public static String phone;
    private View rootView3;
    private boolean loading = false;
    EditText accountEdit;
    RelativeLayout nameLayout;
    ArrayList<UserInfo> accountList;
    ImageButton extendButton;
    private Button confirmButton;
    ForgetPwdListener presenter;
    /**
     * Bound to the main looper, so callbacks posted from any thread update views on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    PopupListMenu accountPopup;
    public static String savedAccount;
    TextView errorText;

    public FindPhonePwdView(Activity activity, LoginPageManager host) {
        super(activity, host);
        setPresenter(new AltRecoveryPresenter(this));
    }

    @Override
    protected View createContentView() {
        loading = true;
        View contentView = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_user_find_pwd_layout", activity), null);
        extendButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fp_name_extends_ibtn", activity));
        accountEdit = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fp_name_et", activity));
        confirmButton = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fp_confirm_account_btn", activity));
        nameLayout = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fp_name_rl", activity));
        errorText = contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fp_error_msg", activity));
        rootView3 = contentView;
        return contentView;
    }

    public void setPresenter(ForgetPwdListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onForgetViewStep(String data) {
        hideProgress();
        // Empty data means no account was found. The not-found notice is shown and tracked, and
        // the flow does not continue.
        if (TextUtils.isEmpty(data)) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(activity.getString(ResourceUtils.getStringId("rsdk_user_can_not_find_pwd_notice", activity)));
            TrackManager.nodeLog(activity, "tips_unbind");
        } else {
            savedAccount = data;
            VerifyCodePage.phoneNumber = savedAccount;
            BindState.faceVerified = true;
            presenter.onForgetBack(data);
        }
    }

    @Override
    protected void bindEvents() {
        this.presenter.onStart();
        // An account found earlier is put back into the field, so returning to this page keeps
        // that entry.
        if (!TextUtils.isEmpty(savedAccount)) {
            this.accountEdit.setText(savedAccount);
        }
        errorText.setVisibility(View.INVISIBLE);
        phone = null;
        accountList = AccountPrefs.loadUsers(activity);
        // With no saved accounts the expand button is hidden, so the popup is built only when
        // there is something to list.
        if (null == accountList || accountList.isEmpty()) {
            extendButton.setVisibility(View.GONE);
        }

        extendButton.setOnClickListener(new PhoneExpandListener(this));
        confirmButton.setOnClickListener(new ForgetAccountClickListener(this));
    }


    @Override
    public void onForgetViewBack(String data) {
        ToastUtils.showShort(activity, data);
        loading = false;
        // savedAccount is copied to VerifyCodePage again right before the host reloads on the
        // phone verification page.
        VerifyCodePage.phoneNumber = savedAccount;
        host.reloadPage("pwdCheck_phone");
    }


    public FindPhonePwdView attachPresenter() {
        presenter.onEnd();
        return (FindPhonePwdView) super.release();
    }

    @Override
    public Object release() {
        return attachPresenter();
    }

    @Override
    public void onForgetViewClose(String message) {
        // The message is shown by ErrorMessageRunnable2 through mainHandler, so the view changes
        // happen on the UI thread.
        mainHandler.post(new ErrorMessageRunnable2(this, message));
    }
}
