/*
 * Receives the dropdown callbacks for FindPwdAccountView and reaches the view through the
 * AccountExpandListener that created it. A pick stores the raw name in the static phoneNumber and
 * shows it in the edit field. Closing the popup turns the arrow icon back down.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.AccountPopupListener;
import com.ck.module.login.model.UserInfo;

class AccountSelectListener implements AccountPopupListener {
    final AccountExpandListener parent;

    AccountSelectListener(AccountExpandListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAccountSelected(UserInfo account) {
        FindPwdAccountView.phoneNumber = account.getName();
        // A name is shown masked only if it passes the phone check and is 11 characters long.
        // FindPwdConfirmListener later compares this masked form with the field to decide whether
        // the raw number still applies.
        if (JsonUtils.isNumeric(FindPwdAccountView.phoneNumber) && FindPwdAccountView.phoneNumber.length() == 11) {
            this.parent.owner.accountEdit.setText(JsonUtils.maskPhone(FindPwdAccountView.phoneNumber));
        } else {
            this.parent.owner.accountEdit.setText(account.getName());
        }

        // Moves the cursor to the end and hides any earlier error.
        this.parent.owner.accountEdit.setSelection(this.parent.owner.accountEdit.getText().length());
        this.parent.owner.errorText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAccountRemoved(UserInfo account) {
    }

    @Override
    public void onPopupDismissed() {
        // Puts the arrow icon back to its down state whenever the popup closes, whether or not a
        // pick was made.
        this.parent.owner.extendButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_extends", this.parent.owner.activity));
    }
}
