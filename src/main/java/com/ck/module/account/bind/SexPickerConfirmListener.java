/*
 * Applies the picked gender: it logs a tracking event, lets the picker report its selection and
 * close, then sends a code to the presenter and refreshes the profile.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.track.TrackManager;

class SexPickerConfirmListener implements View.OnClickListener {
    final SexPickerLayout owner;
    SexPickerConfirmListener(SexPickerLayout sexPickerLayout) {
        this.owner = sexPickerLayout;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(owner.owner.activity, "account_sex_done");
        owner.owner.genderPicker.returnData();
        owner.owner.genderPicker.dismiss();
        // Only these two literal values map to the codes "1" and "2"; any other reservedText sends
        // nothing, but the profile is still refreshed.
        if (owner.owner.reservedText.equals("男")) {
            owner.owner.presenter.showAccount("1");
        } else if (owner.owner.reservedText.equals("女")) {
            owner.owner.presenter.showAccount("2");
        }
        owner.owner.refresh2();
    }
}
