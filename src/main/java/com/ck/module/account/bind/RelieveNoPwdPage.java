/*
 * Screen in the association-removal flow whose only action is setting a password. The button
 * passes the static pwdToken to the SecurityPresenter's verifyPassword. The reply arrives in
 * openScreenWith, which hands the token to PasswordChangePage in "Third" mode and navigates to
 * change_pwd. The other MainPresenter callbacks do nothing here.
 */
package com.ck.module.account.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.floatball.UserCenterNavigator;
import com.ck.module.account.listener.MainPresenter;
import com.ck.module.account.listener.MenuView;
import com.ck.module.account.model.AccountInfo;
import com.ck.module.account.presenter.SecurityPresenter;
import com.ck.module.account.base.BaseAccountPage;

public class RelieveNoPwdPage extends BaseAccountPage implements MainPresenter {
    /**
     * Read when the set-password button is clicked and cleared in onDestroy. It must be assigned
     * before the click, or null goes to the presenter.
     */
    public static String pwdToken;
    MenuView presenter;
    private RelativeLayout backLayout;
    private TextView titleText;
    private TextView setPwdButton;

    public RelieveNoPwdPage(UserCenterNavigator userCenterNavigator) {
        super(userCenterNavigator);
        setPresenter(new SecurityPresenter(this.activity, this));
    }

    private void navigate(String screen) {
        UserCenterNavigator center = (UserCenterNavigator) this.host;
        center.navigateTo(screen);
    }

    @Override
    protected View createContentView() {
        View relieveNotPwdLayout = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_account_relieve_not_set_pwd", this.activity), null);
        this.backLayout = (RelativeLayout) relieveNotPwdLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", this.activity));
        this.titleText = (TextView) relieveNotPwdLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", this.activity));
        this.setPwdButton = (Button) relieveNotPwdLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_account_relieve_set_pwd", this.activity));
        return relieveNotPwdLayout;
    }

    @Override
    public void setPresenter(MenuView view) {
        this.presenter = view;
    }

    @Override
    public void openPlan(AccountInfo accountInfo) {
    }

    @Override
    public void openScreen(String msg) {
    }

    @Override
    public void openScreenWith(String token, String warning) {
        // Only the token is passed on; the warning argument is ignored. PasswordChangePage's
        // static fields are set before navigate, so they are in place when change_pwd opens.
        PasswordChangePage.verifyToken = token;
        PasswordChangePage.flowMode = "Third";
        navigate("change_pwd");
    }

    @Override
    public void setScreenEnabled(boolean enabled, String token) {
    }

    @Override
    protected void setupViews() {
        // Attaching first makes the presenter live before the button listener can fire; onDestroy
        // undoes it.
        this.presenter.onStart();
        this.backLayout.setVisibility(View.VISIBLE);
        this.backLayout.setOnClickListener(new RelieveNoPwdBackListener(this));
        this.titleText.setText(ResourceUtils.getStringId("rsdk_fw_account_associated", this.activity));
        this.setPwdButton.setOnClickListener(new RelieveNoPwdSetPwdListener(this));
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
        // Clearing pwdToken keeps a later instance from reusing this token.
        pwdToken = null;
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
    }

    @Override
    public void showBanner(String show) {
    }
}
