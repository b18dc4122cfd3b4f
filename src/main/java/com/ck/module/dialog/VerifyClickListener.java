/*
 * Handles the verify button. It reads and trims the name and ID number and stops with a toast at
 * the first empty one; in verify mode "2" it also requires the phone and the SMS code. Valid input
 * goes to IdVerifyDialog.verifyIdentityWithPhone, and a tracking node is logged.
 */
package com.ck.module.dialog;

import android.text.TextUtils;
import android.view.View;

import com.ck.module.account2.AccountConfig;
import com.ck.module.track.TrackManager;

class VerifyClickListener implements View.OnClickListener {
    final IdVerifyDialog dialog;

    VerifyClickListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String realName = this.dialog.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            this.dialog.showToast("请输入您的姓名！");
            return;
        }
        String idNumber = this.dialog.idInput.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            this.dialog.showToast("请输入您的身份证号！");
            return;
        }
        // Phone and code stay null unless verifyType is "2", so the other mode submits only name
        // and ID.
        String phone = null;
        String authCode = null;
        if (AccountConfig.verifyType.equals("2")) {
            phone = this.dialog.phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                this.dialog.showToast("请输入您的手机！");
                return;
            }
            authCode = this.dialog.authCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(authCode)) {
                this.dialog.showToast("请输入您的手机验证码！");
                return;
            }
        }

        this.dialog.verifyIdentityWithPhone(realName, idNumber, AccountConfig.verifyType, phone, authCode);
        // The node is logged when the request starts, not when it succeeds; the result arrives
        // later in VerifySubmitCallback.
        TrackManager.nodeLog(this.dialog.mContext, "ball_real_button_submit_new");
    }
}
