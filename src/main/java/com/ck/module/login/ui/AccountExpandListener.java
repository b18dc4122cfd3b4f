/*
 * Opens the saved-account dropdown under the name row of a FindPwdAccountView and turns the arrow
 * icon up. It passes an AccountSelectListener, which handles the pick and turns the arrow back
 * down when the popup closes.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.PopupListMenu;

class AccountExpandListener implements View.OnClickListener {
    final FindPwdAccountView owner;

    AccountExpandListener(FindPwdAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.extendButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_extends_up", this.owner.activity));
        // The popup height is one row height per account, capped at three rows. For example, 5
        // saved accounts with a 40px row give 40 × 3 = 120px. The width matches the row.
        this.owner.accountPopup = new PopupListMenu(this.owner.activity,
                this.owner.nameLayout.getWidth(),
                this.owner.nameLayout.getHeight() * Math.min(this.owner.accountList.size(), 3),
                this.owner.accountList,
                true,
                new AccountSelectListener(this));
        this.owner.accountPopup.showAt(this.owner.nameLayout, 0, 0);
    }
}
