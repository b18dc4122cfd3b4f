/*
 * Hosts the whole login flow in one dialog. onCreateView inflates the layout, finds the notice
 * bar, content area and back and close buttons, then builds a LoginPageManager over the content
 * area and loads the first page. setUiBeforeShow sizes the dialog, decides whether the back button
 * shows, and wires the click, key and cancel listeners. The controller's currentPage string drives
 * both handleBack and the back button's visibility, together with allowSwitch, switchAccount and
 * the saved user list from AccountPrefs. Every method that touches the controller or the buttons
 * depends on onCreateView having run first.
 */
package com.ck.module.login;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ck.framework.channel.NoticeInfo;
import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.login.model.UserInfo;
import com.ck.module.track.TrackManager;

import java.util.ArrayList;

public class LoginDialog extends BaseDialog<LoginDialog> {

    /**
     * Root of the inflated layout; every view below is looked up inside it, so it must be inflated
     * before any lookup.
     */
    private View contentView;

    private RelativeLayout noticeLayout;
    private RelativeLayout contentLayout;
    private TextView noticeText;
    private ImageButton backButton;
    private ImageButton closeButton;
    /**
     * Package-private so LoginBackClickListener can read currentPage and change pages; it stays
     * null until onCreateView, and dismiss tears down its pages.
     */
    LoginPageManager controller;

    /**
     * Picks which back-navigation rules handleBack, the back button and the visibility logic apply
     * on the main_login page.
     */
    public boolean allowSwitch = true;
    /**
     * Stays empty unless the four-argument constructor supplies it; when allowSwitch is true, a
     * non-empty value is what lets back leave main_login for the switch page.
     */
    String switchAccount = "";
    /**
     * Kept until onCreateView hands it to reloadPage, because the controller does not exist yet
     * when the constructor runs.
     */
    private String initialPage;

    public LoginDialog(Activity activity, String page, boolean allowSwitch) {
        super(activity, false);
        initialPage = page;
        this.allowSwitch = allowSwitch;
    }

    /**
     * Differs from the three-argument form only in setting switchAccount, which changes back
     * behaviour on main_login.
     */
    public LoginDialog(Activity mActivity, String mPage, boolean allowSwitch, String account) {
        super(mActivity, false);
        this.initialPage = mPage;
        this.allowSwitch = allowSwitch;
        this.switchAccount = account;
    }

    // Goes back from the current page; returns false when there is no page to go back to.
    final boolean handleBack() {
        // The agreement and privacy pages return to whatever page UserAgreementView.backPage
        // names, whatever allowSwitch holds.
        if (this.controller.currentPage.equals("agreement")) {
            this.controller.showPage(com.ck.module.login.ui.UserAgreementView.backPage);
            return true;
        } else if (this.controller.currentPage.equals("privacy_policy")) {
            this.controller.showPage(com.ck.module.login.ui.UserAgreementView.backPage);
            return true;
        }
        if (allowSwitch) {
            // With allowSwitch, main_login is left only when a switch account was given; otherwise
            // it falls through to the shared checks, none of which match main_login, so the method
            // returns false.
            if ((this.controller.currentPage.equals("main_login")) && (!TextUtils.isEmpty(this.switchAccount))) {
                TrackManager.nodeLog(this.mContext, "click_login_home_return");
                // With no saved users there is no switch page to go to, so false is returned and
                // back is left unhandled.
                if ((AccountPrefs.loadUsers(this.mContext) == null) || (AccountPrefs.loadUsers(this.mContext).isEmpty())) {
                    return false;
                }
                this.controller.reloadPage("switch");
                return true;
            }
            if (this.controller.currentPage.equals("account")) {
                TrackManager.nodeLog(this.mContext, "click_accountreg_return");
                this.controller.showPage("main_login");
                return true;
            }
            if (this.controller.currentPage.equals("rastar_login")) {
                TrackManager.nodeLog(this.mContext, "click_rastar_account_return");
                this.controller.showPage("main_login");
                return true;
            }
            if (this.controller.currentPage.equals("pwdMain")) {
                TrackManager.nodeLog(this.mContext, "click_forget_account_return");
                this.controller.showPage("rastar_login");

                return true;
            }
        }
        // Without allowSwitch, main_login goes to the switch page whenever at least one saved user
        // exists, whatever switchAccount holds; the other pages map as in the branch above.
        if (!allowSwitch) {
            if (this.controller.currentPage.equals("main_login")) {
                TrackManager.nodeLog(this.mContext, "click_login_home_return");
                if ((AccountPrefs.loadUsers(this.mContext) == null) || (AccountPrefs.loadUsers(this.mContext).isEmpty())) {
                    return false;
                }
                this.controller.reloadPage("switch");
                return true;
            }
            if (this.controller.currentPage.equals("account")) {
                TrackManager.nodeLog(this.mContext, "click_accountreg_return");
                this.controller.showPage("main_login");
                return true;
            }
            if (this.controller.currentPage.equals("pwdMain")) {
                TrackManager.nodeLog(this.mContext, "click_forget_account_return");
                this.controller.showPage("rastar_login");
                return true;
            }
            if (this.controller.currentPage.equals("rastar_login")) {
                TrackManager.nodeLog(this.mContext, "click_rastar_account_return");
                this.controller.showPage("main_login");
                return true;
            }
        }
        // Shared by both modes: the rastar check and set steps fall back to pwdMain, the phone
        // ones to find_pwd, and platform_login to main_login.
        if (this.controller.currentPage.equals("pwdCheck_rastar")) {
            TrackManager.nodeLog(this.mContext, "click_forget_verification_return");
            this.controller.showPage("pwdMain");
            return true;
        }
        // The only transition here that logs no tracking event.
        if (this.controller.currentPage.equals("pwdCheck_phone")) {
            this.controller.showPage("find_pwd");
            return true;
        }
        if (this.controller.currentPage.equals("pwdSet_phone")) {
            TrackManager.nodeLog(this.mContext, "click_forget_setup_return");
            this.controller.showPage("find_pwd");
            return true;
        }
        if (this.controller.currentPage.equals("pwdSet_rastar")) {
            TrackManager.nodeLog(this.mContext, "click_forget_setup_return");

            this.controller.showPage("pwdMain");
            return true;
        }
        if (this.controller.currentPage.equals("platform_login")) {
            TrackManager.nodeLog(this.mContext, "click_polymerization_return");
            this.controller.showPage("main_login");
            return true;
        }
        // Any other page, such as switch, find_pwd or authcode, is reported as not handled.
        return false;
    }

    /**
     * Starts the back button visible, then each rule below may hide it, so the last matching rule
     * wins. Example: with allowSwitch true, page main_login and an empty switchAccount, it ends
     * GONE; with switchAccount set and two saved users, it stays VISIBLE.
     */
    public void updateBackVisibility(String page) {
        ArrayList<UserInfo> users = AccountPrefs.loadUsers(this.mContext);
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.backButton.setVisibility(View.VISIBLE);
        if (this.allowSwitch && page.equals("main_login")) {
            if (!TextUtils.isEmpty(this.switchAccount) && users != null && !users.isEmpty()) {
                this.backButton.setVisibility(View.VISIBLE);
            } else {
                this.backButton.setVisibility(View.GONE);
            }
        }
        if (page.equals("switch")) {
            this.backButton.setVisibility(View.GONE);
        }
        // Without allowSwitch, main_login hides back only when nothing is saved, which matches
        // handleBack returning false in that case.
        if (!this.allowSwitch && page.equals("main_login") && (users == null || users.isEmpty())) {
            this.backButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss and needs the controller, so it relies on onCreateView having
        // run.
        this.controller.destroyAllPages();
    }

    @Override
    public View onCreateView() {
        // Layout and view ids are looked up from resource names, so these strings must match the
        // names used in the layout resources.
        this.contentView = LayoutInflater.from(this.mContext).inflate(ResourceUtils.getLayoutId("cksdk_user_main_layout", mContext), null);
        this.noticeLayout = ((RelativeLayout) this.contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ml_notice_rl", this.mContext)));
        this.contentLayout = ((RelativeLayout) this.contentView.findViewById(ResourceUtils.getIdId("rsdk_user_ml_content_rl", this.mContext)));
        this.noticeText = ((TextView) this.contentView.findViewById(ResourceUtils.getIdId("rdsk_user_ml_notice_tv", this.mContext)));
        this.backButton = ((ImageButton) this.contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_back_ibtn", this.mContext)));
        this.closeButton = ((ImageButton) this.contentView.findViewById(ResourceUtils.getIdId("rsdk_user_fpm_close_ibtn", this.mContext)));
        // The controller gets this dialog and the content area, and the first page is loaded here,
        // before setUiBeforeShow reads controller.currentPage.
        this.controller = new LoginPageManager((Activity) this.mContext, this, this.contentLayout);
        this.controller.reloadPage(this.initialPage);

        return this.contentView;
    }

    @Override
    public void setUiBeforeShow() {
        // Portrait passes 0.85. Landscape takes the larger of 85% of screen height and 355 dp,
        // divided by screen width. Example: a height of 1080 px gives 918, and 355 dp at density 3
        // gives 1065, so 1065 / 2340 ≈ 0.455 is passed to widthScale.
        if (this.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthScale(0.85f);
        } else {
            widthScale(
                    ((ScreenUtil.getScreenHeight(mContext) * 0.85 > DensityUtil.dp2px(mContext, 355.0F))
                            ? (float) (ScreenUtil.getScreenHeight(mContext) * 0.85)
                            : DensityUtil.dp2px(mContext, 355.0F))
                            / ScreenUtil.getScreenWidth(mContext)
            );
        }

        // Close is always shown. Back follows rules close to updateBackVisibility, with two
        // differences: an empty saved user list hides back on every page, and the allowSwitch
        // check on main_login looks only at switchAccount.
        this.backButton.setVisibility(View.VISIBLE);
        this.closeButton.setVisibility(View.VISIBLE);
        if (allowSwitch && this.controller.currentPage.equals("main_login")) {
            if (!TextUtils.isEmpty(this.switchAccount)) {
                backButton.setVisibility(View.VISIBLE);
            } else {
                backButton.setVisibility(View.GONE);
            }
        }
        if (controller.currentPage.equals("switch")) {
            backButton.setVisibility(View.GONE);
        }
        ArrayList<UserInfo> users = AccountPrefs.loadUsers(mContext);
        if (users == null || users.isEmpty()) {
            backButton.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new LoginBackClickListener(this));
        closeButton.setOnClickListener(new LoginCancelClickListener(this));
        // Touching outside never closes the dialog, but cancelling stays allowed; key presses
        // reach LoginKeyListener first, and a cancel reaches LoginCancelListener.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setOnKeyListener(new LoginKeyListener(this));
        setOnCancelListener(new LoginCancelListener(this));
        // The notice bar shows only when both noticeText and noticeUrl are non-empty. The text is
        // repeated five times with spaces, and the view is selected, which a TextView needs for
        // marquee scrolling; a tap goes to NewsClickListener.
        if ((!TextUtils.isEmpty(NoticeInfo.noticeText)) && (!TextUtils.isEmpty(NoticeInfo.noticeUrl))) {
            this.noticeLayout.setVisibility(View.VISIBLE);
            this.noticeText.setText(NoticeInfo.noticeText + "     " + NoticeInfo.noticeText + "     " + NoticeInfo.noticeText + "      " + NoticeInfo.noticeText + "     " + NoticeInfo.noticeText);
            this.noticeText.setSelected(true);
            this.noticeLayout.setOnClickListener(new NewsClickListener(this));
            return;
        }
        // Reached when either notice value is empty.
        this.noticeLayout.setVisibility(View.GONE);

    }

}
