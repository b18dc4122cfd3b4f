/*
 * Focus handler for the phone field. Gaining focus shows the highlighted phone icon and the clear
 * button; losing focus restores the plain icon and hides the clear button. Icons are looked up by
 * drawable name.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final IdVerifyDialog dialog;

    PhoneFocusListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            dialog.phoneIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_user_phone_select", dialog.mContext));
            dialog.clearPhoneBtn.setVisibility(View.VISIBLE);
            return;
        }
        dialog.phoneIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_user_phone", dialog.mContext));
        dialog.clearPhoneBtn.setVisibility(View.GONE);
    }
}
