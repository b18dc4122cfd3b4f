/*
 * Checks the phone number and consent before handing the number to the owner's presenter. It shows
 * a tip and stops at the first failed check.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;

class NextStepClickListener implements View.OnClickListener {
    final MainLoginView owner;

    NextStepClickListener(MainLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(owner.activity, "click_login_home_next_step");
        // The trimmed text is stored on the owner before validation, so a rejected value also
        // stays in owner.userName.
        owner.userName = owner.userNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(owner.userName)) {
            owner.showToast(owner.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_login_tips_nophone", owner.activity)));
            return;
        }

        // Only length is checked after trimming: " 12345 " becomes 5 characters and is rejected,
        // while any 11-character string moves on to the consent check.
        if (!TextUtils.isEmpty(owner.userName) &&
                owner.userName.length() != 11) {
            owner.showToast(owner.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_login_tips_nocorrect", owner.activity)));
            return;
        }

        if (!MainLoginView.agreed) {
            owner.showToast(owner.activity.getResources().getString(ResourceUtils.getStringId("rsdk_user_login_tips_noagreement", owner.activity)));
            return;
        }

        owner.presenter.onExitStep(owner.userName);
    }
}
