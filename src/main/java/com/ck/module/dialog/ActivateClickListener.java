/*
 * Reads ActiveDialog's input field on click, trims it and passes the code to verifyCode.
 */
package com.ck.module.dialog;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.DialogUtil;

class ActivateClickListener implements View.OnClickListener {
    final ActiveDialog owner;
    ActivateClickListener(ActiveDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        String activeCode = this.owner.inputField.getText().toString().trim();
        // Blank or whitespace-only input shows a prompt for the code instead of calling
        // verifyCode.
        if (TextUtils.isEmpty(activeCode)) {
            DialogUtil.showToast(this.owner.mContext, "请输入您的内测资格码！");
            return;
        }
        this.owner.verifyCode(activeCode);
    }
}
