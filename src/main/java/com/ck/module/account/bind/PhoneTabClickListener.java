/*
 * Hides the soft keyboard if it is showing, moves the bind page to the phone form by calling
 * switchTab with 1, then logs the account_bang_phone_index tracking node.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.InputUtil;
import com.ck.module.track.TrackManager;

class PhoneTabClickListener implements View.OnClickListener {

    final BindAccountView2 view;

    PhoneTabClickListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (InputUtil.isKeyboardShowing(view.activity)) {
            InputUtil.hideKeyboard(view.activity);
        }
        view.switchTab(1);
        TrackManager.nodeLog(view.activity, "account_bang_phone_index");
    }


}
