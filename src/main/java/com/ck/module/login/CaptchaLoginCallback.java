/*
 * Handles the server reply to an account login and drives the captcha retry when the server asks
 * for one. A success body goes to LoginManager.showAutoLoginDialog with the account and password. Code
 * 22028 with is_captcha_enabled equal to 1 launches a captcha. Its token is carried through an
 * AutoLoginDialog into an AccountApi.smsLogin request, whose result is saved and then reported to
 * loginCallback with the account fields. Code 600010 at either stage opens an unfreeze dialog,
 * other failures fall back to the account login screen, and a cancelled or failed captcha returns
 * to account switching.
 */
package com.ck.module.login;

import android.app.Activity;
import android.os.Bundle;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.auth.FWManager;
import com.ck.module.captcha.CaptchaCallback;
import com.ck.module.captcha.CaptchaLauncher;
import com.ck.module.verify.RealNameApi;
import com.ck.module.dialog2.UnfreezeAccountDialog;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.account2.AccountApi;
import com.ck.module.account2.AccountConfig;
import com.ck.module.toutiao.ToutiaoTrackerImpl;

import org.json.JSONException;
import org.json.JSONObject;

class CaptchaLoginCallback extends BaseHttpCallback {
    final LoginManager manager;
    final Activity activity;
    /**
     * account is shown in the confirm dialog and reported on unfreeze; password is only used when
     * the login result is saved.
     */
    final String account;
    final String password;
    /**
     * encryptedAccount goes through encryptUrlSafe with the app secret key before every request
     * that sends it, both to the captcha and to the login call.
     */
    final String encryptedAccount;
    /**
     * Passed unchanged to AccountApi.smsLogin; it is separate from the captcha token obtained
     * later.
     */
    final String token;

    CaptchaLoginCallback(LoginManager manager, Activity activity, String account,
                         String password, String encryptedAccount, String token) {
        this.manager = manager;
        this.activity = activity;
        this.account = account;
        this.encryptedAccount = encryptedAccount;
        this.password = password;
        this.token = token;
    }

    @Override
    public void handleFailure(int code, String message) {
        // 22028 is left to onResponseParsed for the captcha, and 600010 to the unfreeze dialog
        // below; every other code clears isQuickLogin and shows the account login.
        if (code != 22028 && code != 600010) {
            manager.isQuickLogin = false;
            manager.showAccountLogin(activity);
        }
        if (code == 600010) {
            // The dialog is hosted on the manager's activity, not this callback's, so a null
            // manager activity drops a 600010 reply silently.
            if (manager.activity == null) {
                return;
            }
            // CancelLoginCallback keeps the server message so that an exit can pass it on to
            // onLoginFail.
            UnfreezeAccountDialog dialog = new UnfreezeAccountDialog(manager.activity, new CancelLoginCallback(this, message));
            dialog.setContent(message);
            dialog.show();
        }
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // The raw body is handed over with the plain account and password, and that call does the
        // saving and follow-up.
        manager.showAutoLoginDialog(activity, account, response.body, password);
    }

    @Override
    public void onResponseParsed(HttpResponse response) {
        // Only 22028 is handled here; other codes are dealt with in handleFailure or
        // onDataReceived.
        if (response.code == 22028) {
            try {
                JSONObject data = new JSONObject(response.body);
                String action = JsonUtil.getStringOrEmpty(data, "action");
                int isCaptchaEnabled = JsonUtil.getIntOrZero(data, "is_captcha_enabled");
                // A missing flag reads as 0, so unless the server sends exactly 1 the captcha is
                // skipped and the account login is shown instead.
                if (isCaptchaEnabled == 1) {
                    String secretKey = AppConfig.getSecretKey(activity);
                    String encodedAccount = SecureStringUtils.encryptUrlSafe(encryptedAccount, secretKey);
                    CaptchaLauncher.startCaptcha(activity, action, encodedAccount, new CaptchaCallback() {
                        @Override
                        public void onCancel() {
                            manager.showSwitchLogin(activity);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            manager.showSwitchLogin(activity);
                        }

                        @Override
                        public void onResult(Bundle result) {
                            // capt_token is read once here and captured for the login request that
                            // is sent after the dialog closes.
                            String captToken = result.getString("capt_token");
                            // Any earlier confirm dialog is dismissed and the field cleared first,
                            // so the manager shows and holds only one dialog at a time.
                            if (manager.confirmDialog != null) {
                                if (manager.confirmDialog.isShowing()) {
                                    manager.confirmDialog.dismiss();
                                }
                                manager.confirmDialog = null;
                            }
                            // The dialog receives the current isQuickLogin and the account, and
                            // its dismiss listener decides whether the login request is sent.
                            manager.confirmDialog = new AutoLoginDialog(activity, manager.isQuickLogin,
                                    account, new OnWelcomeDismissListener() {
                                        @Override
                                        public void onDismissed(boolean quickLogin) {
                                            // false sends the captcha-backed login request; true
                                            // skips it and shows account switching instead.
                                            if (quickLogin == false) {
                                                String encAccount = SecureStringUtils.encryptUrlSafe(encryptedAccount, AppConfig.getSecretKey(activity));
                                                AccountApi.smsLogin(activity, encAccount, token, captToken, new BaseHttpCallback() {
                                                    @Override
                                                    public void handleFailure(int code, String message) {
                                                        // The same split as in handleFailure applies, except
                                                        // that 22028 is no longer special here, so any
                                                        // failure other than 600010 returns to the account
                                                        // login.
                                                        if (code != 600010) {
                                                            manager.isQuickLogin = false;
                                                            manager.showAccountLogin(activity);
                                                        } else {
                                                            if (manager.activity == null) {
                                                                return;
                                                            }
                                                            UnfreezeAccountDialog dialog = new UnfreezeAccountDialog(manager.activity, new UnfreezeAccountDialog.UnfreezeCallback() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    // The plain account is reported on confirm, unlike
                                                                    // the AuthResultCallback path, which decrypts a
                                                                    // vname from the response body.
                                                                    RealNameApi.unfreezeAccount(manager.activity, account, new BaseHttpCallback() {
                                                                        @Override
                                                                        public void handleFailure(int errorCode, String errorMessage) {
                                                                            CaptchaLoginCallback.this.handleFailure(errorCode, errorMessage);
                                                                        }

                                                                        @Override
                                                                        public void onDataReceived(HttpResponse result) {
                                                                            String prefix = "rsdk_unfreeze_account_tips_success";
                                                                            int resId = ResourceUtils.getStringId(prefix, manager.activity);
                                                                            String msg = manager.activity.getString(resId);
                                                                            ToastUtils.showShort(manager.activity, msg);
                                                                            // After unfreezing, the manager's autoLogin is
                                                                            // started again on its activity.
                                                                            manager.autoLogin(manager.activity);
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void onExit() {
                                                                    if (manager.loginCallback != null) {
                                                                        manager.loginCallback.onFailed("\u7528\u6237\u9000\u51fa\u767b\u5f55");
                                                                    }
                                                                    LoginManager.getInstance().onLoginFail(manager.activity, message, true);
                                                                }
                                                            });
                                                            dialog.setContent(message);
                                                            dialog.show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onDataReceived(HttpResponse response) {
                                                        // 保存登录结果
                                                        manager.saveLoginResult(activity, ServerConfig.loginDoUrl, response.body, password, true,
                                                                new ResultCallback() {
                                                                    @Override
                                                                    public void onSuccess() {
                                                                        // The logged-in flags are set and loginInProgress
                                                                        // cleared before the caller is notified, so code
                                                                        // reacting to onSuccess already sees the finished
                                                                        // state.
                                                                        manager.loggedIn = true;
                                                                        AppConfig.setLoggedIn(activity, true);
                                                                        manager.loginInProgress = false;
                                                                        // The user fields are read from the static
                                                                        // AccountConfig at this moment, after saving has
                                                                        // completed.
                                                                        String uid = AccountConfig.uid;
                                                                        String uname = AccountConfig.uname;
                                                                        String vname = AccountConfig.vname;
                                                                        // This local token shadows the field of the same
                                                                        // name; the bundle gets AccountConfig.token, not the
                                                                        // token sent with the request.
                                                                        String token = AccountConfig.token;
                                                                        Bundle userData = new Bundle();
                                                                        userData.putString("uid", uid);
                                                                        userData.putString("uname", uname);
                                                                        userData.putString("vname", vname);
                                                                        userData.putString("token", token);
                                                                        manager.loginCallback.onSuccess(userData);
                                                                        // The shared dialog is closed only after the caller
                                                                        // has been notified, and the trackers are told last.
                                                                        FWManager.dismissDialog();
                                                                        ToutiaoTrackerImpl.getInstance(manager.activity).onLogin("\u8d26\u53f7", true);
                                                                        GdtTrackerImpl.getInstance(manager.activity).onLogin("\u8d26\u53f7", true);
                                                                    }

                                                                    @Override
                                                                    public void onFailed(String reason) {
                                                                        // Saving failures reach the caller as a fixed
                                                                        // message; the reason given is dropped.
                                                                        manager.loginCallback.onFailed("data parse error.");
                                                                    }
                                                                });
                                                    }
                                                });
                                            } else {
                                                manager.showSwitchLogin(activity);
                                            }
                                        }
                                    });
                            manager.confirmDialog.show();
                        }
                    });
                } else {
                    manager.isQuickLogin = false;
                    manager.showAccountLogin(activity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
