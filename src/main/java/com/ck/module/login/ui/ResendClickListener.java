/*
 * Requests a new code for the static phone and shows loading. An empty or null phone ignores the
 * tap, and the countdown restarts only when onPhoneViewStep is called.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.module.track.TrackManager;

class ResendClickListener implements View.OnClickListener {
    final AuthCodeView owner;

    ResendClickListener(AuthCodeView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(AuthCodeView.phone)) return;
        TrackManager.nodeLog(owner.activity, "click_verification_code_login_resend");
        owner.presenter.onPhoneStep(AuthCodeView.phone);
        owner.showLoading();
    }
}
