/*
 * Closes the gender picker without applying a choice; it only dismisses the picker held by the
 * owning page, reached through SexPickerLayout.
 */
package com.ck.module.account.bind;

import android.view.View;

class SexPickerCancelListener implements View.OnClickListener {
    final SexPickerLayout owner;
    SexPickerCancelListener(SexPickerLayout sexPickerLayout) {
        owner = sexPickerLayout;
    }

    public void onClick(View view) {
        owner.owner.genderPicker.dismiss();
    }
}
