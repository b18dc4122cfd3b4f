/*
 * Toggles whether the confirm-password field of BindUnregisteredPage shows its text. It flips the
 * page's confirmVisible flag, then sets the matching input type and eye icon. The flag is separate
 * from pwdVisible, so each field is toggled on its own.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.View;
import com.ck.framework.util.ResourceUtils;

class ConfirmEyeToggleListener implements View.OnClickListener {

    private final BindUnregisteredPage page;

    ConfirmEyeToggleListener(BindUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        page.confirmVisible = !page.confirmVisible;

        // confirmVisible starts false, so the first tap shows the text and the open-eye icon.
        if (!page.confirmVisible) {
            page.confirmInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            page.confirmEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", page.activity));
        } else {
            page.confirmInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            page.confirmEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_open", page.activity));
        }

        // Places the cursor after the last character once the input type has changed.
        page.confirmInput.setSelection(page.confirmInput.getText().length());

    }
}
