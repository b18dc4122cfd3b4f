/*
 * Resets the first send button after its countdown by enabling it, giving it gray text and
 * restoring the get-code label. Nothing happens when that button is null.
 */
package com.ck.module.account.bind;

import android.graphics.Color;

import com.ck.framework.util.ResourceUtils;

class CodeResetUpdate implements Runnable {
    final ResendCountdown owner;

    CodeResetUpdate(ResendCountdown resendCountdown) {
        this.owner = resendCountdown;
    }

    @Override
    public void run() {
        if (this.owner.owner.firstSendButton != null) {
            this.owner.owner.firstSendButton.setEnabled(true);
            this.owner.owner.firstSendButton.setTextColor(Color.parseColor("#666666"));
            // setText receives the string resource id that ResourceUtils finds by name, not
            // literal text.
            this.owner.owner.firstSendButton.setText(ResourceUtils.getStringId("rsdk_fw_get_verify_code", this.owner.owner.activity));
        }
    }
}
