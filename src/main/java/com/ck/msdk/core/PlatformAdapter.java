/*
 * Lifecycle, login, pay and switch calls are routed to one of two back ends, chosen afresh on each
 * call by isSingleSdk: single mode uses the SdkFacade core, created on first use, and multi mode
 * uses the static channel delegate sdkDelegate. doInit must run first, because it stores the
 * context and wraps the game callback that the init, logout and pay results report through. Role
 * calls persist role fields in AppConfig, send tracking events, keep the latest role map for
 * online reporting and go to the channel delegate in either mode. Multi-mode pay asks the server
 * for an order, and handlePayResponse turns its JSON reply into a channel payment or a pay
 * failure.
 */
package com.ck.msdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ck.framework.callback.RSCertificationCallback;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.callback.RSServiceIssueCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.DialogUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.account.AccountApi;
import com.ck.module.dialog.ExitDialog;
import com.ck.module.dialog.IdVerifyDialog;
import com.ck.module.dialog.IdVerifyDialog2;
import com.ck.module.dialog.ServiceDialog;
import com.ck.module.dialog.VerifyDialogListener;
import com.ck.module.dialog.VerifyResultListener;
import com.ck.module.online.OnLineManager;
import com.ck.module.vip.VipApi;
import com.ck.module.vip.VipSocketManager;
import com.ck.module.pay.PaySelectMoneyDialog;
import com.ck.module.pay.PayManager;
import com.ck.module.share.SdkShareCore;
import com.ck.module.track.TrackManager;
import com.ck.module.account2.AccountConfig;
import com.ck.msdk.CkResultCallback;
import com.ck.msdk.api.GameApi;
import com.ck.msdk.interfaces.MsdkInterface;
import com.ck.msdk.model.MacBean;
import com.ck.msdk.util.ChannelIdChecker;
import com.ck.msdk.util.channel.BaseChannelSdk;
import com.ck.sdk.SdkFacade;
import com.ck.sdk.payinfo.PayInfoBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformAdapter implements MsdkInterface {
    private static final String TAG = "Platform";
    /**
     * Single-mode core; set by initSdkCore, which doInit calls in single mode and each ...ViaSdk
     * method calls while this is still null.
     */
    private SdkFacade sdkCore;
    /**
     * Static, so every adapter shares one delegate; it must be set through setSdkDelegate before
     * any call that dereferences it, including the role calls, which use it in both modes.
     */
    public static BaseChannelSdk sdkDelegate;
    protected String platformId;
    /**
     * ResultCallbackForwarder built by doInit; null before doInit, so any pay, init or logout
     * result reported earlier would throw.
     */
    protected CkResultCallback callback;
    boolean initDone;
    /**
     * doExitGame shows the exit dialog only while this is non-null.
     */
    protected MacBean macBean;
    /**
     * Context stored by doInit; the pay and certification paths cast it to Activity, so it should
     * be one.
     */
    public Context context;
    /**
     * Latest role map from roleCreate, roleEnterGame or roleUpgrade; roleUpdate does not replace
     * it.
     */
    protected HashMap<String, String> roleInfos;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each dialog field holds at most one instance: the show methods dismiss a visible one before
     * creating its replacement.
     */
    private ServiceDialog customerServiceDialog;
    private PaySelectMoneyDialog moneyDialog;
    private IdVerifyDialog2 infoDialog;
    private com.ck.module.dialog.IdVerifyDialog informedConsentDialog;
    private static boolean enabled;
    /**
     * Set true by a multi-mode onResume and false by a multi-mode onStop; single mode never
     * changes it.
     */
    static boolean resumed;

    /**
     * Dismisses any visible consent dialog first so two never stack, then shows a new one with
     * switchMode and the listener.
     */
    private void showRealNameDialog(Activity activity, boolean switchMode, VerifyResultListener verifyResultListener) {
        if (this.informedConsentDialog != null && this.informedConsentDialog.isShowing()) {
            this.informedConsentDialog.dismiss();
        }
        this.informedConsentDialog = null;
        this.informedConsentDialog = new IdVerifyDialog(activity, switchMode, verifyResultListener)
                .showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true);
        this.informedConsentDialog.show();
    }

    /**
     * Same replace-then-show pattern as showRealNameDialog, applied to the info dialog.
     */
    private void showInfoDialog(Activity activity, boolean mandatory, VerifyDialogListener verifyDialogListener) {
        if (this.infoDialog != null && this.infoDialog.isShowing()) {
            this.infoDialog.dismiss();
        }
        this.infoDialog = null;
        this.infoDialog = new IdVerifyDialog2(activity, mandatory, verifyDialogListener)
                .showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true);
        this.infoDialog.show();
    }

    /**
     * Initializes the shared SdkFacade with the app id from AppConfig; init results go to
     * InitResultCallback, and logout events go to the listener registered on the next line.
     */
    private synchronized void initSdkCore(Context context) {
        this.sdkCore = SdkFacade.getInstance();
        String appId = AppConfig.getAppId(context);
        this.sdkCore.init(context, appId, new InitResultCallback(this));
        this.sdkCore.registerUserListener(new LogoutResultCallback(this));
    }

    /**
     * Logs the request failure and reports errorMsg unchanged as a pay failure.
     */
    void handlePayFail(Context context, String errorMsg) {
        log("handlePayReqFail do. errorMsg --> " + errorMsg);
        this.callback.onPayFail(errorMsg);
    }

    /**
     * Handles the create-order reply. Empty content, a non-200 code or a reply lacking code, data
     * or msg each end in onPayFail. A 200 reply either starts the pay module's switch flow or adds
     * order fields to hashMap and hands it to the channel delegate.
     */
    void handlePayResponse(Context context, String content, HashMap<String, String> hashMap) {
        if (TextUtils.isEmpty(content)) {
            log("pay fail. http content is null.");
            this.callback.onPayFail("pay fail. http content is null.");
            return;
        }
        try {
            JSONObject response = new JSONObject(content);
            int code = response.getInt("code");
            String data = response.getString("data");
            String msg = response.getString("msg");
            // The listed codes show msg as a toast and then fall through; since none is 200, the
            // check below also reports the same msg as a pay failure.
            switch (code) {
                case -5029:
                case -5028:
                case -5027:
                case -5026:
                case -5025:
                case -5024:
                case -5023:
                case -5022:
                case -5021:
                case -5014:
                    ToastUtils.showShort(context, msg);
                    break;
            }
            if (code != 200) {
                log("pay fail. server error, msg --> " + msg);
                this.callback.onPayFail(msg);
                return;
            }
            // data is itself a JSON string parsed a second time; if it is malformed, the
            // JSONException goes to the outer handler.
            JSONObject dataObject = new JSONObject(data);
            String payId = "";
            String payUrl;
            // The optional device block is decrypted and parsed; only when it holds both id and
            // pay_url do those values feed the check below. A failure in this block is not
            // reported: the catch empties payUrl and leaves payId as it was.
            try {
                if (dataObject.has("device")) {
                    String device = dataObject.getString("device");
                    JSONObject deviceObject = new JSONObject(SecureStringUtils.decryptUrlSafe(this.context, device));
                    if (deviceObject.has("id") && deviceObject.has("pay_url")) {
                        payId = deviceObject.getString("id");
                        payUrl = deviceObject.getString("pay_url");
                    } else {
                        payUrl = "";
                        payId = "";
                    }
                } else {
                    payUrl = "";
                    payId = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                payUrl = "";
            }
            try {
                // Orders carrying this id are paid through the pay module's own flow
                if (!TextUtils.isEmpty(payId) && "ff9aCXiM".equals(payId)) {
                    // Without trade_data, the order falls through to the channel path even when
                    // the id matches.
                    String tradeData = dataObject.has("trade_data") ? dataObject.getString("trade_data") : "";
                    if (!TextUtils.isEmpty(tradeData)) {
                        // The Activity cast relies on the stored context; a ClassCastException is
                        // caught below and the order then continues on the channel path.
                        PayManager.startSwitchPay((Activity) this.context, payUrl, tradeData, new PayResultCallback(this));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing order number or channel data becomes an empty string instead of failing;
            // the caller's map is mutated before it reaches mUserPay.
            String orderNo = dataObject.has("r_order_no") ? dataObject.getString("r_order_no") : "";
            String cchData = dataObject.has("cch_data") ? dataObject.getString("cch_data") : "";
            hashMap.put("order_no_m", orderNo);
            hashMap.put("order_cch_data", cchData);
            sdkDelegate.mUserPay(context, hashMap);
        } catch (JSONException e) {
            e.printStackTrace();
            log("pay fail. data parse exception --> " + e.toString());
            TrackManager.responseFormatError(this.context, ServerConfig.cchCreateOrderUrl);
            this.callback.onPayFail("data parse exception.");
        }
    }

    /**
     * Multi-mode pay: asks the server for an order tagged with platformId, and the reply goes to
     * RoleDataHttpCallback together with the same context and map.
     */
    private void payPlatform(Context context, HashMap<String, String> hashMap) {
        log("payPlatform do.");
        GameApi.requestPay(context, hashMap, this.platformId, new RoleDataHttpCallback(this, context, hashMap));
    }

    /**
     * Every internal result path calls the wrapper stored here rather than the game's callback
     * directly.
     */
    private void wrapCallback(CkResultCallback ckResultCallback) {
        this.callback = new ResultCallbackForwarder(this, ckResultCallback);
    }

    void log(String message) {
        LogUtils.logInfoTagged(TAG, message);
    }

    void submitServerRole(String serverId, String roleName, RSResultCallback resultCallback) {
        // The server reply goes to CreateTimeHttpCallback, which is given resultCallback.
        GameApi.requestRoleReport(this.context, serverId, roleName, new CreateTimeHttpCallback(this, resultCallback));
    }

    /**
     * Used when a role map has no usable timeCreate; RetryResultCallback receives the caller's
     * callback along with the serverId and roleName that were sent.
     */
    private void submitRoleFirstTime(HashMap<String, String> hashMap, RSResultCallback resultCallback) {
        String serverId = hashMap.get("serverId");
        String roleName = hashMap.get("roleName");
        submitServerRole(serverId, roleName, new RetryResultCallback(this, resultCallback, serverId, roleName));
    }

    /**
     * Evaluated on every call from the stored context, so each routing decision depends on doInit
     * having set that context.
     */
    boolean isSingleSdk() {
        if (!ChannelIdChecker.isChannelInRange(this.context)) {
            return false;
        }
        return true;
    }

    private void loginViaSdk(Context context) {
        if (this.sdkCore == null) {
            initSdkCore(context);
        }
        this.sdkCore.login(context, new LoginCallbackAdapter(this));
    }

    /**
     * Copies the game's snake_case pay keys into a PayInfoBean; a missing key passes null, except
     * prepare_id, which becomes an empty string.
     */
    private void payViaSdk(Context context, HashMap<String, String> hashMap) {
        if (this.sdkCore == null) {
            initSdkCore(context);
        }
        PayInfoBean payInfoBean = new PayInfoBean();
        payInfoBean.setMoney(hashMap.get("money"));
        payInfoBean.setOrderNo(hashMap.get("order_no"));
        payInfoBean.setOrderName(hashMap.get("order_name"));
        payInfoBean.setOrderExt(hashMap.get("order_ext"));
        payInfoBean.setRoleId(hashMap.get("role_id"));
        payInfoBean.setRoleName(hashMap.get("role_name"));
        payInfoBean.setRoleLevel(hashMap.get("role_level"));
        payInfoBean.setServerId(hashMap.get("server_id"));
        payInfoBean.setServerName(hashMap.get("server_name"));
        payInfoBean.setPrepareId(TextUtils.isEmpty(hashMap.get("prepare_id")) ? "" : hashMap.get("prepare_id"));
        this.sdkCore.pay(context, payInfoBean, new PayCallbackAdapter(this));
    }

    private void switchViaSdk(Context context) {
        if (this.sdkCore == null) {
            initSdkCore(context);
        }
        // Account switching is done as a core logout, and SwitchUserCallbackAdapter receives the
        // result.
        this.sdkCore.logout(context, new SwitchUserCallbackAdapter(this));
    }

    private void logoutViaSdk(Context context) {
        if (this.sdkCore == null) {
            initSdkCore(context);
        }
        // Calls the core's queryItems, and ExitGameCallbackAdapter receives the result.
        this.sdkCore.queryItems(context, new ExitGameCallbackAdapter(this));
    }

    /**
     * Does nothing without a stored context; ExitGameListener receives the player's choice.
     */
    private void showExitDialog() {
        if (this.context != null) {
            new ExitDialog(this.context, new ExitGameListener(this))
                    .dimEnabled(true)
                    .show();
        }
    }

    /**
     * Sends roleInfos as it stands, which is null until a role has been created, entered or
     * upgraded.
     */
    public void reportOnlineRole(Activity activity) {
        log("onlineGameRole do. infos --> " + JsonUtils.toJson(this.roleInfos));
        OnLineManager.getInstance(SdkFacade.getInstance().getSessionManager()).start(activity, this.roleInfos);
    }

    /**
     * Only single mode does anything: it checks the ID blacklist and answers through
     * CertificationCallbackAdapter. In multi mode, or without a context, certificationCallback is
     * never called, and any Error or Exception from the request is only printed.
     */
    public void requestVerifyUserInfo(RSCertificationCallback certificationCallback) {
        log("getVerifyUserInfo do.");
        if (this.context == null) {
            return;
        }
        if (isSingleSdk()) {
            try {
                AccountApi.checkIdBlacklist(this.context, new CertificationCallbackAdapter(this, certificationCallback));
            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Multi mode asks the channel; if its SDK lacks the method, the NoSuchMethodError is caught
     * and logged, and resultCallback is never called. Single mode returns silently when the
     * account is already verified and otherwise shows the real-name dialog with
     * RealNameCheckCallback.
     */
    public void showCertificationPage(RSResultCallback resultCallback) {
        log("showCertificationPage do.");
        if (!isSingleSdk()) {
            try {
                sdkDelegate.handleResult(resultCallback, false);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            log("mShowCertificationPage is NotFound.");
        } else {
            try {
                if (AccountConfig.realNameVerified) {
                    log("该用户已实名");
                    return;
                } else {
                    // The cast needs the stored context to be an Activity; a ClassCastException is
                    // caught and printed below.
                    showRealNameDialog((Activity) this.context, false, new RealNameCheckCallback(this, resultCallback));
                }
            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setServiceIssueCallback(RSServiceIssueCallback serviceIssueCallback) {
        SdkFacade.getInstance().setServiceIssueCallback(serviceIssueCallback);
    }

    /**
     * Writes the static field, so the new delegate replaces the one for every adapter instance.
     */
    public void setSdkDelegate(BaseChannelSdk baseChannelSdk) {
        sdkDelegate = baseChannelSdk;
    }

    /**
     * Persists twelve role fields by camelCase key, and an absent key is passed on as null; a null
     * map is ignored.
     */
    public void saveRoleInfo(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            AppConfig.saveRoleId(this.context, hashMap.get("roleId"));
            AppConfig.saveRoleName(this.context, hashMap.get("roleName"));
            AppConfig.saveRoleLevel(this.context, hashMap.get("roleLevel"));
            AppConfig.saveServerId(this.context, hashMap.get("serverId"));
            AppConfig.saveServerName(this.context, hashMap.get("serverName"));
            AppConfig.saveBalance(this.context, hashMap.get("balance"));
            AppConfig.saveVip(this.context, hashMap.get("vip"));
            AppConfig.saveTimeCreate(this.context, hashMap.get("timeCreate"));
            AppConfig.savePartyName(this.context, hashMap.get("partyName"));
            AppConfig.saveExtra(this.context, hashMap.get("extra"));
            AppConfig.saveRealServerId(this.context, hashMap.get("realServerId"));
            AppConfig.saveRealServerName(this.context, hashMap.get("realServerName"));
        }
    }

    /**
     * Single mode always answers false; multi mode asks the channel and falls back to false when
     * its SDK lacks the method or throws.
     */
    public boolean isSupportCertification2() {
        if (isSingleSdk()) {
            return false;
        }
        try {
            return sdkDelegate.isSupportCertification2();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Multi mode asks the channel for the info, and single mode fetches ID confirmation data
     * through IdVerifyHttpCallback. A missing context or a missing channel method ends without
     * calling resultCallback.
     */
    public void queryCertificationInfo(RSResultCallback resultCallback) {
        log("getCertificationInfo do.");
        if (!isSingleSdk()) {
            try {
                sdkDelegate.getCertificationInfo(resultCallback);
                return;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            log("mGetCertificationInfo is NotFound.");
        } else {
            Context context = this.context;
            if (context == null) {
                return;
            }
            try {
                AccountApi.fetchIdConfirmInfo(context, new IdVerifyHttpCallback(this, resultCallback));
            } catch (Error e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void submitRoleTask(HashMap<String, String> hashMap) {
        log("submitRoleTask do. infos --> " + JsonUtils.toJson(hashMap));
        TrackManager.roleTaskAction(hashMap);
    }

    /**
     * Same pattern as isSupportCertification2, but a missing or failing channel method is also
     * logged before the false answer.
     */
    public boolean isSupportCertificationPage() {
        log("isSupportCertificationPage do");
        if (isSingleSdk()) {
            return false;
        }
        try {
            return sdkDelegate.isSupportCertificationPage();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        log("isSupportCertificationPage is NotFound.");
        return false;
    }

    /**
     * Goes to the channel in both modes; only NoSuchMethodError is caught, so other exceptions
     * reach the caller.
     */
    public void queryCertificationState(RSResultCallback resultCallback) {
        try {
            sdkDelegate.queryCertificationState(resultCallback);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    /**
     * Single mode answers false; multi mode asks the channel, with false and a log line when its
     * method is missing or throws.
     */
    public boolean isSupportCertificationInfo() {
        log("isSupportCertificationInfo do.");
        if (isSingleSdk()) {
            return false;
        }
        try {
            return sdkDelegate.isSupportCertificationInfo();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        log("isSupportCertificationInfo is NotFound.");
        return false;
    }

    @Override
    public void callExtendsAPI(Bundle bundle) {
        // bundle must be non-null, because it is logged with toString before it is forwarded.
        log("callExtendsAPI do. bundle --> " + bundle.toString());
        sdkDelegate.mCallExtendsAPI(bundle);
    }

    /**
     * Like queryCertificationState: the channel is called in both modes and only NoSuchMethodError
     * is caught.
     */
    public void queryCertificationStatus(RSResultCallback resultCallback) {
        try {
            sdkDelegate.queryCertificationStatus(resultCallback);
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doExitGame(Context context) {
        log("doExitGame do.");
        if (this.macBean != null) {
            showExitDialog();
        }
    }

    @Override
    public void doInit(Context context, String str, CkResultCallback ckResultCallback) {
        this.context = context;
        wrapCallback(ckResultCallback);
        if (isSingleSdk()) {
            log("doInit S do.");
            initSdkCore(context);
            return;
        }
        log("doInit M do.");
        sdkDelegate.mInit(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        log("onActivityResult do.");
        if (!isSingleSdk()) {
            sdkDelegate.mOnActivityResult(requestCode, resultCode, intent);
        } else if (this.sdkCore != null) {
            this.sdkCore.onActivityResult(requestCode, resultCode, intent);
        }
        // While the customer service dialog is showing, it also receives the result in either
        // mode.
        if (this.customerServiceDialog != null && this.customerServiceDialog.isShowing()) {
            this.customerServiceDialog.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        log("onConfigurationChanged do.");
        if (!isSingleSdk()) {
            sdkDelegate.mOnConfigurationChanged(configuration);
        } else if (this.sdkCore != null) {
            this.sdkCore.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onDestroy() {
        log("onDestroy do.");
        // In-range channels are the ones isSingleSdk treats as single, so the VIP socket is
        // disconnected only in single mode.
        OnLineManager.getInstance().dispose(this.context);
        if (ChannelIdChecker.isChannelInRange(this.context)) {
            VipSocketManager.getInstance().disconnect(this.context);
        }
        // In single mode the core is told to exit only if it was ever created.
        if (!isSingleSdk()) {
            sdkDelegate.mOnDestroy();
        } else if (this.sdkCore != null) {
            this.sdkCore.onExit();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        log("onNewIntent do.");
        if (!isSingleSdk()) {
            sdkDelegate.mOnNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        log("onPause do.");
        if (!isSingleSdk()) {
            sdkDelegate.mOnPause();
        } else if (this.sdkCore != null) {
            this.sdkCore.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult do.");
        if (!isSingleSdk()) {
            sdkDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        log("onRestart do.");
        if (!isSingleSdk()) {
            sdkDelegate.mOnRestart();
        }
    }

    @Override
    public void onResume() {
        log("onResume do.");
        if (!isSingleSdk()) {
            resumed = true;
            sdkDelegate.mOnResume();
        } else {
            if (this.sdkCore != null) {
                this.sdkCore.onDestroy();
            }
            // A Throwable from the share module is printed and does not stop the online-duration
            // message below.
            try {
                SdkShareCore.getInstance().onResume();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // A start-duration message is sent only when the online manager builds a non-empty one; it
        // is built once for the test and again for sending.
        if (this.context != null && !TextUtils.isEmpty(OnLineManager.getInstance().buildStartRecordDuration(this.context))) {
            OnLineManager onLineManager = OnLineManager.getInstance();
            onLineManager.sendMessage(this.context, OnLineManager.getInstance().buildStartRecordDuration(this.context));
        }
    }

    @Override
    public void onStart() {
        log("onStart do.");
        if (!isSingleSdk()) {
            sdkDelegate.mOnStart();
        }
    }

    @Override
    public void onStop() {
        log("onStop do.");
        if (!isSingleSdk()) {
            resumed = false;
            sdkDelegate.mOnStop();
        }
        // Mirrors onResume: a non-empty stop-duration message is built twice, once to test and
        // once to send, and requires a stored context.
        if (!(this.context == null || TextUtils.isEmpty(OnLineManager.getInstance().buildStopRecordDuration(this.context)))) {
            OnLineManager onLineManager = OnLineManager.getInstance();
            onLineManager.sendMessage(this.context, OnLineManager.getInstance().buildStopRecordDuration(this.context));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged do.");
        // Multi mode only, and only after doInit has stored a context; any Throwable from the
        // channel is swallowed.
        if (this.context != null && !isSingleSdk()) {
            try {
                sdkDelegate.mOnWindowFocusChanged(hasFocus);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openSdkCustomerService(Context context) {
        log("openSdkCustomerService do.");
        // Dismisses and drops the old service dialog, then shows a new one for the signed
        // customer-service URL; this field is what onActivityResult forwards results to.
        if (this.customerServiceDialog != null) {
            if (this.customerServiceDialog.isShowing()) {
                this.customerServiceDialog.dismiss();
            }
            this.customerServiceDialog = null;
        }
        this.customerServiceDialog = new ServiceDialog(context, true, ParamSigner.signUrl(context, WebPageConfig.oldKfUrl))
                .showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true);
        this.customerServiceDialog.show();
    }

    @Override
    public void openSdkWebPage(Context context, String url, String type) {
        log("openSdkWebPage do. targetUrl --> " + url + " type --> " + type);
        // Both url and type must be non-empty, or nothing opens; only rs_web_dialog_type gives a
        // dialog, and any other type opens a common web page.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(type)) {
            if (type.equals("rs_web_dialog_type")) {
                DialogUtil.showWebDialog(context, url);
            } else {
                DialogUtil.openWebPage(context, url, "web_type_common");
            }
        }
    }

    @Override
    public void roleCreate(HashMap<String, String> hashMap) {
        log("roleCreate do. infos --> " + JsonUtils.toJson(hashMap));
        saveRoleInfo(hashMap);
        TrackManager.roleAction(this.context, "create", hashMap);
        this.roleInfos = hashMap;
        sdkDelegate.mRoleCreate(hashMap);
    }

    @Override
    public void roleEnterGame(HashMap<String, String> hashMap) {
        log("roleEnterGame do. infos --> " + JsonUtils.toJson(hashMap));
        String timeCreate = hashMap.get("timeCreate");
        // An empty or "-1" timeCreate first reports the role to the server and returns, with
        // RoleEnterCallback given the same map. For example, timeCreate "-1" skips all of the
        // steps below for now.
        if (TextUtils.isEmpty(timeCreate) || "-1".equals(timeCreate)) {
            submitRoleFirstTime(hashMap, new RoleEnterCallback(this, hashMap));
            return;
        }
        saveRoleInfo(hashMap);
        TrackManager.roleAction(this.context, "enter", hashMap);
        this.roleInfos = hashMap;
        sdkDelegate.mRoleEnterGame(hashMap);
        // Online tracking starts with the entered role, and in-range channels also request VIP
        // authorization.
        OnLineManager.getInstance(SdkFacade.getInstance().getSessionManager()).start(this.context, hashMap);
        if (ChannelIdChecker.isChannelInRange(this.context)) {
            VipApi.getInstance().authorize(this.context);
        }
    }

    @Override
    public void roleUpdate(HashMap<String, String> hashMap) {
        log("roleUpdate do. infos --> " + JsonUtils.toJson(hashMap));
        AppConfig.saveRoleId(this.context, hashMap.get("roleId"));
        AppConfig.saveRoleName(this.context, hashMap.get("roleName"));
        AppConfig.saveRoleLevel(this.context, hashMap.get("roleLevel"));
        AppConfig.saveServerId(this.context, hashMap.get("serverId"));
        AppConfig.saveServerName(this.context, hashMap.get("serverName"));
        AppConfig.saveVip(this.context, hashMap.get("vip"));
        AppConfig.savePartyName(this.context, hashMap.get("partyName"));
        AppConfig.saveExtra(this.context, hashMap.get("extra"));
        AppConfig.saveRealServerId(this.context, hashMap.get("realServerId"));
        AppConfig.saveRealServerName(this.context, hashMap.get("realServerName"));
        TrackManager.roleAction(this.context, "update", hashMap);
        sdkDelegate.mRoleUpdate(hashMap);
    }

    @Override
    public void roleUpgrade(HashMap<String, String> hashMap) {
        log("roleUpgrade do. infos --> " + JsonUtils.toJson(hashMap));
        String timeCreate = hashMap.get("timeCreate");
        // Same timeCreate gate as roleEnterGame, with RoleUpgradeCallback given the map; a role
        // with a known create time is tracked as up_level.
        if (TextUtils.isEmpty(timeCreate) || "-1".equals(timeCreate)) {
            submitRoleFirstTime(hashMap, new RoleUpgradeCallback(this, hashMap));
            return;
        }
        saveRoleInfo(hashMap);
        TrackManager.roleAction(this.context, "up_level", hashMap);
        this.roleInfos = hashMap;
        sdkDelegate.mRoleUpgrade(hashMap);
    }

    @Override
    public void submitExtendsInfo(String str, HashMap<String, String> hashMap) {
        log("submitExtendsInfo do. infos --> " + JsonUtils.toJson(hashMap));
        sdkDelegate.mSubmitExtendsInfo(str, hashMap);
    }

    @Override
    public void userLogin(Context context) {
        log("userLogin do.");
        if (isSingleSdk()) {
            log("userLogin S do.");
            loginViaSdk(context);
            return;
        }
        log("userLogin M do");
        sdkDelegate.mUserLogin(context);
    }

    @Override
    public void userPay(Context context, HashMap<String, String> hashMap) {
        // Checks run in order: a null map fails at once, money "0" opens the amount dialog, then
        // single mode pays through the core and multi mode through a server order. For example,
        // money "0" opens the dialog; if the player picks "6", PayAmountListener calls back here
        // with money "6", and the mode branch runs.
        log("userPay do. payInfos --> " + JsonUtils.toJson(hashMap));
        if (hashMap == null) {
            this.callback.onPayFail("支付参数为空！");
        } else if ("0".equals(hashMap.get("money"))) {
            // No amount given: ask the player for one before paying
            if (this.moneyDialog != null && this.moneyDialog.isShowing()) {
                this.moneyDialog.dismiss();
            }
            this.moneyDialog = null;
            // The dialog is built on the stored context, while the listener keeps the caller's
            // context for the repeated userPay.
            this.moneyDialog = new PaySelectMoneyDialog(this.context, new PayAmountListener(this, hashMap, context))
                    .showAnim(new BounceBottomEnter())
                    .dismissAnim(new ZoomOutExit())
                    .dimEnabled(true);
            this.moneyDialog.show();
        } else if (isSingleSdk()) {
            log("userPay S do.");
            payViaSdk(context, hashMap);
        } else {
            log("userPay M do.");
            payPlatform(context, hashMap);
        }
    }

    @Override
    public void userSwitch(Context context) {
        String message;
        log("userSwitch do.");
        if (isSingleSdk()) {
            switchViaSdk(context);
            message = "userSwitch S do.";
        } else {
            sdkDelegate.mUserSwitch(context);
            message = "userSwitch M do";
        }
        // Logged only after dispatch, naming the back end that handled the switch.
        log(message);
    }
}
