/*
 * Confirmation page shown after a bind, with a single button that returns to the user_main route.
 * On setup it toggles the soft keyboard when an input method is active, then wires the confirm
 * button.
 */
package com.ck.module.account.bind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import com.ck.framework.util.ResourceUtils;
import com.ck.module.account.base.BaseAccountPage;
import com.ck.module.floatball.BasePage;

public class BindSuccessPage extends BaseAccountPage {
    private Button confirmButton;

    public BindSuccessPage(BasePage host) {
        super(host);
    }

    @Override
    protected View createContentView() {
        View rootView = LayoutInflater.from(activity).inflate(
                ResourceUtils.getLayoutId("cksdk_fw_bind_success", activity), null);
        confirmButton = rootView.findViewById(ResourceUtils.getIdId("rsdk_fw_ba_a_confirm_btn", activity));
        return rootView;
    }

    @Override
    protected void setupViews() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The null check covers a missing input method service. toggleSoftInput flips the
        // keyboard's current state, with SHOW_IMPLICIT and HIDE_NOT_ALWAYS as flags, rather than
        // forcing a hide.
        if (imm != null && imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        confirmButton.setOnClickListener(new BindSuccessConfirmListener(this));
    }
}
