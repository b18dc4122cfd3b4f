/*
 * Restores the get-code button when the countdown ends. It re-enables the button, resets its text
 * color, and puts back the get-verify-code label, resolved by name to a string resource id.
 */
package com.ck.module.dialog;

import android.graphics.Color;

import com.ck.framework.util.ResourceUtils;

class CountDownFinishTask implements Runnable {
    final AuthCodeCountDownTimer timer;

    CountDownFinishTask(AuthCodeCountDownTimer authCodeCountDownTimer) {
        this.timer = authCodeCountDownTimer;
    }

    public void run() {
        this.timer.dialog.getCodeBtn.setEnabled(true);
        timer.dialog.getCodeBtn.setTextColor(Color.parseColor("#666666"));
        timer.dialog.getCodeBtn.setText(ResourceUtils.getStringId("rsdk_fw_get_verify_code", this.timer.dialog.mContext));
    }
}
