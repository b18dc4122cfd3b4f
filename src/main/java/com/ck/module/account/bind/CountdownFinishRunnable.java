/*
 * When the countdown ends, re-enables the code button, resets its text color and restores the
 * get-code label, undoing what CodeSuccessRunnable set.
 */
package com.ck.module.account.bind;

import android.graphics.Color;

import com.ck.framework.util.ResourceUtils;

class CountdownFinishRunnable implements Runnable {

    final CodeCountdownTimer timer;

    CountdownFinishRunnable(CodeCountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.page.authCodeButton.setEnabled(true);
        timer.page.authCodeButton.setTextColor(Color.parseColor("#666666"));
        timer.page.authCodeButton.setText(ResourceUtils.getStringId("rsdk_fw_get_verify_code",timer.page.activity));
    }
}
