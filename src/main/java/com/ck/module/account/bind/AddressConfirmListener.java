/*
 * Applies the chosen area: it logs a tracking event, lets the picker report its selection and
 * close, sends the address to the presenter and refreshes the profile.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class AddressConfirmListener implements View.OnClickListener {
    final AddressPickerLayout owner;
    AddressConfirmListener(AddressPickerLayout addressPickerLayout) {
        owner = addressPickerLayout;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.owner.activity, "account_home_done");
        owner.owner.provincePicker.returnData();
        owner.owner.provincePicker.dismiss();
        // The address is built as a comma-joined string with a fixed first part; for example,
        // province "A" and city "B" give "中国,A,B".
        String address = "中国,"+owner.owner.province + "," + owner.owner.city;
        owner.owner.presenter.showAccountName(address);
        owner.owner.refresh2();
    }
}
