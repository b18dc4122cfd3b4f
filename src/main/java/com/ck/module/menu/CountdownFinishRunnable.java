/*
 * Restores the code button when the countdown ends. It enables the button again, sets a fixed text
 * colour and puts back the get-code label from the string resources.
 */
package com.ck.module.menu;

import android.graphics.Color;

import com.ck.framework.util.ResourceUtils;

class CountdownFinishRunnable implements Runnable {
    final CodeCountdownTimer owner;

    CountdownFinishRunnable(CodeCountdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.authCodeButton.setEnabled(true);
        owner.owner.authCodeButton.setTextColor(Color.parseColor("#666666"));
        owner.owner.authCodeButton.setText(ResourceUtils.getStringId("rsdk_fw_get_verify_code", owner.owner.activity));
    }
}
