/*
 * Handles dropdown callbacks for FindPhonePwdView through the PhoneExpandListener that created it.
 * A pick stores the raw name in the static phone and shows it in the field. Closing the popup
 * turns the arrow back down.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.AccountPopupListener;
import com.ck.module.login.model.UserInfo;

class PhoneAccountSelectListener implements AccountPopupListener {
    final PhoneExpandListener parent;

    PhoneAccountSelectListener(PhoneExpandListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAccountSelected(UserInfo user) {
        FindPhonePwdView.phone = user.getName();
        // Only names that pass the phone check and are exactly 11 characters long are shown
        // masked. Any other name appears as stored.
        if (JsonUtils.isNumeric(FindPhonePwdView.phone) && FindPhonePwdView.phone.length() == 11) {
            this.parent.owner.accountEdit.setText(JsonUtils.maskPhone(FindPhonePwdView.phone));
        } else {
            this.parent.owner.accountEdit.setText(user.getName());
        }
        // Moves the cursor to the end of the shown text and hides any earlier error after a pick.
        this.parent.owner.accountEdit.setSelection(this.parent.owner.accountEdit.getText().length());
        this.parent.owner.errorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAccountRemoved(UserInfo user) {
    }

    @Override
    public void onPopupDismissed() {
        // Runs on every popup close and sets the arrow icon back to its down state.
        this.parent.owner.extendButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_extends", this.parent.owner.activity));
    }
}
