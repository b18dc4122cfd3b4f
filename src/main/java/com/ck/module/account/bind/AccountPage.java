/*
 * Account settings page that shows the user name, a change-password row and a safeLayout row with
 * a notice dot. setupViews starts the presenter, wires both rows and asks for the status while a
 * loading view is shown. The presenter's results come back through the PaymentView methods, which
 * set the dot, copy menu data into MenuConfig, or route to the change_pwd page. Showing and hiding
 * the dot depend on the shared BindState flags, and onDestroy stops the presenter.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.BindState;
import com.ck.module.account.MenuConfig;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.account.listener.AccountPresenter2;
import com.ck.module.account.listener.PaymentView;
import com.ck.module.account.model.AccountInfo;
import com.ck.module.account.model.Address;
import com.ck.module.account.model.Coupon;
import com.ck.module.account.model.PasswordChangeEvent;
import com.ck.module.account.presenter.AccountBindPresenter;
import com.ck.module.account2.AccountConfig;
import com.ck.module.floatball.UserCenterNavigator;

public class AccountPage extends BaseAccountPage implements PaymentView {
    AccountPresenter2 presenter;
    private TextView nameText;
    private RelativeLayout modifyPwdLayout;
    private RelativeLayout safeLayout;
    private View safePointsView;

    public AccountPage(UserCenterNavigator page) {
        super(page);
        setPresenter(new AccountBindPresenter(activity, this));
    }

    /**
     * Returns true only when the address is non-null and the five fields that ExtraInfoCallback
     * fills (sex, birthday, country, province, city)
     * are all non-empty, with sex not "0" and the others not the placeholder "未设置"; for example,
     * sex "0" alone gives false.
     */
    private boolean isUserInfoComplete(Address paymentPage) {
        return paymentPage == null ||
                TextUtils.isEmpty(paymentPage.sex) ||
                paymentPage.sex.equals("0") ||
                TextUtils.isEmpty(paymentPage.birthday) ||
                paymentPage.birthday.equals("未设置") ||
                TextUtils.isEmpty(paymentPage.country) ||
                paymentPage.country.equals("未设置") ||
                TextUtils.isEmpty(paymentPage.province) ||
                paymentPage.province.equals("未设置") ||
                TextUtils.isEmpty(paymentPage.city) ||
                paymentPage.city.equals("未设置") ? false : true;
    }
    /**
     * Package-private so SafeClickListener can use it; host must be a UserCenterNavigator, or the
     * cast throws ClassCastException.
     */
    final void openPage(String page) {
        ((UserCenterNavigator)host).navigateTo(page);
    }
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_account_content_layout", activity), null);
        nameText = (TextView) view.findViewById(ResourceUtils.getIdId("rsdk_fw_acl_name_tv", activity));
        modifyPwdLayout = (RelativeLayout) view.findViewById(ResourceUtils.getIdId("rsdk_fw_acl_modify_pwd_ll", activity));
        safeLayout = (RelativeLayout) view.findViewById(ResourceUtils.getIdId("rsdk_fw_acl_account_safe_ll", activity));
        safePointsView = view.findViewById(ResourceUtils.getIdId("rsdk_fw_acl_account_safe_points_v", activity));
        return view;
    }

    public void setPresenter(AccountPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void showBindInfo(AccountInfo info) {

        int visibility;
        // When both bindings are present, the dot is hidden and BindState.faceVerified is set for
        // other code to read. Otherwise the dot shows only when BindState.checkComplete() is true.
        if(info != null && !TextUtils.isEmpty(info.mobile) && !TextUtils.isEmpty(info.idNumber)){
            safePointsView.setVisibility(View.GONE);
            BindState.faceVerified = true;
        }else {
            if (!BindState.checkComplete()) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            safePointsView.setVisibility(visibility);
        }
        hideLoading();
    }

    public void showBaseInfo(Coupon coupon) {
        // Stores the coupon's two JSON strings in MenuConfig static fields, which other code
        // shares; this page keeps no copy of its own.
        MenuConfig.insideJson = coupon.avatar;
        MenuConfig.outsideJson = coupon.nickname;
    }

    public void showExtraInfo(Address address) {
    }

    public void showReceipt(PasswordChangeEvent passwordChangeEvent) {
        hideLoading();
    }
    public void showMessage(String str) {
        showError2(str);
        presenter.onIdle();
    }
    public void onPasswordVerified(String fToken, String msg) {
        // The static fields are set before navigating, so they are in place when the change_pwd
        // page opens; fToken becomes the token and the flow is marked "Third".
        PasswordChangePage.verifyToken = fToken;
        PasswordChangePage.flowMode = "Third";
        openPage("change_pwd");
    }

    public void setLoading(boolean z) {
        hideLoading();
    }
    public void onPasswordChecked(boolean isEmpty, String password) {
        // false opens the change_pwd page; true hands password to the presenter to continue the
        // password change.
        if (!isEmpty) {
            openPage("change_pwd");
        }else {
            presenter.verifyPassword(password);
        }
    }
    protected void setupViews() {

        // The presenter is started before the views are filled and loadBindInfo is sent last;
        // the loading view shown at the end stays until showBindInfo or showReceipt calls hideLoading.
        presenter.onStart();
        nameText.setText(AccountConfig.uname);
        modifyPwdLayout.setOnClickListener(new PasswordClickListener(this));
        safeLayout.setOnClickListener(new SafeClickListener(this));
        // Third-party logins hide both the password row and the safeLayout row; otherwise both
        // rows show, and the dot is hidden when BindState.checkComplete() is false.
        if(AccountConfig.thirdPartyLogin){
            modifyPwdLayout.setVisibility(View.GONE);
            safeLayout.setVisibility(View.GONE);
        }else{
            modifyPwdLayout.setVisibility(View.VISIBLE);
            safeLayout.setVisibility(View.VISIBLE);
            if (!BindState.checkComplete()) {
                safePointsView.setVisibility(View.GONE);
            }
        }
        // The name row opens the profile page, which shows the nickname and avatar loaded here.
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(UserCenterNavigator.USER_DETAIL_PAGE);
            }
        });
        presenter.loadBaseInfo();
        presenter.loadBindInfo();
        showLoadingView();
    }

    public void showError(String str) {
        openPage("change_pwd");
    }

    public void showErrorDetail(String str, String str2) {
        // When checkComplete() is false the dot is always hidden; when it is true the dot is shown
        // only for the "BIND_INFO" code and otherwise left as it was. The message str2 is shown in
        // every case.
        if (!BindState.checkComplete()) {
            safePointsView.setVisibility(View.GONE);
        } else if (str.equals("BIND_INFO")) {
            safePointsView.setVisibility(View.VISIBLE);
        }

        showError2(str2);
    }
    public void onDestroy() {
        presenter.onStop();
    }
    public void showHint(String message) {
        openPage("change_pwd");
    }
}
