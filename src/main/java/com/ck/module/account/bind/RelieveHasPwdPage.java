/*
 * Confirmation screen for removing the link between a T2 account and a third-party login. Before
 * the page sets up, its static fields must hold the login type and accounts. setupViews builds the
 * warning texts from them and wires the back and submit listeners. The submit listener passes
 * accountId to the SecurityPresenter through unbindThirdParty. When refresh is invoked, it logs a
 * tracking node and navigates to account_relieve_success. onDestroy wipes the static fields and
 * detaches the presenter.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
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
import com.ck.module.track.TrackManager;

public class RelieveHasPwdPage extends BaseAccountPage implements MainPresenter {
    /**
     * loginType is compared with this constant. Any other value, including the reset value 0,
     * takes the same path as LOGIN_TYPE_WECHAT.
     */
    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_WECHAT = 2;

    /**
     * These static handoff fields are read by setupViews and RelieveHasPwdSubmitListener and
     * cleared by onDestroy, so they must be assigned before this page sets up its views. Because
     * they are static, they outlive any one page instance.
     */
    public static int loginType;
    public static String t2Account;
    public static String accountId;
    public static String thirdPartyAccount;
    /**
     * Assigned through setPresenter. setupViews, onDestroy and the submit listener all dereference
     * it, so it must be set before any of them runs. It is package-visible so the submit listener
     * can reach it.
     */
    MenuView presenter;
    private RelativeLayout backLayout;
    private TextView titleText;
    private TextView tips1Text;
    private TextView tips2Text;
    private TextView relieveButton;

    public RelieveHasPwdPage(UserCenterNavigator userCenterNavigator) {
        super(userCenterNavigator);
        setPresenter(new SecurityPresenter(this.activity, this));
    }

    private void navigate(String screen) {
        UserCenterNavigator center = (UserCenterNavigator) this.host;
        center.navigateTo(screen);
    }

    @Override
    protected View createContentView() {
        View relieveHasLayout = LayoutInflater.from(this.activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_account_relieve_has_set_pwd", this.activity), null);
        this.backLayout = (RelativeLayout) relieveHasLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_header_back_rl", this.activity));
        this.titleText = (TextView) relieveHasLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_header_title_tv", this.activity));
        this.tips1Text = (TextView) relieveHasLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_account_relieve_tips1", this.activity));
        this.tips2Text = (TextView) relieveHasLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_account_relieve_tips2", this.activity));
        this.relieveButton = (Button) relieveHasLayout.findViewById(ResourceUtils.getIdId("rsdk_fw_account_relieve_right_now", this.activity));
        return relieveHasLayout;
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
        this.presenter.onStart();
        this.backLayout.setVisibility(View.VISIBLE);
        this.backLayout.setOnClickListener(new RelieveHasPwdBackListener(this));
        this.titleText.setText(ResourceUtils.getStringId("rsdk_fw_account_associated", this.activity));
        // Four texts are possible: loginType 1 picks one pair of formats and any other value picks
        // the other pair. Within a pair, an empty thirdPartyAccount selects the format with only
        // one placeholder. Example: loginType 1 with a null thirdPartyAccount formats only
        // t2Account.
        if (loginType == LOGIN_TYPE_QQ) {
            if (!TextUtils.isEmpty(thirdPartyAccount)) {
                this.tips1Text.setText(String.format("\u5c06\u4f1a\u89e3\u9664T2\u8d26\u53f7\uff08%s\uff09\u4e0eQQ\uff08%s\uff09\u4e4b\u95f4\u7684\u5173\u8054\uff0c\u89e3\u9664\u540e\u5c06\u4e0d\u80fd\u518d\u901a\u8fc7\u8be5QQ\u767b\u5f55\u8be5\u8d26\u53f7\u3002", t2Account, thirdPartyAccount));
            } else {
                this.tips1Text.setText(String.format("\u5c06\u4f1a\u89e3\u9664T2\u8d26\u53f7\uff08%s\uff09\u4e0eQQ\u4e4b\u95f4\u7684\u5173\u8054\uff0c\u89e3\u9664\u540e\u5c06\u4e0d\u80fd\u518d\u901a\u8fc7\u8be5QQ\u767b\u5f55\u8be5\u8d26\u53f7\u3002", t2Account));
            }
        } else if (!TextUtils.isEmpty(thirdPartyAccount)) {
            this.tips1Text.setText(String.format("\u5c06\u4f1a\u89e3\u9664T2\u8d26\u53f7\uff08%s\uff09\u4e0e\u5fae\u4fe1\uff08%s\uff09\u4e4b\u95f4\u7684\u5173\u8054\uff0c\u89e3\u9664\u540e\u5c06\u4e0d\u80fd\u518d\u901a\u8fc7\u8be5\u5fae\u4fe1\u767b\u5f55\u8be5\u8d26\u53f7\u3002", t2Account, thirdPartyAccount));
        } else {
            this.tips1Text.setText(String.format("\u5c06\u4f1a\u89e3\u9664T2\u8d26\u53f7\uff08%s\uff09\u4e0e\u5fae\u4fe1\u4e4b\u95f4\u7684\u5173\u8054\uff0c\u89e3\u9664\u540e\u5c06\u4e0d\u80fd\u518d\u901a\u8fc7\u8be5\u5fae\u4fe1\u767b\u5f55\u8be5\u8d26\u53f7\u3002", t2Account));
        }
        // The second tip always names t2Account, whatever the login type. A null t2Account is
        // formatted as the text "null".
        this.tips2Text.setText(String.format("*\u8bf7\u7262\u8bb0T2\u8d26\u53f7\uff08%s\uff09\u7684\u8d26\u53f7\u4e0e\u5bc6\u7801\u3002", t2Account));
        this.relieveButton.setOnClickListener(new RelieveHasPwdSubmitListener(this));
    }

    @Override
    public void refresh() {
        // The tracking node depends on loginType, using the same 1-versus-other split as
        // setupViews. After logging, the method always moves on to the success screen.
        if (loginType == LOGIN_TYPE_QQ) {
            TrackManager.nodeLog(this.activity, "account_safe_openlogin_removeDone_qq_index");
        } else {
            TrackManager.nodeLog(this.activity, "account_safe_openlogin_removeDone_weixin_index");
        }
        navigate("account_relieve_success");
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
        // Resetting the statics keeps a later instance from showing this account's data. loginType
        // 0 would then fall into the non-1 branches.
        loginType = 0;
        t2Account = null;
        accountId = null;
        thirdPartyAccount = null;
        this.presenter.onEnd();
    }

    @Override
    public void showTab(String msg) {
    }

    @Override
    public void showBadge(String enable) {
        if (!TextUtils.isEmpty(enable)) {
            // Only non-empty messages reach showError2; null or empty input is ignored.
            showError2(enable);
        }
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showBanner(String show) {
    }
}
