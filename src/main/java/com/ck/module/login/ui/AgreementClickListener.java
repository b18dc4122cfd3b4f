/*
 * Toggles the consent flag on MainLoginView when the agreement checkbox is tapped, logging a
 * tracking node and swapping the checkbox image to match.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;

class AgreementClickListener implements View.OnClickListener {
    final MainLoginView owner;

    AgreementClickListener(MainLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "click_login_home_user_agreement");
        // agreed is a static field of MainLoginView, so every instance sees the toggle, and
        // NextStepClickListener reads it before submitting.
        if (MainLoginView.agreed) {
            //setUnCheck
            MainLoginView.agreed = false;
            owner.agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_no_agree_status", owner.activity));
        } else {
            //setCheck
            MainLoginView.agreed = true;
            owner.agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_agree_confirm_status", owner.activity));
        }
    }
}
