/*
 * Opens the saved-account dropdown under the name row of a FindPhonePwdView and turns the arrow
 * icon up. It passes a PhoneAccountSelectListener to handle the pick and the close.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.PopupListMenu;

class PhoneExpandListener implements View.OnClickListener {
    final FindPhonePwdView owner;

    PhoneExpandListener(FindPhonePwdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.extendButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_extends_up", this.owner.activity));
        // The popup height is the row height times the number of accounts, at most three rows. For
        // example, 2 accounts with a 48px row give 96px, and 6 accounts give 144px.
        this.owner.accountPopup = new PopupListMenu(this.owner.activity,
                this.owner.nameLayout.getWidth(),
                this.owner.nameLayout.getHeight() * Math.min(this.owner.accountList.size(), 3),
                this.owner.accountList,
                true,
                new PhoneAccountSelectListener(this));
        this.owner.accountPopup.showAt(this.owner.nameLayout, 0, 0);
    }
}
