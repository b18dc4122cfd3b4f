/*
 * Records which button was pressed on a bind-phone prompt. Confirm only logs a tracking node.
 * Cancel logs a different node and then calls the manager's checkPasswordState with the activity.
 */
package com.ck.module.login;

import android.app.Activity;

import com.ck.module.dialog.BindPhoneListener;
import com.ck.module.track.TrackManager;

class BallPhoneListener implements BindPhoneListener {
    final LoginManager owner;
    final Activity activity;

    BallPhoneListener(LoginManager manager, Activity activity) {
        this.owner = manager;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        String track = "ball_phone_button_no_new";
        TrackManager.nodeLog(activity, track);
    }

    @Override
    public void onCancel() {
        String track = "ball_phone_button_yes_new";
        TrackManager.nodeLog(activity, track);
        owner.checkPasswordState(activity);
    }
}
