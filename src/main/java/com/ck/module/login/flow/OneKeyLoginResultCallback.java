/*
 * Runs after LoginManager has saved a phone login result. It decrypts the u_info block of the kept
 * response and, depending on is_reg, reports a registration or a login to the trackers and the
 * node log. It then dismisses the view's dialog if a view exists. It uses MsdkManager.appContext
 * throughout, so reporting does not need a view.
 */
package com.ck.module.login.flow;

import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.login.ResultCallback;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.track.TrackManager;
import com.ck.module.turbo.TurboReporter;
import com.ck.msdk.core.MsdkManager;

import org.json.JSONObject;

class OneKeyLoginResultCallback implements ResultCallback {
    final OneKeyLoginCallback parent;
    final HttpResponse response;

    OneKeyLoginResultCallback(OneKeyLoginCallback parent, HttpResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onSuccess() {
        try {
            JSONObject uInfoJson = null;
            JSONObject json = new JSONObject(response.data);
            if (json.has("u_info")) {
                String encryptContent = json.getString("u_info");
                // Decrypted with the app key for the application context, not an activity.
                encryptContent = SecureStringUtils.decryptUrlSafe(encryptContent,  AppConfig.getAppKey(MsdkManager.appContext));
                uInfoJson = new JSONObject(encryptContent);
            }
            // A missing u_info leaves uInfoJson null, so this call throws. That, like any decrypt
            // or parse error, is caught, which skips tracking but not the dismissal below.
            if (uInfoJson.has("is_reg")) {
                String is_reg = uInfoJson.getString("is_reg");
                // Only the exact string "true" counts as a registration, which also notifies
                // TurboReporter; any other value reports a login.
                if (TextUtils.equals("true",is_reg)) {

                    ToutiaoTrackerImpl.getInstance(MsdkManager.appContext).onRegister("一键登录", true);
                    TurboReporter.getInstance(MsdkManager.appContext).onRegister();
                    GdtTrackerImpl.getInstance(MsdkManager.appContext).onRegister("一键登录", true);
                    TrackManager.nodeLog(MsdkManager.appContext, "login_button_localnumber_reg_done_new");
                } else {
                    ToutiaoTrackerImpl.getInstance(MsdkManager.appContext).onLogin("一键登录", true);
                    GdtTrackerImpl.getInstance(MsdkManager.appContext).onLogin("一键登录", true);
                    TrackManager.nodeLog(MsdkManager.appContext, "login_button_localnumber_done_new");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // view is checked because this path does not require one; the dismissal still runs after a
        // caught error.
        if(parent.presenter.view != null){
            parent.presenter.view.dismissDialog();
        }
    }

    @Override
    public void onFailed(String data) {
        // Failure shows the message with code 0, but only when a view exists.
        if(parent.presenter.view != null)
            parent.presenter.view.showMessage(0, data);
    }
}
