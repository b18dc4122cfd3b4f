/*
 * Posted to the UI thread when a token request fails with a code other than 700000 or 700001. It
 * records a failure tracking node, shows a toast, then has the owner show the main login.
 */
package com.ck.module.login;

import android.app.Activity;

import com.ck.module.track.TrackManager;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ToastUtils;

class ShowOauthFailedRunnable implements Runnable {
    final AuthTokenListener listener;

    ShowOauthFailedRunnable(AuthTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        String track = "fail_login_home_takeano";
        TrackManager.nodeLog(listener.activity, track);
        Activity activity = listener.activity;
        String prefix = "rsdk_user_oauthlogin_toast_tips";
        // The toast text is looked up by resource name at run time, so a string with this name
        // must exist in the app's resources.
        int id = ResourceUtils.getStringId(prefix, listener.activity);
        ToastUtils.showShort(activity, activity.getResources().getString(id));
        listener.owner.showMainLogin(listener.activity);
    }
}
