/*
 * Fills in the custom header of the gender picker for AccountDetailPage: it finds the title,
 * cancel and confirm views inside the picker's layout by resource name, sets the prompt text, and
 * attaches the cancel and confirm listeners, which reach the page through this object's owner
 * field.
 */
package com.ck.module.account.bind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.pickerview.listener.CustomListener;

class SexPickerLayout implements CustomListener {
    final AccountDetailPage owner;
    SexPickerLayout(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void customLayout(View view) {
        TextView titleText = (TextView) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_ph_title_tv", owner.activity));
        Button cancelBtn = (Button) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pa_header_cancel_btn", owner.activity));
        Button confirmBtn = (Button) view.findViewById(
                ResourceUtils.getIdId("rsdk_fw_pc_confirm_btn", owner.activity));
        // Both the ids and the text are resolved through the owner's activity, so customLayout
        // needs the page to already hold its activity.
        String title = owner.activity.getString(
                ResourceUtils.getStringId("rsdk_fw_please_select_sex", owner.activity));
        titleText.setText(title);
        cancelBtn.setOnClickListener(new SexPickerCancelListener(this));
        confirmBtn.setOnClickListener(new SexPickerConfirmListener(this));
    }
}
