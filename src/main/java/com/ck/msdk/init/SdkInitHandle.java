/*
 * Drives SDK start-up: it requests the init configuration through GameApi, parses the returned
 * JSON into a ResponseData tree, then walks a fixed chain (checkUpdate, processDialogConfig,
 * handleApiConfig) that may show update and notice dialogs, stores flags and pushes the sections
 * into ChannelConfig, WebPageConfig and ServerConfig before firing actionCallback. onInitFailure
 * posts FetchInitConfigTask up to twice, one second apart, then falls back to locally stored data or a
 * bundled asset, and otherwise reports through resultCallback.onInitFail. The raw body is kept in
 * the static initData so parsing can wait until a splash dialog, held for at least two seconds, is
 * dismissed, after which SplashDismissListener resumes parsing from that field. startInitFlow is
 * guarded by a static flag so its body runs once per process unless setInitFlowDone(false) is
 * called.
 */
package com.ck.msdk.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ChannelConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.DialogUtil;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.account.model2.AccountInfo;
import com.ck.module.account.model2.GameInfo;
import com.ck.module.dialog.SplashDialog;
import com.ck.module.init.model.AppInfo;
import com.ck.module.init.model.AppInfoHolder;
import com.ck.module.init.model.AppSettings;
import com.ck.module.init.model.ChannelInfo;
import com.ck.module.init.model.ConfigBundle;
import com.ck.module.init.model.DataWrapper;
import com.ck.module.init.model.ExtendedInfo;
import com.ck.module.init.model.ImageInfo;
import com.ck.module.init.model.LabelInfo;
import com.ck.module.init.model.LinkInfo;
import com.ck.module.init.model.PairInfo;
import com.ck.module.init.model.ParamInfo;
import com.ck.module.init.model.PolicyInfo;
import com.ck.module.init.model.ProtocolInfo;
import com.ck.module.init.model.ResponseData;
import com.ck.module.init.model.ResultHolder;
import com.ck.module.init.model.ServerInfo;
import com.ck.module.init.model.ShareInfo;
import com.ck.module.init.model.StatusInfo;
import com.ck.module.init.model.StyleInfo;
import com.ck.module.init.model.TextInfo;
import com.ck.module.init.model.TitleInfo;
import com.ck.module.track.TrackManager;
import com.ck.module.update.UpdateUtils;
import com.ck.msdk.CkResultCallback;
import com.ck.msdk.api.GameApi;
import com.ck.msdk.core.MsdkManager;
import com.ck.msdk.model.MacBean;
import com.ck.msdk.model.bean.AppBean;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields hold one handle's collaborators and retry state, while the static fields are
 * shared by every instance in the process, including the one SplashDismissListener reads.
 */
public class SdkInitHandle {

    Context context;
    private AppBean appBean;
    private MacBean macBean;
    /**
     * Receives the message of every failure path through onInitFail; no success call is made on it
     * in this class, since success goes through actionCallback.
     */
    private CkResultCallback resultCallback;
    /**
     * Executed at the end of handleApiConfig, after all sections are applied and the splash is
     * dismissed; it is the only success hand-off in this class.
     */
    private ActionCallback actionCallback;
    /**
     * Created lazily in showSplash and then reused; while it is showing, applyInitData defers
     * parsing until it is dismissed.
     */
    private SplashDialog splashDialog;
    /**
     * Counts failures reported to onInitFailure on this instance: counts 1 and 2 lead to a retry,
     * and 3 or more take the local fallback.
     */
    private int retryCount = 0;

    /**
     * Bound to the main looper, so the retry and delayed splash tasks run on the UI thread, the
     * same thread the dialogs need.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final String TAG = "SdkInitHandle";
    private static final int MAX_RETRY_TIMES = 2;
    /**
     * Lower bound on how long the splash stays up; applyInitData waits out whatever remains of it
     * before dismissing.
     */
    private static final int SPLASH_MIN_DURATION_MS = 2000;
    /**
     * Static, so the guard in startInitFlow spans all instances rather than one handle.
     */
    private static boolean initFlowDone = false;
    /**
     * Cleared after the first startInitFlow pass, so later passes do not show the splash unless
     * something sets it true again.
     */
    public static boolean showSplashOnInit = true;
    /**
     * Epoch milliseconds of the last splash shown while MsdkManager.isResumed was true; otherwise
     * it keeps its previous value.
     */
    public static long splashShownTime = 0;
    /**
     * Last body passed to applyInitData; package-visible so SplashDismissListener can parse it
     * after the dialog closes.
     */
    static String initData = "";

    public SdkInitHandle(Context context, AppBean appBean, MacBean macBean,
                         CkResultCallback resultCallback, ActionCallback actionCallback) {
        this.context = context;
        this.appBean = appBean;
        this.macBean = macBean;
        this.resultCallback = resultCallback;
        this.actionCallback = actionCallback;
    }

    /**
     * Called once per failed attempt. With MAX_RETRY_TIMES 2, the first and second failures post
     * FetchInitConfigTask after 1000 ms and return at once; the third sees retryCount 3 and falls through
     * to the local sources.
     */
    final void onInitFailure(int errorCode, String errorMessage) {
        retryCount++;
        if (retryCount <= MAX_RETRY_TIMES) {
            logInfo("sdk init fail. do retry, retryTimes --> " + retryCount);
            mainHandler.postDelayed(new FetchInitConfigTask(this), 1000L);
            return;
        }
        // Retries exhausted: fall back to cached data, then to the bundled asset
        String cachedData = LocalDataStore.getInstance().readData(context);
        // A cache result that TextUtils.isEmpty rejects, whether null or zero-length, falls back
        // to the asset ckconfig/cksdk_init_data.json, with the path built from File.separator.
        if (TextUtils.isEmpty(cachedData)) {
            cachedData = JsonUtils.readAssetFile(context, "ckconfig" + File.separator + "cksdk_init_data.json");
        }
        // Any non-empty local text goes through applyInitData, so it takes the same splash wait
        // and parse path as a server body; its content is not checked here.
        if (!TextUtils.isEmpty(cachedData)) {
            applyInitData(cachedData);
            return;
        }
        logInfo("sdk init fail. errorMsg --> can not read local init data.");
        // Reached only when neither the cache nor the asset yields any text.
        resultCallback.onInitFail("can not read local init data.");
    }

    /**
     * Decides whether an update dialog interrupts the chain. parseInitConfig stores update.state
     * in labelText, update.desc in labelColor and update.update_url in labelSize, which is why
     * those getters are read as state, description and URL. Without a URL or without network, the
     * update step is skipped and processDialogConfig runs directly; otherwise this method ends
     * after showing the dialog, handing the listener the same responseData, and nothing further
     * runs here.
     */
    private void checkUpdate(ResponseData responseData) {
        try {
            LabelInfo labelInfo = responseData.getLabelInfo();
            if (labelInfo != null) {
                String state = labelInfo.getLabelText();
                String description = labelInfo.getLabelColor();
                String downloadUrl = labelInfo.getLabelSize();
                if (TextUtils.isEmpty(downloadUrl) || !JsonUtils.isNetworkAvailable(context)) {
                    processDialogConfig(responseData);
                    return;
                }
                // State "1" shows the dialog with true and a SessionCompleteListener; any other
                // state, including an empty one, uses false and a SessionRefreshListener.
                if ("1".equals(state)) {
                    UpdateUtils.showUpdateDialog(context, true, downloadUrl, description,
                        new SessionCompleteListener(this, responseData));
                    return;
                }
                UpdateUtils.showUpdateDialog(context, false, downloadUrl, description,
                    new SessionRefreshListener(this, responseData));
                return;
            }
            // Only reached when getLabelInfo returns null; parseInitConfig always attaches a
            // LabelInfo.
            processDialogConfig(responseData);
        } catch (Exception e) {
            e.printStackTrace();
            logInfo("sdk init fail. update data parse exception --> " + e.toString());
            TrackManager.responseFormatError(context, "https://gamesdk.vendor.example/sdk/v1/init");
            resultCallback.onInitFail("sdk init fail. update data parse exception --> " + e.toString());
        }
    }

    /**
     * Entry point for a body from either the server or the local fallback. The body is stored in
     * initData first because the deferred paths read it from there, not from the argument.
     */
    void applyInitData(String newData) {
        initData = newData;
        // Keep the splash visible for a minimum time before parsing
        if (isSplashEnabled() && splashDialog != null && splashDialog.isShowing()) {
            long elapsed = System.currentTimeMillis() - splashShownTime;
            // If the splash was shown 2500 ms ago, it is dismissed now and parsing is left to
            // SplashDismissListener, the callback given to this dialog. If it was shown 500 ms
            // ago, DismissSplashTask is posted after 1500 ms. If splashShownTime is still 0, elapsed
            // equals the whole epoch time, so the dialog is dismissed at once.
            if (elapsed > (long) SPLASH_MIN_DURATION_MS) {
                dismissSplash();
            } else {
                mainHandler.postDelayed(new DismissSplashTask(this), SPLASH_MIN_DURATION_MS - elapsed);
            }
        } else {
            parseInitResponse(initData);
        }
    }

    /**
     * Passing false lets startInitFlow run its body again; passing true makes later calls return
     * immediately.
     */
    public static void setInitFlowDone(boolean done) {
        initFlowDone = done;
    }

    /**
     * Shows the optional notice from dialog.init, whose state and url parseInitConfig stores as
     * the PairInfo key and value. The dialog gets true only for state "1", and handleApiConfig
     * runs right after showing it without waiting for the user. A null PairInfo would throw, and
     * the exception would go to the catch in checkUpdate.
     */
    void processDialogConfig(ResponseData responseData) {
        ResultHolder resultHolder = responseData.getResultHolder();
        if (resultHolder != null) {
            String state = resultHolder.getPairInfo().getKey();
            String content = resultHolder.getPairInfo().getValue();
            // Both state and content must be non-empty for the dialog to appear; otherwise the
            // step is silently skipped.
            if (state != null && !TextUtils.isEmpty(state) && !TextUtils.isEmpty(content)) {
                DialogUtil.showWebDialog(context, "1".equals(state), content, new AgreementNoOpListener(this));
            }
        }
        handleApiConfig(responseData);
    }

    /**
     * Checks the outer envelope. getInt and getString throw JSONException when code, data or msg
     * is missing, so all three must be present even on success. A non-200 code reports msg and
     * stops the chain.
     */
    void parseInitResponse(String responseBody) {
        if (TextUtils.isEmpty(responseBody)) {
            logInfo("sdk init fail. http content is null.");
            resultCallback.onInitFail("http exception. http content is null.");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            int code = jsonObject.getInt("code");
            String data = jsonObject.getString("data");
            String msg = jsonObject.getString("msg");
            if (code == 200) {
                ResponseData responseData = parseInitConfig(data);
                // An is_test_device value of 1 stores the first flag as true; any other value, or
                // an empty data field giving a null responseData, stores false.
                if (responseData != null && responseData.getMode() == 1) {
                    AppConfig.saveFirstFlag(context, true);
                } else {
                    AppConfig.saveFirstFlag(context, false);
                }
                checkUpdate(responseData);
                return;
            }
            logInfo("sdk init fail code -->" + code + " . server error, msg --> " + msg);
            resultCallback.onInitFail("sdk init fail code -->" + code + " . server error, msg --> " + msg);
        } catch (JSONException e) {
            e.printStackTrace();
            logInfo("sdk init fail. data parse exception --> " + e.toString());
            TrackManager.responseFormatError(context, "https://gamesdk.vendor.example/sdk/v1/init");
            resultCallback.onInitFail("sdk init fail. data parse exception --> " + e.toString());
        }
    }

    /**
     * Last step of the chain, and the order matters: flags and configs are stored, then the splash
     * is dismissed, then actionCallback fires, so the callback runs with every section applied. An
     * exception in any apply call skips both the dismissal and actionCallback and is reported
     * instead.
     */
    private void handleApiConfig(ResponseData responseData) {
        try {
            try {
                // extraText is the top-level "device" string of the init data. It is decrypted and
                // its id compared with a fixed constant to set the second flag. Any failure in
                // decryption or JSON parsing is printed and swallowed, which leaves the second
                // flag as it was and still lets the apply steps run.
                String extraText = responseData.getExtraText();
                String decrypted = SecureStringUtils.decryptUrlSafe(context, extraText);
                if ("JkRxRKO1".equals(JsonUtil.getStringOrEmpty(new JSONObject(decrypted), "id"))) {
                    AppConfig.saveSecondFlag(context, true);
                } else {
                    AppConfig.saveSecondFlag(context, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ChannelConfig.applyResponse(responseData, context);
            // WebPageConfig receives the ParamInfo built from web_page, and ServerConfig the
            // ConfigBundle built from api.
            WebPageConfig.applyHtmlConfig(responseData.getParamInfo());
            ServerConfig.applyConfig(responseData.getConfigBundle());
            dismissSplash();
            actionCallback.execute();
        } catch (Exception e) {
            logInfo("sdk init fail. api data parse exception --> " + e.toString());
            TrackManager.responseFormatError(context, "https://gamesdk.vendor.example/sdk/v1/init");
            resultCallback.onInitFail("sdk init fail. api data parse exception --> " + e.toString());
        }
    }

    private void logInfo(String message) {
        LogUtils.logInfoTagged(TAG, message);
    }

    /**
     * A null macBean or a showSplash value of 0 disables the splash; any other value enables it.
     */
    private boolean isSplashEnabled() {
        return macBean != null && macBean.getShowSplash() != 0;
    }

    /**
     * Builds the ResponseData tree from the data string. Each section is fetched with
     * getJsonObjectOrNull and each field with getStringOrEmpty or getIntOrZero, so a missing
     * section is passed straight to the field getters rather than checked here. Only empty input
     * returns null; otherwise every holder is created and attached even when its section is
     * absent. The JSONObject constructor throws on malformed text.
     */
    private ResponseData parseInitConfig(String jsonText) throws JSONException {
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }
        ResponseData responseData = new ResponseData();
        JSONObject jsonObject = new JSONObject(jsonText);
        // Each web_page entry goes to the ParamInfo field named after its key, with vip as the only
        // filtered one.
        JSONObject webPageObject = JsonUtil.getJsonObjectOrNull(jsonObject, "web_page");
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.setUcenterUrl(JsonUtil.getStringOrEmpty(webPageObject, "ucenter"));
        paramInfo.setGfDisplayUrl(JsonUtil.getStringOrEmpty(webPageObject, "gf_display"));
        paramInfo.setUserAgreementUrl(JsonUtil.getStringOrEmpty(webPageObject, "user_agreement"));
        paramInfo.setPrivateProtocolUrl(JsonUtil.getStringOrEmpty(webPageObject, "private_protocal"));
        paramInfo.setFindPwdUrl(JsonUtil.getStringOrEmpty(webPageObject, "find_pwd"));
        paramInfo.setKfUrl(JsonUtil.getStringOrEmpty(webPageObject, "kf"));
        paramInfo.setKfDisplayUrl(JsonUtil.getStringOrEmpty(webPageObject, "kf_display"));
        paramInfo.setOldKfUrl(JsonUtil.getStringOrEmpty(webPageObject, "old_kf"));
        paramInfo.setVisitorPermanentUrl(JsonUtil.getStringOrEmpty(webPageObject, "visitor_permanent"));
        paramInfo.setHelpUrl(JsonUtil.getStringOrEmpty(webPageObject, "help"));
        paramInfo.setLtDisplayUrl(JsonUtil.getStringOrEmpty(webPageObject, "lt_display"));
        paramInfo.setStrategyUrl(JsonUtil.getStringOrEmpty(webPageObject, "strategy"));
        paramInfo.setMsgDisplayUrl(JsonUtil.getStringOrEmpty(webPageObject, "msg_display"));
        paramInfo.setGameCenterUrl(JsonUtil.getStringOrEmpty(webPageObject, "game_center"));
        paramInfo.setUserConfirmUrl(JsonUtil.getStringOrEmpty(webPageObject, "user_confirm"));
        paramInfo.setH5sdkUrl(JsonUtil.getStringOrEmpty(webPageObject, "h5sdk"));
        paramInfo.setPayUrl(JsonUtil.getStringOrEmpty(webPageObject, "pay"));
        String vipUrl = JsonUtil.getStringOrEmpty(webPageObject, "vip");
        paramInfo.setVipUrl((TextUtils.isEmpty(vipUrl) || !vipUrl.startsWith("http")) ? "" : vipUrl);
        paramInfo.setSdkClientProtocolUrl(JsonUtil.getStringOrEmpty(webPageObject, "sdk_client_protocol"));
        paramInfo.setLogoutAccountPageUrl(JsonUtil.getStringOrEmpty(webPageObject, "logout_account_page"));
        // The api object holds five subsections, each mapped into the ConfigBundle: log into
        // ServerInfo, user into ExtendedInfo, pay into ShareInfo, captcha into ChannelInfo, and
        // freeze into AccountInfo, which is set as the bundle's external info.
        JSONObject apiObject = JsonUtil.getJsonObjectOrNull(jsonObject, "api");
        ConfigBundle configBundle = new ConfigBundle();
        ServerInfo serverInfo = new ServerInfo();
        ExtendedInfo extendedInfo = new ExtendedInfo();
        ShareInfo shareInfo = new ShareInfo();
        ChannelInfo channelInfo = new ChannelInfo();
        AccountInfo accountInfo = new AccountInfo();
        JSONObject logObject = JsonUtil.getJsonObjectOrNull(apiObject, "log");
        serverInfo.setDeviceUrl(JsonUtil.getStringOrEmpty(logObject, "device"));
        serverInfo.setRoleUrl(JsonUtil.getStringOrEmpty(logObject, "role"));
        serverInfo.setLoginUrl(JsonUtil.getStringOrEmpty(logObject, "login"));
        serverInfo.setRunLogUrl(JsonUtil.getStringOrEmpty(logObject, "run_log"));
        serverInfo.setRunExUrl(JsonUtil.getStringOrEmpty(logObject, "run_ex"));
        serverInfo.setNodeLogUrl(JsonUtil.getStringOrEmpty(logObject, "node_log"));
        JSONObject userObject = JsonUtil.getJsonObjectOrNull(apiObject, "user");
        extendedInfo.setLoginUrl(JsonUtil.getStringOrEmpty(userObject, "login"));
        extendedInfo.setCchLoginUrl(JsonUtil.getStringOrEmpty(userObject, "cch_login"));
        extendedInfo.setAccountRegUrl(JsonUtil.getStringOrEmpty(userObject, "account_reg"));
        extendedInfo.setMobileRegUrl(JsonUtil.getStringOrEmpty(userObject, "mobile_reg"));
        extendedInfo.setGetUserUrl(JsonUtil.getStringOrEmpty(userObject, "get_user"));
        extendedInfo.setGetUnameUrl(JsonUtil.getStringOrEmpty(userObject, "get_uname"));
        extendedInfo.setMobileVcodeUrl(JsonUtil.getStringOrEmpty(userObject, "mobile_vcode"));
        extendedInfo.setCheckMobileUrl(JsonUtil.getStringOrEmpty(userObject, "check_mobile"));
        extendedInfo.setEmailVcodeUrl(JsonUtil.getStringOrEmpty(userObject, "email_vcode"));
        extendedInfo.setUserSmsUrl(JsonUtil.getStringOrEmpty(userObject, "user_sms"));
        extendedInfo.setRoleCreTimeUrl(JsonUtil.getStringOrEmpty(userObject, "role_cre_time"));
        extendedInfo.setPushMsgUrl(JsonUtil.getStringOrEmpty(userObject, "push_msg"));
        extendedInfo.setCheckActiveUrl(JsonUtil.getStringOrEmpty(userObject, "check_active"));
        extendedInfo.setDoActiveUrl(JsonUtil.getStringOrEmpty(userObject, "do_active"));
        extendedInfo.setServiceTimeUrl(JsonUtil.getStringOrEmpty(userObject, "service_time"));
        extendedInfo.setEncodeSTimeUrl(JsonUtil.getStringOrEmpty(userObject, "encode_s_time"));
        extendedInfo.setConfirmInfoUrl(JsonUtil.getStringOrEmpty(userObject, "confirm_info"));
        extendedInfo.setBindIdUrl(JsonUtil.getStringOrEmpty(userObject, "bind_id"));
        extendedInfo.setBindMobileUrl(JsonUtil.getStringOrEmpty(userObject, "bind_mobile"));
        extendedInfo.setChangeMobileUrl(JsonUtil.getStringOrEmpty(userObject, "change_mobile"));
        extendedInfo.setBindEmailUrl(JsonUtil.getStringOrEmpty(userObject, "bind_email"));
        extendedInfo.setChangeEmailUrl(JsonUtil.getStringOrEmpty(userObject, "change_email"));
        extendedInfo.setGetBindInfoUrl(JsonUtil.getStringOrEmpty(userObject, "get_bind_info"));
        extendedInfo.setFindPwdUrl(JsonUtil.getStringOrEmpty(userObject, "find_pwd"));
        extendedInfo.setAvatarListUrl(JsonUtil.getStringOrEmpty(userObject, "avatar_list"));
        extendedInfo.setUpAvatarUrl(JsonUtil.getStringOrEmpty(userObject, "up_avatar"));
        extendedInfo.setUpNicknameUrl(JsonUtil.getStringOrEmpty(userObject, "up_nickname"));
        extendedInfo.setGetUserInfoByUidUrl(JsonUtil.getStringOrEmpty(userObject, "get_user_info_by_uid"));
        extendedInfo.setGetExtraInfoUrl(JsonUtil.getStringOrEmpty(userObject, "get_extra_info"));
        extendedInfo.setVipInfoUrl(JsonUtil.getStringOrEmpty(userObject, "vip_info"));
        extendedInfo.setScoreLogUrl(JsonUtil.getStringOrEmpty(userObject, "score_log"));
        extendedInfo.setSignInUrl(JsonUtil.getStringOrEmpty(userObject, "sign_in"));
        extendedInfo.setIsSignUrl(JsonUtil.getStringOrEmpty(userObject, "is_sign"));
        extendedInfo.setVisToMobUrl(JsonUtil.getStringOrEmpty(userObject, "vis_to_mob"));
        extendedInfo.setVisToAccUrl(JsonUtil.getStringOrEmpty(userObject, "vis_to_acc"));
        extendedInfo.setUpPwdUrl(JsonUtil.getStringOrEmpty(userObject, "up_pwd"));
        extendedInfo.setChPwdUrl(JsonUtil.getStringOrEmpty(userObject, "ch_pwd"));
        extendedInfo.setUpSexUrl(JsonUtil.getStringOrEmpty(userObject, "up_sex"));
        extendedInfo.setUpBirUrl(JsonUtil.getStringOrEmpty(userObject, "up_bir"));
        extendedInfo.setUpAreaUrl(JsonUtil.getStringOrEmpty(userObject, "up_area"));
        extendedInfo.setChVcodeUrl(JsonUtil.getStringOrEmpty(userObject, "ch_vcode"));
        extendedInfo.setWebsocketUrl(JsonUtil.getStringOrEmpty(userObject, "websocket"));
        extendedInfo.setWsConnectUrl(JsonUtil.getStringOrEmpty(userObject, "ws_connect"));
        extendedInfo.setWsTokenUrl(JsonUtil.getStringOrEmpty(userObject, "ws_token"));
        extendedInfo.setIdentifyReportUrl(JsonUtil.getStringOrEmpty(userObject, "identify_report"));
        extendedInfo.setQueryBindUrl(JsonUtil.getStringOrEmpty(userObject, "query_bind"));
        extendedInfo.setThirdLoginUrl(JsonUtil.getStringOrEmpty(userObject, "third_login"));
        extendedInfo.setThirdBindUrl(JsonUtil.getStringOrEmpty(userObject, "third_bind"));
        extendedInfo.setThirdUnbindUrl(JsonUtil.getStringOrEmpty(userObject, "third_unbind"));
        extendedInfo.setCheckEmptyPwdUrl(JsonUtil.getStringOrEmpty(userObject, "check_empty_pwd"));
        extendedInfo.setThirdBindInfoUrl(JsonUtil.getStringOrEmpty(userObject, "third_bind_info"));
        extendedInfo.setIdDeviceCheckUrl(JsonUtil.getStringOrEmpty(userObject, "id_device_check"));
        extendedInfo.setIdVerifyUrl(JsonUtil.getStringOrEmpty(userObject, "id_verify"));
        extendedInfo.setIdBlacklistCheckUrl(JsonUtil.getStringOrEmpty(userObject, "id_blacklist_check"));
        extendedInfo.setUnderageTipsUrl(JsonUtil.getStringOrEmpty(userObject, "underage_tips"));
        extendedInfo.setZxbVerifyCheckUrl(JsonUtil.getStringOrEmpty(userObject, "zxb_verify_check"));
        extendedInfo.setOneClickLoginUrl(JsonUtil.getStringOrEmpty(userObject, "one_click_login"));
        extendedInfo.setSmsLoginUrl(JsonUtil.getStringOrEmpty(userObject, "sms_login"));
        extendedInfo.setTokenUrl(JsonUtil.getStringOrEmpty(userObject, "token"));
        extendedInfo.setBeforeLoginUrl(JsonUtil.getStringOrEmpty(userObject, "before_login"));
        extendedInfo.setIsMobileValidUrl(JsonUtil.getStringOrEmpty(userObject, "is_mobile_valid"));
        extendedInfo.setCheckRegStateUrl(JsonUtil.getStringOrEmpty(userObject, "check_reg_state"));
        JSONObject payObject = JsonUtil.getJsonObjectOrNull(apiObject, "pay");
        shareInfo.setPaycenterUrl(JsonUtil.getStringOrEmpty(payObject, "paycenter"));
        shareInfo.setCreateOrderUrl(JsonUtil.getStringOrEmpty(payObject, "create_order"));
        shareInfo.setCchCreateOrderUrl(JsonUtil.getStringOrEmpty(payObject, "cch_create_order"));
        shareInfo.setBsPayNotifyUrl(JsonUtil.getStringOrEmpty(payObject, "bs_pay_notify"));
        JSONObject captchaObject = JsonUtil.getJsonObjectOrNull(apiObject, "captcha");
        channelInfo.setCaptInitUrl(JsonUtil.getStringOrEmpty(captchaObject, "capt_init"));
        channelInfo.setCaptCheckUrl(JsonUtil.getStringOrEmpty(captchaObject, "capt_check"));
        channelInfo.setCaptTokenUrl(JsonUtil.getStringOrEmpty(captchaObject, "capt_token"));
        JSONObject freezeObject = JsonUtil.getJsonObjectOrNull(apiObject, "freeze");
        accountInfo.setUnfreezeAccountUrl(JsonUtil.getStringOrEmpty(freezeObject, "unfreeze_account"));
        accountInfo.setFreezeAccountUrl(JsonUtil.getStringOrEmpty(freezeObject, "freeze_account"));
        accountInfo.setCheckAccountStateUrl(JsonUtil.getStringOrEmpty(freezeObject, "check_account_state"));
        configBundle.setServerInfo(serverInfo);
        configBundle.setExtendedInfo(extendedInfo);
        configBundle.setShareInfo(shareInfo);
        configBundle.setChannelInfo(channelInfo);
        configBundle.setExternalInfo(accountInfo);
        // Top-level device string, later decrypted in handleApiConfig to choose the second flag.
        String extraText = JsonUtil.getStringOrEmpty(jsonObject, "device");
        JSONObject topScrollObject = JsonUtil.getJsonObjectOrNull(jsonObject, "top_scroll");
        TitleInfo titleInfo = new TitleInfo();
        titleInfo.setTitleMain(JsonUtil.getStringOrEmpty(topScrollObject, "title"));
        titleInfo.setTitleSub(JsonUtil.getStringOrEmpty(topScrollObject, "url"));
        // skin.float_logo feeds StatusInfo; its display value is read as an int and defaults
        // to 0.
        JSONObject skinObject = JsonUtil.getJsonObjectOrNull(jsonObject, "skin");
        JSONObject floatLogoObject = JsonUtil.getJsonObjectOrNull(skinObject, "float_logo");
        DataWrapper dataWrapper = new DataWrapper();
        StatusInfo statusInfo = new StatusInfo();
        statusInfo.setRightIconUrl(JsonUtil.getStringOrEmpty(floatLogoObject, "right_icon"));
        statusInfo.setLeftIconUrl(JsonUtil.getStringOrEmpty(floatLogoObject, "left_icon"));
        statusInfo.setFullIconUrl(JsonUtil.getStringOrEmpty(floatLogoObject, "full_icon"));
        statusInfo.setDisplay(JsonUtil.getIntOrZero(floatLogoObject, "display"));
        dataWrapper.setStatusInfo(statusInfo);
        ResultHolder resultHolder = new ResultHolder();
        // dialog.logout fills AppSettings from three tag objects and three app_game objects. Each
        // tag object reads display_name, icon_url and target_url; each game object reads app_id,
        // app_name, category_name, app_icon and dow_url.
        JSONObject dialogObject = JsonUtil.getJsonObjectOrNull(jsonObject, "dialog");
        JSONObject logoutObject = JsonUtil.getJsonObjectOrNull(dialogObject, "logout");
        AppSettings appSettings = new AppSettings();
        appSettings.setSettingName(JsonUtil.getStringOrEmpty(logoutObject, "display_type"));
        appSettings.setSettingValue(JsonUtil.getStringOrEmpty(logoutObject, "img"));
        appSettings.setSettingKey(JsonUtil.getStringOrEmpty(logoutObject, "url"));
        JSONObject tag1Object = JsonUtil.getJsonObjectOrNull(logoutObject, "tag_1");
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setDisplayName(JsonUtil.getStringOrEmpty(tag1Object, "display_name"));
        imageInfo.setIconUrl(JsonUtil.getStringOrEmpty(tag1Object, "icon_url"));
        imageInfo.setTargetUrl(JsonUtil.getStringOrEmpty(tag1Object, "target_url"));
        JSONObject tag2Object = JsonUtil.getJsonObjectOrNull(logoutObject, "tag_2");
        TextInfo textInfo = new TextInfo();
        textInfo.setDisplayName(JsonUtil.getStringOrEmpty(tag2Object, "display_name"));
        textInfo.setIconUrl(JsonUtil.getStringOrEmpty(tag2Object, "icon_url"));
        textInfo.setTargetUrl(JsonUtil.getStringOrEmpty(tag2Object, "target_url"));
        JSONObject tag3Object = JsonUtil.getJsonObjectOrNull(logoutObject, "tag_3");
        LinkInfo linkInfo = new LinkInfo();
        linkInfo.setDisplayName(JsonUtil.getStringOrEmpty(tag3Object, "display_name"));
        linkInfo.setIconUrl(JsonUtil.getStringOrEmpty(tag3Object, "icon_url"));
        linkInfo.setTargetUrl(JsonUtil.getStringOrEmpty(tag3Object, "target_url"));
        appSettings.setImageInfo(imageInfo);
        appSettings.setTextInfo(textInfo);
        appSettings.setLinkInfo(linkInfo);
        PolicyInfo policyInfo = new PolicyInfo();
        ProtocolInfo protocolInfo = new ProtocolInfo();
        StyleInfo styleInfo = new StyleInfo();
        JSONObject gameObject1 = JsonUtil.getJsonObjectOrNull(logoutObject, "app_game_1");
        JSONObject gameObject2 = JsonUtil.getJsonObjectOrNull(logoutObject, "app_game_2");
        JSONObject gameObject3 = JsonUtil.getJsonObjectOrNull(logoutObject, "app_game_3");
        policyInfo.setAppId(JsonUtil.getStringOrEmpty(gameObject1, "app_id"));
        policyInfo.setAppName(JsonUtil.getStringOrEmpty(gameObject1, "app_name"));
        policyInfo.setCategoryName(JsonUtil.getStringOrEmpty(gameObject1, "category_name"));
        policyInfo.setAppIconUrl(JsonUtil.getStringOrEmpty(gameObject1, "app_icon"));
        policyInfo.setDowUrl(JsonUtil.getStringOrEmpty(gameObject1, "dow_url"));
        protocolInfo.setAppId(JsonUtil.getStringOrEmpty(gameObject2, "app_id"));
        protocolInfo.setAppName(JsonUtil.getStringOrEmpty(gameObject2, "app_name"));
        protocolInfo.setCategoryName(JsonUtil.getStringOrEmpty(gameObject2, "category_name"));
        protocolInfo.setAppIconUrl(JsonUtil.getStringOrEmpty(gameObject2, "app_icon"));
        protocolInfo.setDowUrl(JsonUtil.getStringOrEmpty(gameObject2, "dow_url"));
        styleInfo.setAppId(JsonUtil.getStringOrEmpty(gameObject3, "app_id"));
        styleInfo.setAppName(JsonUtil.getStringOrEmpty(gameObject3, "app_name"));
        styleInfo.setCategoryName(JsonUtil.getStringOrEmpty(gameObject3, "category_name"));
        styleInfo.setAppIconUrl(JsonUtil.getStringOrEmpty(gameObject3, "app_icon"));
        styleInfo.setDowUrl(JsonUtil.getStringOrEmpty(gameObject3, "dow_url"));
        appSettings.setPolicyInfo(policyInfo);
        appSettings.setProtocolInfo(protocolInfo);
        appSettings.setStyleInfo(styleInfo);
        PairInfo pairInfo = new PairInfo();
        // dialog.init supplies the state and url that processDialogConfig turns into the notice
        // dialog.
        JSONObject initObject = JsonUtil.getJsonObjectOrNull(dialogObject, "init");
        pairInfo.setKey(JsonUtil.getStringOrEmpty(initObject, "state"));
        pairInfo.setValue(JsonUtil.getStringOrEmpty(initObject, "url"));
        resultHolder.setPairInfo(pairInfo);
        resultHolder.setAppSettings(appSettings);
        // The update keys feed the LabelInfo that checkUpdate reads as state, description and
        // download URL.
        JSONObject updateObject = JsonUtil.getJsonObjectOrNull(jsonObject, "update");
        LabelInfo labelInfo = new LabelInfo();
        labelInfo.setLabelColor(JsonUtil.getStringOrEmpty(updateObject, "desc"));
        labelInfo.setLabelText(JsonUtil.getStringOrEmpty(updateObject, "state"));
        labelInfo.setLabelSize(JsonUtil.getStringOrEmpty(updateObject, "update_url"));
        JSONObject activityObject = JsonUtil.getJsonObjectOrNull(jsonObject, "activity");
        AppInfoHolder appInfoHolder = new AppInfoHolder();
        AppInfo appInfo = new AppInfo();
        // activity.redbag fills the single AppInfo held by AppInfoHolder.
        JSONObject redbagObject = JsonUtil.getJsonObjectOrNull(activityObject, "redbag");
        appInfo.setEnterUrl(JsonUtil.getStringOrEmpty(redbagObject, "enter_url"));
        appInfo.setFullIconUrl(JsonUtil.getStringOrEmpty(redbagObject, "full_icon"));
        appInfo.setLeftIconUrl(JsonUtil.getStringOrEmpty(redbagObject, "left_icon"));
        appInfo.setRightIconUrl(JsonUtil.getStringOrEmpty(redbagObject, "right_icon"));
        appInfo.setVerifyUrl(JsonUtil.getStringOrEmpty(redbagObject, "verify_url"));
        appInfoHolder.setAppInfo(appInfo);
        JSONObject networkConfigObject = JsonUtil.getJsonObjectOrNull(jsonObject, "network_config");
        GameInfo gameInfo = new GameInfo();
        // Without network_config or its detection_interval key, the model is only marked disabled.
        // With that key, the other ints default to 0 when absent: {"detection_interval":5} gives
        // type 5, status 0, count 0, level 0 and enabled true.
        if (networkConfigObject == null || !networkConfigObject.has("detection_interval")) {
            gameInfo.setEnabled(false);
        } else {
            gameInfo.setType(JsonUtil.getIntOrZero(networkConfigObject, "detection_interval"));
            gameInfo.setStatus(JsonUtil.getIntOrZero(networkConfigObject, "info_packet_send"));
            gameInfo.setCount(JsonUtil.getIntOrZero(networkConfigObject, "packet_interval"));
            gameInfo.setLevel(JsonUtil.getIntOrZero(networkConfigObject, "timeout_ms"));
            gameInfo.setLabel(JsonUtil.getStringOrEmpty(networkConfigObject, "detection_target"));
            gameInfo.setEnabled(true);
        }
        responseData.setExternalModel(gameInfo);
        responseData.setConfigBundle(configBundle);
        responseData.setParamInfo(paramInfo);
        responseData.setExtraText(extraText);
        responseData.setTitleInfo(titleInfo);
        responseData.setResultHolder(resultHolder);
        responseData.setDataWrapper(dataWrapper);
        responseData.setLabelInfo(labelInfo);
        responseData.setUrlText(JsonUtil.getStringOrEmpty(jsonObject, "h5_pic_url"));
        responseData.setLinkText(JsonUtil.getStringOrEmpty(jsonObject, "one_click_auth_config"));
        responseData.setDescText(JsonUtil.getStringOrEmpty(jsonObject, "allow_host"));
        responseData.setTitleText(JsonUtil.getStringOrEmpty(jsonObject, "translation_key"));
        responseData.setAppInfoHolder(appInfoHolder);
        // is_test_device becomes the mode that parseInitResponse compares against 1.
        responseData.setMode(JsonUtil.getIntOrZero(jsonObject, "is_test_device"));
        return responseData;
    }

    /**
     * Does nothing unless the dialog exists and is showing, so the success path and the timed wait
     * can both call it.
     */
    final void dismissSplash() {
        if (splashDialog != null && splashDialog.isShowing()) {
            splashDialog.dismiss();
        }
    }

    /**
     * Returns early when splash is disabled. The dialog is reused across calls and given a
     * SplashDismissListener for this handle; a failure in show is logged and the method carries
     * on.
     */
    private void showSplash() {
        if (!isSplashEnabled()) {
            return;
        }
        if (splashDialog == null) {
            splashDialog = new SplashDialog(context, new SplashDismissListener(this));
        }
        try {
            if (!splashDialog.isShowing()) {
                splashDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logInfoTagged(TAG, e.toString());
        }
        // The shown time is recorded only when MsdkManager.isResumed is true; otherwise
        // splashShownTime keeps its previous value and applyInitData measures from that.
        if (MsdkManager.isResumed) {
            splashShownTime = System.currentTimeMillis();
        }
    }

    /**
     * Starts the request; the result goes to a ServerResponseCallback that holds this handle.
     */
    public void fetchInitConfig() {
        GameApi.requestInit(context, new ServerResponseCallback(this));
    }

    /**
     * The body runs once per process because the static initFlowDone is set before any other
     * check, so even a call that fails on a null appBean blocks later calls until
     * setInitFlowDone(false). The splash shows only when both the argument and showSplashOnInit
     * are true, and showSplashOnInit is then cleared.
     */
    public void startInitFlow(boolean showSplash) {
        if (initFlowDone) {
            return;
        }
        initFlowDone = true;
        logInfo("dealInitFlow do. appKey --> " + AppConfig.getAppKey(context));
        // A null appBean ends the flow with a failure before any splash is shown.
        if (appBean == null) {
            logInfo("dealInitFlow, init fail. --> 初始化失败，请检查sdk_config.ini相关配置！");
            resultCallback.onInitFail("初始化失败，请检查sdk_config.ini相关配置！");
            return;
        }
        if (showSplash && showSplashOnInit) {
            showSplash();
        }
        showSplashOnInit = false;
    }
}
