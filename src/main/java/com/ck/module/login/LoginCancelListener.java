/*
 * Reacts to the login dialog being cancelled. It logs a tracking event named after the page the
 * dialog's controller currently shows, then clears the login manager's switch-mode and in-progress
 * flags and reports the cancellation through one of the manager's two callbacks. The dialog's
 * allowSwitch flag picks the callback: true sends the cancel to the login callback, false sends it
 * to the switch callback.
 */
package com.ck.module.login;

import android.content.DialogInterface;

import com.ck.module.track.TrackManager;

class LoginCancelListener implements DialogInterface.OnCancelListener {

    final LoginDialog dialog;

    LoginCancelListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        // 登录首页 关闭
        if (this.dialog.controller.currentPage.equals("main_login")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_login_home_close");
        }

        // 验证码 登录选框 关闭
        if (this.dialog.controller.currentPage.equals("authcode")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_verification_code_login_close");
        }

        // 密码 登录选框 关闭
        if (this.dialog.controller.currentPage.equals("pwd_phone_login")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_password_login_close");
        }

        // 平台账号 登录选框 关闭
        if (this.dialog.controller.currentPage.equals("rastar_login")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_rastar_account_close");
        }

        // 账号 关闭
        if (this.dialog.controller.currentPage.equals("account")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_accountreg_close");
        }

        // 密码 关闭
        if (this.dialog.controller.currentPage.equals("pwdMain")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_forget_account_close");
        }

        // 找回密码 验证 关闭
        if (this.dialog.controller.currentPage.equals("pwdCheck_rastar")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_forget_verification_close");
        }

        // 找回密码 点击X
        if (this.dialog.controller.currentPage.equals("pwdSet_phone") || this.dialog.controller.currentPage.equals("pwdSet_rastar")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_forget_setup_close");
        }

        // 切换账号 关闭
        if (this.dialog.controller.currentPage.equals("switch")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_change_close");
        }
        // 聚合选框 关闭
        if (this.dialog.controller.currentPage.equals("platform_login")) {
            TrackManager.nodeLog(this.dialog.mContext, "click_polymerization_close");
        }

        // Both branches clear the same two flags before calling back, so the manager is idle again
        // by the time either callback runs.
        if (this.dialog.allowSwitch) {
            LoginManager.getInstance().setSwitchMode(false);
            LoginManager.getInstance().setLoginInProgress(false);
            LoginManager.getInstance().loginCallback.onCancel("登录取消！");
        } else {
            LoginManager.getInstance().setSwitchMode(false);
            LoginManager.getInstance().setLoginInProgress(false);
            LoginManager.getInstance().switchCallback.onCancel("切换账号取消!");
        }
    }
}
