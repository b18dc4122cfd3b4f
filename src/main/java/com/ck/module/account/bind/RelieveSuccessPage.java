/*
 * Final screen of the association-removal flow. Its back area and confirm button both call
 * returnToAssociated, which trims the navigator's page stack and reopens account_associated, so
 * both buttons end the same way. The SecurityPresenter is attached in setupViews and detached in
 * onDestroy. None of the MainPresenter callbacks do anything on this page.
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

public class RelieveSuccessPage extends BaseAccountPage implements MainPresenter {
    /**
     * Private, unlike the other pages' presenter fields, since neither listener here touches the
     * presenter.
     */
    private MenuView presenter;
    private RelativeLayout backLayout;
    private TextView titleText;
    private TextView confirmButton;

    public RelieveSuccessPage(UserCenterNavigator userCenterNavigator) {
        super(userCenterNavigator);
        setPresenter(new SecurityPresenter(this.activity, this));
    }

    /**
     * Pops exactly three entries from the navigator's pageStack before navigating to
     * account_associated. The count assumes at least three entries are present at this point. If
     * the flow leading here stacks a different number of pages, this count has to match it.
     */
    final void returnToAssociated() {
        UserCenterNavigator center = (UserCenterNavigator) this.host;
        center.pageStack.pop();
        center = (UserCenterNavigator) this.host;
        center.pageStack.pop();
        center = (UserCenterNavigator) this.host;
        center.pageStack.pop();
        navigate("account_associated");
    }

    private void navigate(String screen) {
        UserCenterNavigator center = (UserCenterNavigator) this.host;
        center.navigateTo(screen);
    }

    @Override
    protected View createContentView() {
        View relieveSuccessLayout = LayoutInflater.from(this.activity).inflate(ResourceUtils.getLayoutId("cksdk_fw_account_relieve_success", this.activity), null);
        this.backLayout = (RelativeLayout) relieveSuccessLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", this.activity));
        this.titleText = (TextView) relieveSuccessLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", this.activity));
        this.confirmButton = (Button) relieveSuccessLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_account_relieve_confirm", this.activity));
        return relieveSuccessLayout;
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
    }

    @Override
    public void setScreenEnabled(boolean enabled, String token) {
    }

    @Override
    protected void setupViews() {
        // The presenter attached here is released in onDestroy; this page calls no other presenter
        // method.
        this.presenter.onStart();
        this.backLayout.setVisibility(View.VISIBLE);
        this.backLayout.setOnClickListener(new RelieveSuccessBackListener(this));
        this.titleText.setText(ResourceUtils.getStringId("rsdk_fw_account_associated", this.activity));
        this.confirmButton.setOnClickListener(new RelieveSuccessConfirmListener(this));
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
    }

    @Override
    public void showBanner(String show) {
    }
}
