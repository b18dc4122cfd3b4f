/*
 * Sets up the custom birthday picker layout. It looks up the title and the two buttons by resource
 * name, sets the title text, and wires cancel and confirm to handlers that reach the picker
 * through page.
 */
package com.ck.module.account.bind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.pickerview.listener.CustomListener;

class BirthdayPickerLayoutListener implements CustomListener {
    final AccountDetailPage page;

    BirthdayPickerLayoutListener(AccountDetailPage accountDetailPage) {
        this.page = accountDetailPage;
    }

    @Override
    public void customLayout(View v) {
        // All three views must exist in the layout passed in, because each is used without a null
        // check.
        TextView title = (TextView) v.findViewById(ResourceUtils.getIdId("rsdk_fw_ph_title_tv", this.page.activity));
        Button cancelBtn = (Button) v.findViewById(ResourceUtils.getIdId("rsdk_fw_pa_header_cancel_btn", this.page.activity));
        Button confirmBtn = (Button) v.findViewById(ResourceUtils.getIdId("rsdk_fw_pc_confirm_btn", this.page.activity));
        title.setText(this.page.activity.getString(ResourceUtils.getStringId("rsdk_fw_please_set_birthday", this.page.activity)));
        cancelBtn.setOnClickListener(new BirthdayCancelClick(this));
        confirmBtn.setOnClickListener(new BirthdayConfirmClick(this));
    }
}
