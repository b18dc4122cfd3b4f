/*
 * Runs after the login result is saved and sends registration or login events to the tracking
 * classes. It rereads the kept HTTP response body, decrypts its u_info field with the app secret
 * key, and checks the is_reg flag inside it. A value of exactly "true" counts as a registration
 * and goes to the node log, ToutiaoTrackerImpl, TurboReporter and GdtTrackerImpl. Any other value
 * counts as a login and goes to the node log, ToutiaoTrackerImpl and GdtTrackerImpl only. All
 * errors are printed and swallowed, and onFailed does nothing, so tracking never changes the login
 * result.
 */
package com.ck.module.login;

import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.track.TrackManager;
import com.ck.module.turbo.TurboReporter;

import org.json.JSONObject;

class OneTapLoginCallback implements ResultCallback {
    /**
     * owner.owner is the LoginManager; its activity supplies both the secret key and the tracking
     * context.
     */
    final AuthResultCallback owner;
    final HttpResponse result;

    OneTapLoginCallback(AuthResultCallback callback, HttpResponse response) {
        this.owner = callback;
        this.result = response;
    }

    @Override
    public void onSuccess() {
        try {
            JSONObject response = new JSONObject(result.body);
            JSONObject params = null;
            String encryptedInfo = null;
            if (response.has("u_info")) {
                encryptedInfo = response.getString("u_info");
                String secretKey = AppConfig.getSecretKey(owner.owner.activity);
                String decryptedInfo = SecureStringUtils.decryptUrlSafe(encryptedInfo, secretKey);
                params = new JSONObject(decryptedInfo);
            }
            // If is_reg is absent, nothing is tracked.
            if (params.has("is_reg")) {
                String isReg = params.getString("is_reg");
                // The comparison is exact, so values such as "TRUE" or "1" are tracked as a login,
                // not a registration.
                if (TextUtils.equals("true", isReg)) {
                    String track1 = "login_button_localnumber_reg_done_new";
                    TrackManager.nodeLog(owner.owner.activity, track1);
                    ToutiaoTrackerImpl.getInstance(owner.owner.activity).onRegister("\u4e00\u952e\u767b\u5f55", true);
                    TurboReporter.getInstance(owner.owner.activity).onRegister();
                    GdtTrackerImpl.getInstance(owner.owner.activity).onRegister("\u4e00\u952e\u767b\u5f55", true);
                } else {
                    String track2 = "login_button_localnumber_done_new";
                    TrackManager.nodeLog(owner.owner.activity, track2);
                    ToutiaoTrackerImpl.getInstance(owner.owner.activity).onLogin("\u4e00\u952e\u767b\u5f55", true);
                    GdtTrackerImpl.getInstance(owner.owner.activity).onLogin("\u4e00\u952e\u767b\u5f55", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String reason) {
    }
}
