/*
 * Validates the two password entries on ResetPasswordView. When they match, it sends the account
 * name, the password and the ticket to the presenter, then records the password for saving on
 * success.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.module.track.TrackManager;

class ResetConfirmListener implements View.OnClickListener {
    final ResetPasswordView owner;

    ResetConfirmListener(ResetPasswordView owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden only when JsonUtils.canProceed allows it. Validation runs either
        // way.
        if (JsonUtils.canProceed()) {
            InputUtil.hideKeyboard(this.owner.activity,this.owner.confirmButton);
        }
        String oldPwd = this.owner.oldPwdEdit.getText().toString().trim();
        String newPwd = this.owner.newPwdEdit.getText().toString().trim();
        // Checks run in order: empty first entry, empty second entry, then mismatch. Each reports
        // a toast through onBindBack, asking for the new password, asking to repeat it, or saying
        // they differ. Entries are trimmed, so " abc" and "abc" count as equal.
        if (TextUtils.isEmpty(oldPwd)) {
            this.owner.onBindBack("请输入您的新密码！");
        } else if (TextUtils.isEmpty(newPwd)) {
            this.owner.onBindBack("请再次输入您的密码！");
        } else if (!oldPwd.equals(newPwd)) {
            this.owner.onBindBack("两次输入的密码不一致！");
        } else {
            TrackManager.nodeLog(this.owner.activity, "click_forget_setup_revise");
            // result is not used
            this.owner.host.currentPage.equals("pwdSet_phone");
            this.owner.presenter.onBindResult(ResetPasswordView.accountName, oldPwd, ResetPasswordView.ticket);
            // Stored after the call, so onBindStep can save this password when the presenter
            // reports success.
            this.owner.pendingPassword = oldPwd;
            this.owner.showLoading();
        }
    }
}
