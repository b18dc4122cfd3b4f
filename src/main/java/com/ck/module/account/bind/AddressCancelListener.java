/*
 * Closes the area picker without applying a choice; it only dismisses the picker held by the
 * owning page.
 */
package com.ck.module.account.bind;

import android.view.View;

class AddressCancelListener implements View.OnClickListener {
    final AddressPickerLayout owner;
    AddressCancelListener(AddressPickerLayout addressPickerLayout) {
        owner = addressPickerLayout;
    }

    public void onClick(View view) {
        owner.owner.provincePicker.dismiss();
    }
}
