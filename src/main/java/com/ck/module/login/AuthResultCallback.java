/*
 * Handles the server reply to this login request. A normal reply is passed with the one-click
 * registration URL to LoginManager.saveLoginResult, and OneTapLoginCallback does the tracking once
 * saving succeeds. Code 600010 is kept out of the generic failure path and instead opens an
 * unfreeze dialog. Confirming decrypts the user's vname from the body, reports it and retries
 * phone login on success; exiting reports failure. Any other failure shows the message, tells
 * loginCallback if set, and reports the failure to the manager.
 */
package com.ck.module.login;

import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.verify.RealNameApi;
import com.ck.module.dialog2.UnfreezeAccountDialog;

import org.json.JSONException;
import org.json.JSONObject;

class AuthResultCallback extends BaseHttpCallback {
    final LoginManager owner;

    AuthResultCallback(LoginManager manager) {
        this.owner = manager;
    }

    @Override
    public void handleFailure(int code, String message) {
        // 600010 is skipped here; onResponseParsed handles that code with the unfreeze dialog.
        if (code != 600010) {
            ToastUtils.showShort(owner.activity, message);
            if (owner.loginCallback != null) {
                owner.loginCallback.onFailed(message);
            }
            LoginManager.getInstance().onLoginFail(owner.activity, message, true);
        }
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        String json = response.body;
        // The body is saved with no password (null); OneTapLoginCallback keeps this same response
        // so it can read u_info after saving.
        LoginManager.getInstance().saveLoginResult(owner.activity, ServerConfig.oneClickRegUrl, json, null, true, new OneTapLoginCallback(this, response));
    }

    @Override
    public void onResponseParsed(HttpResponse response) {
        if (response.code == 600010) {
            // Without an activity there is nothing to host the dialog, so a 600010 reply is
            // dropped and no callback is told.
            if (owner.activity == null) {
                return;
            }
            UnfreezeAccountDialog dialog = new UnfreezeAccountDialog(owner.activity, new UnfreezeAccountDialog.UnfreezeCallback() {
                @Override
                public void onConfirm() {
                    // vName stays null if parsing fails, and the empty check below then ends the
                    // confirm without reporting anything.
                    String vName = null;
                    String body = response.body;
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONObject json = new JSONObject(body);
                            String uInfo = JsonUtil.getStringOrEmpty(json, "u_info");
                            // u_info is encrypted with the app's secret key, so it must be
                            // decrypted before the nested JSON can be read.
                            String secretKey = AppConfig.getSecretKey(owner.activity);
                            String decryptedInfo = SecureStringUtils.decryptUrlSafe(uInfo, secretKey);
                            JSONObject uInfoJson = new JSONObject(decryptedInfo);
                            vName = JsonUtil.getStringOrEmpty(uInfoJson, "vname");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.isEmpty(vName)) {
                            return;
                        }
                        // A failed report is reported as an ordinary login failure; the login is
                        // not retried.
                        RealNameApi.unfreezeAccount(owner.activity, vName, new BaseHttpCallback() {
                            @Override
                            public void handleFailure(int code, String message) {
                                AuthResultCallback.this.handleFailure(code, message);
                            }

                            @Override
                            public void onDataReceived(HttpResponse result) {
                                String prefix = "rsdk_unfreeze_account_tips_platform_success";
                                int resId = ResourceUtils.getStringId(prefix, owner.activity);
                                String msg = owner.activity.getString(resId);
                                ToastUtils.showShort(owner.activity, msg);
                                // After the report succeeds, phone login is tried again with the
                                // same activity.
                                owner.tryPhoneLogin(owner.activity);
                            }
                        });
                    }
                }

                @Override
                public void onExit() {
                    if (owner.loginCallback != null) {
                        // Exit sends a fixed message to the caller and the server's original
                        // message to onLoginFail.
                        owner.loginCallback.onFailed("\u7528\u6237\u9000\u51fa\u767b\u5f55");
                    }
                    LoginManager.getInstance().onLoginFail(owner.activity, response.message, true);
                }
            });
            dialog.setContent(response.message);
            dialog.show();
        }
    }
}
