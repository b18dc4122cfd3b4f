/*
 * Updates phoneTypeIcon and phoneClearButton when the contact field gains or loses focus. The
 * clear button is visible only while the field is focused. The icon is one of four drawables,
 * chosen by focus and by whether the static channel is email; every other channel uses the phone
 * icons.
 */
package com.ck.module.account.bind;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ck.framework.util.ResourceUtils;

class ContactFocusListener implements View.OnFocusChangeListener {
    final BindAccountView owner;

    ContactFocusListener(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ImageView imageView;
        Activity activity;
        String resourceName;
        // Each branch only picks the view, the activity and the drawable name, and the single call
        // after the branches applies them. For example, gaining focus with channel email loads
        // cksdk_fw_email_select.
        if (hasFocus) {
            this.owner.phoneClearButton.setVisibility(View.VISIBLE);
            if (BindAccountView.channel.equals("email")) {
                imageView = this.owner.phoneTypeIcon;
                activity = this.owner.activity;
                resourceName = "cksdk_fw_email_select";
            } else {
                imageView = this.owner.phoneTypeIcon;
                activity = this.owner.activity;
                resourceName = "cksdk_fw_phone_select";
            }
        } else {
            this.owner.phoneClearButton.setVisibility(View.GONE);
            if (BindAccountView.channel.equals("email")) {
                imageView = this.owner.phoneTypeIcon;
                activity = this.owner.activity;
                resourceName = "cksdk_fw_email";
            } else {
                imageView = this.owner.phoneTypeIcon;
                activity = this.owner.activity;
                resourceName = "cksdk_fw_phone";
            }
        }
        imageView.setImageResource(ResourceUtils.getDrawableId(resourceName, activity));
    }
}
