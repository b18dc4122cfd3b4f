/*
 * Restores secondSendButton when the countdown ends: the button is enabled again, gets gray
 * #666666 text, and gets the get-code string looked up by resource name.
 */
package com.ck.module.account.bind;

import android.graphics.Color;

import com.ck.framework.util.ResourceUtils;

class CountdownFinishUpdate implements Runnable {
    final BindCountdownTimer owner;

    CountdownFinishUpdate(BindCountdownTimer bindCountdownTimer) {
        this.owner = bindCountdownTimer;
    }

    @Override
    public void run() {
        this.owner.owner.secondSendButton.setEnabled(true);
        this.owner.owner.secondSendButton.setTextColor(Color.parseColor("#666666"));
        this.owner.owner.secondSendButton.setText(ResourceUtils.getStringId("rsdk_fw_get_verify_code", this.owner.owner.activity));
    }
}
