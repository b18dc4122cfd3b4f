/*
 * Handles the get-code button. It requires a trimmed name, ID number and phone, showing a toast at
 * the first empty one, then submits them through IdVerifyDialog.verifyIdentity. The SMS code is
 * requested only after that succeeds, when VerifyIdCallback calls requestAuthCode with the same
 * phone.
 */
package com.ck.module.dialog;

import android.text.TextUtils;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final IdVerifyDialog dialog;

    SubmitClickListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String trim = dialog.nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            dialog.showToast("请输入您的姓名！");
            return;
        }
        String trim2 = dialog.idInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim2)) {
            dialog.showToast("请输入您的身份证号！");
            return;
        }
        String trim3 = dialog.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim3)) {
            dialog.showToast("请输入您的手机号！");
            return;
        }
        dialog.verifyIdentity(trim, trim2, trim3);
    }
}
