/*
 * Runnable posted when the countdown ends, which makes the get-code button clickable again.
 */
package com.ck.module.account.bind;

import android.graphics.Color;
import com.ck.framework.util.ResourceUtils;

class TimerFinishRunnable implements Runnable {
    final VerifyCodeTimer2 timer;

    TimerFinishRunnable(VerifyCodeTimer2 timer2) {
        this.timer = timer2;
    }

    @Override
    public void run() {
        // Reverses onCodeSent: it enables the button again, sets its text colour back, and
        // replaces the seconds label with the get-code string.
        timer.page.getCodeButton.setEnabled(true);
        timer.page.getCodeButton.setTextColor(Color.parseColor("#666666"));
        timer.page.getCodeButton.setText(ResourceUtils.getStringId("rsdk_fw_get_verify_code",
                timer.page.activity));
    }
}
