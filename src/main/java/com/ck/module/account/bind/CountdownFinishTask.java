/*
 * Re-enables the send-code button after the countdown, restoring the text color used for
 * unselected tabs and the verify-code string, undoing what BindAccountView2.search changed.
 */
package com.ck.module.account.bind;

import android.graphics.Color;

import com.ck.framework.util.ResourceUtils;

class CountdownFinishTask implements Runnable {

    final VerifyCountDownTimer timer;

    CountdownFinishTask(VerifyCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.view.sendCodeButton.setEnabled(true);
        timer.view.sendCodeButton.setTextColor(Color.parseColor("#666666"));
        timer.view.sendCodeButton.setText(ResourceUtils.getStringId("rsdk_fw_get_verify_code", timer.view.activity));
    }
}
