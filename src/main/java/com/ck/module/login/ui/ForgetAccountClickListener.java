/*
 * Handles the account-submit tap on FindPhonePwdView. It rejects blank input with an inline error
 * and settles which number goes into the static FindPhonePwdView.phone. It then logs a tracking
 * node, passes that number to the page's presenter and shows the loading state.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;

class ForgetAccountClickListener implements View.OnClickListener {
    final FindPhonePwdView page;

    ForgetAccountClickListener(FindPhonePwdView page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The input is trimmed before this check, so text made only of spaces counts as empty and
        // nothing is sent.
        if (TextUtils.isEmpty(this.page.accountEdit.getText().toString().trim())) {
            this.page.errorText.setVisibility(View.VISIBLE);
            this.page.errorText.setText(this.page.activity
                    .getString(ResourceUtils.getStringId("rsdk_user_find_pwd_empty", this.page.activity)));
            return;
        }
        // keep the stored number only when it still matches what was typed
        if (TextUtils.isEmpty(FindPhonePwdView.phone) || !JsonUtils.isValidPhone(FindPhonePwdView.phone)
                || !JsonUtils.maskPhone(FindPhonePwdView.phone).equals(this.page.accountEdit.getText().toString().trim()))
            FindPhonePwdView.phone = this.page.accountEdit.getText().toString().trim();
        TrackManager.nodeLog(this.page.activity, "click_forget_account_refer");
        // The presenter gets the static field, not the typed text. A stored number whose
        // normalized form equals the input is therefore sent in its stored form.
        this.page.presenter.onForgetStep(FindPhonePwdView.phone);
        this.page.showLoading();
    }
}
