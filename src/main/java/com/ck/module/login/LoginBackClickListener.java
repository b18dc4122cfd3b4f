/*
 * Turns a click on the back button into a page change, based on the dialog's current page. It
 * reads allowSwitch, switchAccount and the controller straight from LoginDialog's package-private
 * fields. Each matching page logs a tracking event where one is defined, moves to its parent page
 * and returns; unmatched pages do nothing. The mapping overlaps handleBack but is not the same: it
 * adds the authcode, pwd_phone_login and find_pwd chain, leaves out the agreement and privacy
 * pages, and never checks saved users before going to the switch page.
 */
package com.ck.module.login;

import android.text.TextUtils;
import android.view.View;

import com.ck.module.track.TrackManager;

class LoginBackClickListener implements android.view.View.OnClickListener {
    /**
     * Its controller is non-null by the time a click can arrive, because setUiBeforeShow reads
     * controller.currentPage before attaching this listener.
     */
    final LoginDialog dialog;

    LoginBackClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.allowSwitch) {
            // With allowSwitch and no switch account, main_login matches nothing here or in the
            // shared checks below, so the click does nothing.
            if ((dialog.controller.currentPage.equals("main_login")) && (!TextUtils.isEmpty(dialog.switchAccount))) {
                TrackManager.nodeLog(dialog.mContext, "click_login_home_return");
                dialog.controller.reloadPage("switch");
                return;

            } else if (dialog.controller.currentPage.equals("account")) {
                TrackManager.nodeLog(dialog.mContext, "click_accountreg_return");
                dialog.controller.showPage("main_login");
                return;

            } else if (dialog.controller.currentPage.equals("rastar_login")) {
                TrackManager.nodeLog(dialog.mContext, "click_rastar_account_return");
                dialog.controller.showPage("main_login");
                return;

            } else if (dialog.controller.currentPage.equals("pwdMain")) {
                TrackManager.nodeLog(dialog.mContext, "click_forget_account_return");
                dialog.controller.showPage("rastar_login");
                return;

            } else if (dialog.controller.currentPage.equals("authcode")) {
                TrackManager.nodeLog(dialog.mContext, "click_verification_code_login_return");
                dialog.controller.showPage("main_login");
                return;

            } else if (dialog.controller.currentPage.equals("pwd_phone_login")) {
                TrackManager.nodeLog(dialog.mContext, "click_password_login_return");
                dialog.controller.showPage("authcode");
                return;

            } else if (dialog.controller.currentPage.equals("find_pwd")) {
                dialog.controller.showPage("pwd_phone_login");
                return;
            }
        }
        // Without allowSwitch, main_login always reloads the switch page; the remaining cases
        // repeat the mapping above.
        if (!dialog.allowSwitch) {
            if (dialog.controller.currentPage.equals("main_login")) {
                TrackManager.nodeLog(dialog.mContext, "click_login_home_return");
                dialog.controller.reloadPage("switch");
                return;

            } else if (dialog.controller.currentPage.equals("account")) {
                TrackManager.nodeLog(dialog.mContext, "click_accountreg_return");
                dialog.controller.showPage("main_login");
                return;

            } else if (dialog.controller.currentPage.equals("pwdMain")) {
                TrackManager.nodeLog(dialog.mContext, "click_forget_account_return");
                dialog.controller.showPage("rastar_login");
                return;

            } else if (dialog.controller.currentPage.equals("rastar_login")) {
                TrackManager.nodeLog(dialog.mContext, "click_rastar_account_return");
                dialog.controller.showPage("main_login");
                return;

            } else if (dialog.controller.currentPage.equals("authcode")) {
                TrackManager.nodeLog(dialog.mContext, "click_verification_code_login_return");
                dialog.controller.showPage("main_login");
                return;

            } else if (dialog.controller.currentPage.equals("pwd_phone_login")) {
                TrackManager.nodeLog(dialog.mContext, "click_password_login_return");
                dialog.controller.showPage("authcode");
                return;

            } else if (dialog.controller.currentPage.equals("find_pwd")) {
                dialog.controller.showPage("pwd_phone_login");
                return;

            }
        }
        // Shared by both modes: the rastar check and set pages fall back to pwdMain, the phone
        // ones to find_pwd, and platform_login to main_login.
        if (dialog.controller.currentPage.equals("pwdCheck_rastar")) {
            TrackManager.nodeLog(dialog.mContext, "click_forget_verification_return");
            dialog.controller.showPage("pwdMain");
            return;

        } else if (dialog.controller.currentPage.equals("pwdCheck_phone")) {
            dialog.controller.showPage("find_pwd");
            return;

        } else if (dialog.controller.currentPage.equals("pwdSet_phone")) {
            TrackManager.nodeLog(dialog.mContext, "click_forget_setup_return");
            dialog.controller.showPage("find_pwd");
            return;

        } else if (dialog.controller.currentPage.equals("pwdSet_rastar")) {
            TrackManager.nodeLog(dialog.mContext, "click_forget_setup_return");
            dialog.controller.showPage("pwdMain");
            return;

        } else if (dialog.controller.currentPage.equals("platform_login")) {
            TrackManager.nodeLog(dialog.mContext, "click_polymerization_return");
            dialog.controller.showPage("main_login");
            return;

        } else {
            return;
        }
    }
}
