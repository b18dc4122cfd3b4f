/*
 * Handles the login button: logs the tap, then either starts a login with the selected account or
 * falls back to main_login.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.track.TrackManager;

class EnterClickListener implements View.OnClickListener {
    final SwitchAccountView owner;

    EnterClickListener(SwitchAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(owner.activity, "click_change_enter");
        // Loading is shown after the request is passed to the presenter; with no selection there
        // is nothing to send.
        if (owner.beenSelectedAccount != null) {
            // 调用presenter去请求登录
            owner.presenter.onPasswordResult(owner.beenSelectedAccount.getName(), owner.beenSelectedAccount.getPwd());
            owner.showLoading();
        } else {
            owner.host.reloadPage("main_login");
        }
    }
}
