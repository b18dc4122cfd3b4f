/*
 * Checks the typed amount when confirm is pressed and passes the accepted text to the listener
 * before closing the dialog; a rejected value shows a toast and leaves the dialog open.
 */
package com.ck.module.pay;

import android.view.View;

import com.ck.framework.util.DialogUtil;

class PaySelectMoneyConfirmListener implements View.OnClickListener {

    final PaySelectMoneyDialog dialog;

    PaySelectMoneyConfirmListener(PaySelectMoneyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String money = dialog.moneyInput.getText().toString().trim();
        int moneyNum;

        try {
            // Empty text, or a value beyond int range such as 99999999999, fails here and shows
            // the first toast.
            moneyNum = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            DialogUtil.showToast(dialog.mContext, "请输入正常金额！");
            return;
        }
        if (moneyNum == 0) {
            DialogUtil.showToast(dialog.mContext, "当前金额为0！");
            return;
        }
        // For example, 100001 is rejected and 100000 passes.
        if (moneyNum > 100000) {
            DialogUtil.showToast(dialog.mContext, "当前金额大于十万！");
            return;
        }

        if (dialog.listener != null) {
            // Passes the trimmed string rather than moneyNum, so leading zeros such as 0050 reach
            // the listener as typed.
            dialog.listener.onError(money);
        }

        dialog.dismiss();
    }
}
