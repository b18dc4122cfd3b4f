/*
 * Handles taps on the resend label. When a phone number is present, it logs the click, asks the
 * presenter to send a code again and shows the loading overlay.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.module.track.TrackManager;

class ResendClickListener2 implements View.OnClickListener {
    final VerifyCodePage page;

    ResendClickListener2(VerifyCodePage page2) {
        this.page = page2;
    }

    @Override
    public void onClick(View v) {
        // A null or empty phone number makes the tap do nothing.
        if (!TextUtils.isEmpty(VerifyCodePage.phoneNumber)) {
            TrackManager.nodeLog(page.activity, "click_forget_verification_code_login_resend");
            page.presenter.onRegisterStep(VerifyCodePage.phoneNumber);
            // The overlay stays up until a presenter callback calls showToast, which hides it.
            page.showLoading();
        }
    }
}
