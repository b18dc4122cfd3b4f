/*
 * Toggles PlatformLoginView's per-instance agreed flag on tap, logging a tracking node and
 * swapping the checkbox image between unchecked and confirmed.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;

class PlatformAgreementClickListener implements View.OnClickListener {
    final PlatformLoginView owner;

    PlatformAgreementClickListener(PlatformLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "click_login_home_user_agreement");
        // The four platform login listeners read this flag and refuse to start authorization while
        // it is false.
        if (owner.agreed) {
            //setUnCheck
            owner.agreed = false;
            owner.agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_no_agree_status", owner.activity));
        } else {
            //setCheck
            owner.agreed = true;
            owner.agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_agree_confirm_status", owner.activity));
        }
    }
}
