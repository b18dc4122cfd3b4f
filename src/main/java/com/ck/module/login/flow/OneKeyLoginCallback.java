/*
 * Handles the phone login response for SmsCodePresenter. An ordinary failure is reported to the
 * login or switch callback, to LoginManager and to the view. The frozen-account code instead opens
 * an unfreeze dialog from onResponseParsed. Success hands the data to LoginManager to save, and
 * OneKeyLoginResultCallback then does the tracking. Switch mode decides which LoginManager
 * callback is told, and its negation is passed to onLoginFail and saveLoginResult.
 */
package com.ck.module.login.flow;

import android.app.Activity;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.module.dialog2.UnfreezeAccountDialog;
import com.ck.module.login.LoginManager;
import com.ck.module.verify.RealNameApi;
import com.ck.msdk.core.MsdkManager;

import org.json.JSONException;
import org.json.JSONObject;

class OneKeyLoginCallback extends BaseHttpCallback {
    /**
     * Response code for a frozen account; handleFailure skips it, and onResponseParsed handles it
     * with a dialog.
     */
    private static final int UNFREEZE_ACCOUNT = 600010;
    final SmsCodePresenter presenter;

    OneKeyLoginCallback(SmsCodePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void handleFailure(int code, String data) {
        // Skipping UNFREEZE_ACCOUNT means that code's failure is reported only through the
        // dialog's onExit.
        if (code != UNFREEZE_ACCOUNT) {
            // In switch mode the switch callback gets the failure; otherwise the normal login
            // callback does. Exactly one of them is told.
            if (LoginManager.getInstance().getSwitchMode())
                LoginManager.getInstance().getSwitchCallback().onFailed(data);
            else
                LoginManager.getInstance().getLoginCallback().onFailed(data);
            // The last argument is true only when switch mode is off.
            LoginManager.getInstance().onLoginFail((Activity)MsdkManager.appContext, data, !LoginManager.getInstance().getSwitchMode());
            // view may be null on this path, so UI feedback is optional; code 500 also shows the
            // message as a toast.
            if (presenter.view != null) {
                presenter.view.showMessage(code, data);
                if (code == 500) {
                    presenter.view.showToast(data);
                }
            }
        }
    }

    @Override
    public void onResponseParsed(final HttpResponse response) {
        // Only the frozen-account code is acted on here; all other parsed responses pass through
        // untouched.
        if (response.code == UNFREEZE_ACCOUNT) {
            // Without an application context no dialog can be built, so the frozen response is
            // dropped silently.
            if (MsdkManager.appContext == null)
                return;
            UnfreezeAccountDialog unfreezeAccountDialog = new UnfreezeAccountDialog(MsdkManager.appContext, new UnfreezeAccountDialog.UnfreezeCallback() {
                @Override
                public void onConfirm() {
                    // Confirming reads the encrypted u_info, decrypts it with the app key and
                    // extracts vname. Empty response data, a JSON error or an empty vname ends the
                    // confirm with nothing reported.
                    if (TextUtils.isEmpty(response.data)) {
                        return;
                    }
                    String vName = null;
                    try {
                        JSONObject json = new JSONObject(response.data);
                        String content = JsonUtil.getStringOrEmpty(json, "u_info");
                        // Only JSONException is caught, so any other exception from decryption
                        // leaves onConfirm.
                        String encryptContent = SecureStringUtils.decryptUrlSafe(content, AppConfig.getAppKey(MsdkManager.appContext));
                        JSONObject jsonObject = new JSONObject(encryptContent);
                        vName = JsonUtil.getStringOrEmpty(jsonObject, "vname");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(vName)) {
                        return;
                    }
                    //直接上报vName
                    RealNameApi.unfreezeAccount(MsdkManager.appContext, vName, new BaseHttpCallback() {
                        // A failed report is reported as an ordinary login failure; the login is
                        // not retried.
                        @Override
                        public void handleFailure(int code, String data) {
                            OneKeyLoginCallback.this.handleFailure(code, data);
                        }

                        @Override
                        public void onDataReceived(HttpResponse response) {
                            // After a successful report, a tip is shown and the phone login is
                            // tried again through LoginManager.
                            ToastUtils.showShort(MsdkManager.appContext, MsdkManager.appContext.getString(ResourceUtils.getStringId("rsdk_unfreeze_account_tips_platform_success", MsdkManager.appContext)));
                            LoginManager.getInstance().tryPhoneLogin((Activity)MsdkManager.appContext);
                        }
                    });
                }

                @Override
                public void onExit() {
                    // Exiting the dialog reports the frozen response as an ordinary failure, using
                    // response.message and response.code in the same steps as handleFailure.
                    if (LoginManager.getInstance().getSwitchMode())
                        LoginManager.getInstance().getSwitchCallback().onFailed(response.message);
                    else
                        LoginManager.getInstance().getLoginCallback().onFailed(response.message);
                    LoginManager.getInstance().onLoginFail((Activity)MsdkManager.appContext, response.message, !LoginManager.getInstance().getSwitchMode());
                    if (presenter.view != null) {
                        presenter.view.showMessage(response.code, response.message);
                        if (response.code == 500) {
                            presenter.view.showToast(response.message);
                        }
                    }
                }

            });
            // The server message becomes the dialog text.
            unfreezeAccountDialog.setContent(response.message).show();
        }
    }

    @Override
    public void onDataReceived(final HttpResponse response) {
        // saveLoginResult gets the raw data and oneClickRegUrl. The response is also kept by
        // OneKeyLoginResultCallback so it can read u_info once saving succeeds.
        LoginManager.getInstance().saveLoginResult((Activity)MsdkManager.appContext, ServerConfig.oneClickRegUrl, response.data, null, !LoginManager.getInstance().getSwitchMode(), new OneKeyLoginResultCallback(this, response));

    }
}
