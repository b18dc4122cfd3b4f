/*
 * Handles the close button on the quick-login page: it logs a tracking node, leaves the page,
 * detaches the helper's auth listener and reports cancellation with a fixed message to the active
 * callback.
 */
package com.ck.module.login;

import android.view.View;

import com.ck.framework.callback.RSActionCallback;
import com.ck.module.track.TrackManager;

class CloseClickListener implements View.OnClickListener {
    final QuickLoginViewDelegate owner;

    CloseClickListener(QuickLoginViewDelegate owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(this.owner.owner.activity, "click_prefetch_pagenumber_close");
        this.owner.owner.authHelper.quitLoginPage();
        this.owner.owner.authHelper.setAuthListener(null);
        RSActionCallback listener;
        // The switch-account callback is used only in switch mode; whichever callback is chosen
        // must already be set, since it is used without a null check.
        if (!LoginManager.getInstance().getSwitchMode()) {
            listener = LoginManager.getInstance().getLoginCallback();
        } else {
            listener = LoginManager.getInstance().getSwitchCallback();
        }

        listener.onCancel("用户取消操作");
    }
}
