/*
 * Fills in the custom header of the area picker for AccountDetailPage: it finds the title, cancel
 * and confirm views by resource name, sets the prompt for the birth address, and attaches the
 * cancel and confirm listeners, which reach the page through this object's owner field.
 */
package com.ck.module.account.bind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.pickerview.listener.CustomListener;

class AddressPickerLayout implements CustomListener {
    final AccountDetailPage owner;
    AddressPickerLayout(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void customLayout(View view) {
        TextView titleText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_ph_title_tv", owner.activity));
        Button cancelBtn = (Button) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pa_header_cancel_btn", owner.activity));
        Button confirmBtn = (Button) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_confirm_btn", owner.activity));
        titleText.setText(owner.activity.getString(
                ResourceUtils.getStringId("rsdk_fw_please_set_birth_address", owner.activity)));
        // Each listener receives this object rather than the page, so it reaches the picker and
        // the presenter through owner.owner.
        cancelBtn.setOnClickListener(new AddressCancelListener(this));
        confirmBtn.setOnClickListener(new AddressConfirmListener(this));
    }
}
