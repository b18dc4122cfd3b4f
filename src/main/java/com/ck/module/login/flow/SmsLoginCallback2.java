/*
 * Runs after a verification-code login result has been stored. On success it decrypts the server's
 * user-info block, reads its is_reg flag, and reports either a registration or a login to the node
 * log and the tracker singletons, then closes the view's dialog. It reaches both the activity and
 * the view through owner.presenter.view, so that chain must be set before either callback fires.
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

import org.json.JSONObject;

class SmsLoginCallback2 implements ResultCallback {
    final HttpResponse response;
    final PhoneCodeCallback owner;

    SmsLoginCallback2(PhoneCodeCallback owner, HttpResponse response) {
        this.owner = owner;
        this.response = response;
    }
    @Override
    public void onSuccess() {
        try {
            JSONObject uInfoJson = null;
            JSONObject json = new JSONObject(response.data);
            if (json.has("u_info")) {
                String encryptContent = json.getString("u_info");
                // u_info arrives encrypted; it is decrypted with the app key that AppConfig gives
                // for the current activity, then parsed as JSON.
                encryptContent = SecureStringUtils.decryptUrlSafe(encryptContent,  AppConfig.getAppKey(owner.presenter.view.getActivity()));
                uInfoJson = new JSONObject(encryptContent);
            }
            // If u_info is absent, uInfoJson is still null and this call throws. The catch below
            // absorbs it, as it does any decrypt or parse error, so no event is reported in those
            // cases.
            if (uInfoJson.has("is_reg")) {
                String is_reg = uInfoJson.getString("is_reg");
                // Only the exact string "true" counts as a registration; "false", "TRUE" or any
                // other value takes the login branch. Only the registration branch also notifies
                // TurboReporter.
                if (TextUtils.equals("true",is_reg)) {
                    TrackManager.nodeLog(owner.presenter.view.getActivity(), "login_verification_code_login_reg_done");
                    ToutiaoTrackerImpl.getInstance(owner.presenter.view.getActivity()).onRegister("手机号", true);
                    TurboReporter.getInstance(owner.presenter.view.getActivity()).onRegister();
                    GdtTrackerImpl.getInstance(owner.presenter.view.getActivity()).onRegister("手机号", true);
                } else {
                    TrackManager.nodeLog(owner.presenter.view.getActivity(), "login_verification_code_login_done");
                    ToutiaoTrackerImpl.getInstance(owner.presenter.view.getActivity()).onLogin("手机号", true);
                    GdtTrackerImpl.getInstance(owner.presenter.view.getActivity()).onLogin("手机号", true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits after the try/catch, so the dialog closes whether or not reporting succeeded.
        owner.presenter.view.dismissDialog();
    }

    @Override
    public void onFailed(String data) {
        // On failure only a message is shown, with code 0; nothing is tracked and the dialog is
        // not dismissed here.
        owner.presenter.view.showMessage(0, data);
    }
}
