/*
 * Handles the confirm button on the account-recovery page. It rejects an empty field, decides
 * which account string to send, logs the click, and starts the presenter's lookup with a loading
 * indicator.
 */
package com.ck.module.login.ui;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.track.TrackManager;

class FindPwdConfirmListener implements View.OnClickListener {
final FindPwdAccountView owner;

    FindPwdConfirmListener(FindPwdAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Input that is only whitespace counts as empty and shows the empty-field error.
        if (TextUtils.isEmpty(owner.accountEdit.getText().toString().trim())) {
            owner.errorText.setVisibility(View.VISIBLE);
            owner.errorText.setText(owner.activity.getString(ResourceUtils.getStringId("rsdk_user_find_pwd_empty", owner.activity)));
        } else {
            // The raw number from the popup is kept only while it is a valid phone and its masked
            // form still equals the field. Otherwise the typed text is sent instead. For example,
            // after picking an 11-digit number the field shows its mask and the raw number is
            // sent. Editing the field breaks the match, so the edited text replaces it.
            if(TextUtils.isEmpty(FindPwdAccountView.phoneNumber)|| !JsonUtils.isValidPhone(FindPwdAccountView.phoneNumber) ||
                    !JsonUtils.maskPhone(FindPwdAccountView.phoneNumber).equals(owner.accountEdit.getText().toString().trim())) {
                FindPwdAccountView.phoneNumber = owner.accountEdit.getText().toString().trim();
            }
            TrackManager.nodeLog(owner.activity, "click_forget_account_refer");
            owner.presenter.onAuthStep(FindPwdAccountView.phoneNumber);
            owner.showLoading();
        }
    }
}
