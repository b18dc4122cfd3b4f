/*
 * Validates IdVerifyDialog2's fields when verify is tapped, and submits them only if both are
 * non-blank.
 */
package com.ck.module.dialog;

import android.text.TextUtils;
import android.view.View;

class VerifyClickListener2 implements View.OnClickListener {

    final IdVerifyDialog2 dialog;

    VerifyClickListener2(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so whitespace-only text that enabled the button still stops here with a prompt
        // for the name.
        String userName = dialog.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            dialog.showToast("请输入您的姓名！");
            return;
        }

        String userCode = dialog.idInput.getText().toString().trim();
        if (TextUtils.isEmpty(userCode)) {
            dialog.showToast("请输入您的身份证号！");
            return;
        }

        // This dialog collects no phone, auth code or agreement, so all three are sent as null.
        String mobile = null;
        String smsCode = null;
        String protocolUrl = null;
        dialog.submitVerify(userName, userCode, mobile, smsCode, protocolUrl);
    }
}
