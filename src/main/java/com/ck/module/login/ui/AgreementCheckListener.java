/*
 * Toggles the register agreement checkbox and its icon on each tap, and logs every tap.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;

class AgreementCheckListener implements View.OnClickListener {
    final RegisterAccountView owner;

    AgreementCheckListener(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(owner.activity, "click_accountreg_user_agreement");
        // agreed is static on RegisterAccountView, so its state is shared by all instances and
        // outlives one page. true shows the confirm icon and false shows the not-agreed icon.
        if (RegisterAccountView.agreed) {
            RegisterAccountView.agreed = false;
            owner.agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_no_agree_status", owner.activity));
        } else {
            RegisterAccountView.agreed = true;
            owner.agreeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_agree_confirm_status", owner.activity));
        }
    }
}
