/*
 * Account-security menu with rows for phone binding, third-party associations and real-name
 * verification, plus a button that opens a web dialog. setupViews clears bindInfo, requests
 * binding data through the presenter's loadBindInfo and shows a loading view. The answer arrives
 * in openPlan with data, or in openScreen with a message, and both set the phone and verify tip
 * images. Tip visibility combines server data with the static BindState flags, which the row
 * listeners set on click. bindInfo is shared with AccountSafePhoneListener, which uses it to
 * choose between binding and changing the bind.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.floatball.UserCenterNavigator;
import com.ck.module.account.listener.MainPresenter;
import com.ck.module.account.listener.MenuView;
import com.ck.module.account.model.AccountInfo;
import com.ck.module.account.presenter.SecurityPresenter;
import com.ck.module.account.BindState;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.dialog2.CommonWebDialog;
import com.ck.msdk.model.LoginState;

public class AccountSafePage extends BaseAccountPage implements MainPresenter {
    /**
     * Null from setupViews until openPlan receives data. AccountSafePhoneListener treats null like
     * an account without a mobile.
     */
    AccountInfo bindInfo;
    MenuView presenter;
    private RelativeLayout backLayout;
    private TextView titleText;
    private RelativeLayout phoneLayout;
    private RelativeLayout associatedLayout;
    private RelativeLayout verifyLayout;
    private ImageView phoneTipsImage;
    private ImageView verifyTipsImage;
    private Button writtenOffButton;

    public AccountSafePage(UserCenterNavigator userCenterNavigator) {
        super(userCenterNavigator);
        setPresenter(new SecurityPresenter(this.activity, this));
    }

    final void navigate(String screen) {
        ((UserCenterNavigator) this.host).navigateTo(screen);
    }

    @Override
    protected View createContentView() {
        View resultView = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_account_safe", this.activity), null);
        this.backLayout = (RelativeLayout) resultView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", this.activity));
        this.titleText = (TextView) resultView.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", this.activity));
        this.phoneLayout = (RelativeLayout) resultView.findViewById(ResourceUtils.getIdId("rsdk_fw_as_ml_phone_rl", this.activity));
        this.verifyLayout = (RelativeLayout) resultView.findViewById(ResourceUtils.getIdId("rsdk_fw_as_ml_verify_rl", this.activity));
        this.associatedLayout = (RelativeLayout) resultView.findViewById(ResourceUtils.getIdId("rsdk_fw_as_ml_associated_rl", this.activity));
        this.phoneTipsImage = (ImageView) resultView.findViewById(ResourceUtils.getIdId("rsdk_fw_as_phone_tips_img", this.activity));
        this.verifyTipsImage = (ImageView) resultView.findViewById(ResourceUtils.getIdId("rsdk_fw_as_verify_tips_img", this.activity));
        this.writtenOffButton = (Button) resultView.findViewById(ResourceUtils.getIdId("rsdk_fw_as_ml_writtenoff_btn", this.activity));
        return resultView;
    }

    @Override
    public void setPresenter(MenuView menuView) {
        this.presenter = menuView;
    }

    @Override
    public void openPlan(AccountInfo accountInfo) {
        if (accountInfo != null) {
            this.bindInfo = accountInfo;
            // The tip shows only when the server reports no mobile and no phone-row click has set
            // BindState.mobileBound. Example: an empty mobile with mobileBound false gives
            // VISIBLE. After a click sets the flag, the same data gives GONE.
            if (TextUtils.isEmpty(accountInfo.mobile) && !BindState.mobileBound) {
                this.phoneTipsImage.setVisibility(View.VISIBLE);
            } else {
                this.phoneTipsImage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(accountInfo.idNumber) && !BindState.idBound) {
                this.verifyTipsImage.setVisibility(View.VISIBLE);
            } else {
                this.verifyTipsImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(accountInfo.mobile) && !TextUtils.isEmpty(accountInfo.idNumber)) {
                // This is the only place in this code that raises faceVerified, and only when both
                // mobile and idNumber are present. It is never cleared here when either one is
                // missing.
                BindState.faceVerified = true;
            }
        }
        // Runs for a null accountInfo too, so on this path the loading view started in setupViews
        // always ends.
        hideLoading();
    }

    @Override
    public void openScreen(String message) {
        // One exact server message is suppressed by passing null to showError2; every other
        // message is shown as given. With no account data, the tip images then follow only the
        // BindState flags.
        if ("该用户暂无绑定信息".equals(message)) {
            showError2(null);
        } else {
            showError2(message);
        }
        if (BindState.idBound) {
            this.verifyTipsImage.setVisibility(View.GONE);
        } else {
            this.verifyTipsImage.setVisibility(View.VISIBLE);
        }
        if (BindState.mobileBound) {
            this.phoneTipsImage.setVisibility(View.GONE);
        } else {
            this.phoneTipsImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openScreenWith(String bindToken, String bindFlow) {
        // Hands the token to PhoneBindPage through static fields before navigating, so they are
        // set when safe_bind opens. bindFlow is ignored, and the stage is always "Third".
        PhoneBindPage.bindToken = bindToken;
        PhoneBindPage.bindStage = "Third";
        navigate("safe_bind");
    }

    @Override
    public void setScreenEnabled(boolean enabled, String message) {
        // false goes straight to safe_bind; true forwards the message to the presenter's
        // verifyPassword.
        if (!enabled) {
            navigate("safe_bind");
        } else {
            this.presenter.verifyPassword(message);
        }
    }

    @Override
    protected void setupViews() {
        this.presenter.onStart();
        this.backLayout.setVisibility(View.VISIBLE);
        this.backLayout.setOnClickListener(new AccountSafeBackListener(this));
        this.titleText.setText(ResourceUtils.getStringId("rsdk_fw_account_safe", this.activity));
        // The associations row appears only when the QQ or the WeChat login flag is set in
        // LoginState.
        if (!LoginState.qqLoginEnabled && !LoginState.wechatLoginEnabled) {
            this.associatedLayout.setVisibility(View.GONE);
        } else {
            this.associatedLayout.setVisibility(View.VISIBLE);
        }
        // setupViews only hides tips; showing them is left to openPlan or openScreen once the
        // presenter answers.
        if (BindState.mobileBound) {
            this.phoneTipsImage.setVisibility(View.GONE);
        }
        if (BindState.idBound) {
            this.verifyTipsImage.setVisibility(View.GONE);
        }
        this.phoneLayout.setOnClickListener(new AccountSafePhoneListener(this));
        this.associatedLayout.setOnClickListener(new AccountSafeAssociatedListener(this));
        this.verifyLayout.setOnClickListener(new AccountSafeRealNameListener(this));
        // 注销按钮点击打开网页弹窗
        writtenOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开html
                CommonWebDialog commonWebDialog = new CommonWebDialog(activity, false, ParamSigner.signUrl(activity, WebPageConfig.logoutAccountPageUrl));
                commonWebDialog.show();
            }
        });
        // Clearing bindInfo before the request means a phone-row click during loading takes the
        // bind path instead of using stale data.
        this.bindInfo = null;
        this.presenter.loadBindInfo();
        showLoadingView();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void removePlan(AccountInfo accountInfo) {
    }

    @Override
    public void closeScreen(String msg) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        this.presenter.onEnd();
    }

    @Override
    public void showTab(String msg) {
    }

    @Override
    public void showBadge(String enable) {
    }

    @Override
    public void showToast(String msg) {
        // showToast and showBanner behave the same: only non-empty text reaches showError2.
        if (!TextUtils.isEmpty(msg)) {
            showError2(msg);
        }
    }

    @Override
    public void showBanner(String show) {
        if (!TextUtils.isEmpty(show)) {
            showError2(show);
        }
    }
}
