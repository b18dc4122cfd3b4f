/*
 * Focus listener for the phone field. While the field has focus, it shows the selected phone icon
 * and the clear button; otherwise it shows the plain icon and hides the button. It does not check
 * which view fired.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.ResourceUtils;

class BindPhoneFocusListener implements View.OnFocusChangeListener {
    final BindPhonePage2 page;

    BindPhoneFocusListener(BindPhonePage2 page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        page.phoneIcon.setImageResource(hasFocus ?
                ResourceUtils.getDrawableId("cksdk_fw_phone_select", page.activity) :
                ResourceUtils.getDrawableId("cksdk_fw_phone", page.activity));
        page.clearButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
