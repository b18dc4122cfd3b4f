/*
 * Coordinates a game SDK for one Activity. applyPolicy checks the install signature, loads channel
 * config and runs the agreement flow. doInit then loads app config, clears stored login data and
 * wraps the caller's callback; after a network request, initSdk builds SdkInitHandle, while
 * initPlatform attaches the channel platform. Public calls check the static initialized and
 * loggedIn flags, reject repeats within 300 ms using per-API timestamps, and post the real work to
 * mainHandler2 so it runs on the main thread. Lifecycle calls go first to the optional
 * ChannelLifecycle, then to the platform.
 */
package com.ck.msdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ck.framework.callback.RSCertificationCallback;
import com.ck.framework.callback.RSPolicyResult;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.callback.RSServiceIssueCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.HttpClient;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.account2.AccountConfig;
import com.ck.module.dialog.ActionCallback;
import com.ck.module.dialog.DebugCallback;
import com.ck.module.dialog.DebugDialog;
import com.ck.module.dialog.ExitDialog;
import com.ck.module.dialog.NetworkErrorDialog;
import com.ck.module.online.OnLineManager;
import com.ck.module.online.chat.ChatReporter;
import com.ck.module.dialog2.PermissionDialog;
import com.ck.module.share.SdkShareCore;
import com.ck.module.track.TrackManager;
import com.ck.msdk.CkResultCallback;
import com.ck.msdk.CkSDK;
import com.ck.msdk.api.GameApi;
import com.ck.msdk.init.SdkInitHandle;
import com.ck.msdk.interfaces.MsdkInterface;
import com.ck.msdk.model.LoginState;
import com.ck.msdk.model.MAppConfig;
import com.ck.msdk.model.MacBean;
import com.ck.msdk.model.MacConfig;
import com.ck.msdk.model.bean.AppBean;
import com.ck.msdk.util.channel.BaseChannelSdk;
import com.ck.msdk.util.channel.ChannelLifecycle;
import com.ck.open.common.NetworkUtils;
import com.ck.open.main.OpenHttpUtils;
import com.ck.plugin.permission.PhoneStatePermissionHandler;
import com.ck.sdk.logger.AndroidLogAdapter;
import com.ck.sdk.logger.Logger;
import com.ck.sdk.logger.PrettyFormatStrategy;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Properties;

import lib.ext.event.report.core.EventReporter;

/**
 * SDK 核心管理类，统一协调 SDK 各项功能（初始化、登录、支付、角色管理等）。
 */
public class MsdkManager implements MsdkInterface {

    private static final String TAG = "MsdkManager";
    /**
     * Tag handed to PrettyFormatStrategy when enableLogger(true) installs the Android log adapter;
     * TAG above is used by log() instead.
     */
    private static final String LOGGER_TAG = "sdkvendor";

    /** 全局 Context，供各子模块使用 */
    public static Context appContext;

    /** 是否已执行过 onResume */
    public static boolean isResumed;

    // ==================== SDK 内部状态标志 ====================
    /** SDK 核心是否已初始化完成 */
    static boolean initialized;

    /** 用户是否已登录 */
    static boolean loggedIn;

    /** 登录时是否改走切换账号流程 */
    static boolean needsSwitch;

    /** 是否有待处理的登录请求（SDK 未就绪时暂存登录请求） */
    static boolean loginPending;

    /** 是否有待处理的切换账号请求 */
    static boolean switchPending;

    // ==================== SDK 核心组件 ====================
    /** SDK 初始化流程处理器 */
    SdkInitHandle initHelper;

    /** 权限处理器 */
    private PhoneStatePermissionHandler permissionHelper;

    /** 平台适配器实例（具体渠道的登录、支付等实现） */
    BaseChannelSdk platform;

    /** 外部回调接口，通过包装类传递初始化、登录等结果 */
    CkResultCallback resultCallback;

    /** 通用对话框实例 */
    private DebugDialog dialog;

    /** 是否已经过政策检查入口 */
    private boolean policyAccepted = false;

    /** 政策检查的网络请求是否已通过 */
    boolean policyPassed = false;

    /** 主线程 Handler，用于 UI 操作 */
    Handler mainHandler2 = new Handler(Looper.getMainLooper());

    /** 接口调用间隔（毫秒），防止快速连续调用 */
    private int callIntervalMs = 300;

    // ==================== 调用时间戳记录 ====================
    /** SDK 初始化接口调用时间 */
    private long lastInitTime = 0;
    /** 登录接口调用时间 */
    private long lastLoginTime = 0;
    /** 切换账号接口调用时间 */
    private long lastSwitchTime = 0;
    /** 支付接口调用时间 */
    private long lastPayTime = 0;
    /** 退出接口调用时间 */
    private long lastExitTime = 0;

    // ==================== 渠道与网络相关 ====================
    /** 应用配置信息 */
    private AppBean appBean;

    /** 渠道配置信息 */
    MacBean macConfig;

    /** 上下文引用 */
    Context context;

    /** 网络请求重试计数器 */
    int requestCount = 0;

    /** 网络请求重试上限 */
    private static final int MAX_RETRY_COUNT = 3;

    /** 网络请求错误码，用于向用户展示 */
    int errorCode = 0;

    /** SDK 内部事件追踪监听器 */
    EventReporter.Listener eventListener = new SdkTrackingListener(this);

    // ==================== 扩展管理 ====================
    /** 渠道扩展处理器（可选） */
    private ChannelLifecycle extensionHandler;

    /** 无参构造方法 */
    public MsdkManager() {
    }

    /**
     * 带扩展处理器的构造方法。
     *
     * @param extensionHandler 渠道扩展处理器实例；传入 null 时忽略
     */
    public MsdkManager(ChannelLifecycle extensionHandler) {
        // A null argument leaves extensionHandler null, and every lifecycle forwarder below checks
        // for that before calling it.
        if (extensionHandler != null) {
            this.extensionHandler = extensionHandler;
        }
    }

    /**
     * 在主线程执行登录流程。
     *
     * @param context Activity 上下文
     */
    void doUserLogin(Context context) {
        // Posting defers the login work to the main looper, so it runs after userLogin has
        // returned, and always on the UI thread whatever thread called in.
        mainHandler2.post(new UserLoginRunnable(this, context));
    }

    /**
     * 带重试机制的网络请求封装方法。
     * 内部维护重试计数器，超限后展示错误对话框。
     *
     * @param context Android 上下文
     * @param task    网络请求完成后的回调任务
     */
    void requestWithRetry(Context context, Task task) {
        // The pre-increment counts this attempt first. With MAX_RETRY_COUNT at 3, attempts 1, 2
        // and 3 send the request, and a fourth call falls through to the error dialog instead.
        if (++requestCount <= MAX_RETRY_COUNT) {
            log("network request time --> " + requestCount);
            // The body is an empty map. The task is not run here: it is handed to
            // HeadRequestCallback together with this manager and the context, so it only
            // executes from that callback.
            HttpClient.head("https://gamesdk.sdkvendor.example", new HashMap<String, String>(),
                    new HeadRequestCallback(this, task, context));
        } else {
            // The dialog shows whatever value was last stored in errorCode (0 if nothing stored
            // one). RetryInitCallback receives the same context and task.
            new NetworkErrorDialog(context, new RetryInitCallback(this, context, task))
                    .withErrorCode(this.errorCode).dimEnabled(true).showRetryError();
        }
    }

    /**
     * 将外部回调接口包装为内部包装类，以便在 SDK 内部统一处理回调转发。
     *
     * @param callback 外部传入的回调实现
     */
    private void wrapCallback(CkResultCallback callback) {
        // Each doInit replaces the wrapper, so results from the newest init reach the newest
        // caller callback. Every onInitFail, onLoginFail and onPayFail raised in this class goes
        // through it.
        resultCallback = new ResultCallbackWrapper(this, callback);
    }

    /**
     * 记录 SDK 内部信息日志。
     *
     * @param message 日志内容
     */
    void log(String message) {
        LogUtils.logInfoTagged(TAG, message);
    }

    /**
     * 显示或更新通用信息对话框（支持自定义回调）。
     *
     * @param message  对话框展示的消息内容
     * @param callback 对话框按钮点击回调
     */
    private void showDialog(String message, DebugCallback callback) {
        // A visible dialog is dismissed first, so the show() below re-displays it with the new
        // content and never stacks a second copy.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // The dialog is built once, bound to context as it was at that moment, and then reused.
        // Later calls only swap the message and the callback.
        if (this.dialog == null) {
            this.dialog = new DebugDialog(this.context, message, callback)
                    .showAnim(new BounceBottomEnter())
                    .dismissAnim(new ZoomOutExit())
                    .dimEnabled(true);
        } else {
            this.dialog.updateData(message, callback);
        }
        this.dialog.show();
    }

    /**
     * 异步提交扩展信息到主线程执行。
     *
     * @param key   信息标识 key
     * @param infos 扩展信息内容
     */
    private void submitExtendsAsync(final String key, final HashMap<String, String> infos) {
        mainHandler2.post(new SubmitExtendsInfoRunnable(this, key, infos));
    }

    /**
     * 在主线程执行切换账号流程。
     *
     * @param activity 当前 Activity
     */
    void doUserSwitch(Context activity) {
        mainHandler2.post(new UserSwitchRunnable(this, activity));
    }

    /**
     * 检查网络后发起政策检查请求。
     * 无网络时弹出网络错误对话框，由用户重试。
     *
     * @param context Activity 上下文
     * @param result  政策检查结果回调
     */
    private void checkPolicy(final Context context, final RSPolicyResult result) {
        // With no connection no request is sent. The dialog's action re-enters checkPolicy, so the
        // user can keep retrying here until the network is back.
        if (!NetworkUtils.isConnected(context)) {
            new NetworkErrorDialog(context, new ActionCallback() {
                /**
                 * 重新检查网络与政策状态。
                 */
                @Override
                public void onResult() {
                    MsdkManager.this.checkPolicy(context, result);
                }
            }).dimEnabled(true).showNetworkError();
            return;
        }
        // When the request completes, InitPolicyCallback sets policyPassed and goes on to the
        // status and agreement requests that end in result.
        requestWithRetry(context, new InitPolicyCallback(this, context, result));
    }

    /**
     * 渠道支付核心流程。
     *
     * @param activity 当前 Activity
     * @param infos    支付参数 Map
     */
    void payViaSdk(Context activity, HashMap<String, String> infos) {
        String payMoney = infos.get("money");
        String orderNo = infos.get("order_no");
        String orderName = infos.get("order_name");
        String roleId = infos.get("role_id");
        String roleName = infos.get("role_name");
        String roleLevel = infos.get("role_level");
        String serverId = infos.get("server_id");
        String serverName = infos.get("server_name");
        // All eight fields must be non-empty; order_ext and prepare_id are optional. If any
        // required field is missing, onPayFail is reported and nothing reaches the platform.
        if (TextUtils.isEmpty(payMoney) || TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(orderName) ||
                TextUtils.isEmpty(roleId) || TextUtils.isEmpty(roleName) || TextUtils.isEmpty(roleLevel) ||
                TextUtils.isEmpty(serverId) || TextUtils.isEmpty(serverName)) {
            this.resultCallback.onPayFail("支付参数为空");
            return;
        }
        BaseChannelSdk baseChannelSdk = this.platform;
        if (baseChannelSdk != null) {
            // The whole infos map, including the optional keys, is passed on. It goes out with
            // context rather than the activity argument.
            baseChannelSdk.userPay(this.context, infos);
        }
    }

    /**
     * 显示退出游戏确认对话框。
     *
     * @param activity Activity 上下文
     */
    void showExitDialog(Context activity) {
        // A null activity shows nothing and sends no exit callback either.
        if (activity != null) {
            new ExitDialog(activity, new ExitGameListener2(this)).dimEnabled(true).show();
        }
    }

    /**
     * 在主线程上报角色创建。
     *
     * @param infos 角色参数
     */
    private void doRoleCreate(HashMap<String, String> infos) {
        mainHandler2.post(new RoleCreateRunnable(this, infos));
    }

    /**
     * 启动初始化流程：政策检查已通过时直接初始化，否则先检查网络并发起请求。
     *
     * @param activity Activity 上下文
     */
    void startInit(Context activity) {
        // policyPassed becomes true once a policy request has completed, so a repeated startInit
        // goes straight to initSdk with no further network call.
        if (this.policyPassed) {
            initSdk();
            return;
        }
        if (!NetworkUtils.isConnected(activity)) {
            // When offline, the network error dialog is shown instead and nothing is initialized
            // until its listener acts.
            new NetworkErrorDialog(activity, new ContextActionListener(this, activity)).dimEnabled(true).showNetworkError();
        } else {
            // When online, this uses the same retrying request as checkPolicy, but with
            // SdkInitTask as the task.
            requestWithRetry(activity, new SdkInitTask(this, activity));
        }
    }

    /**
     * 在主线程上报角色进入游戏。
     *
     * @param infos 角色参数
     */
    private void doRoleEnterGame(HashMap<String, String> infos) {
        mainHandler2.post(new RoleEnterRunnable(this, infos));
    }

    /**
     * 在主线程上报角色升级。
     *
     * @param infos 角色参数
     */
    private void doRoleUpgrade(HashMap<String, String> infos) {
        mainHandler2.post(new RoleUpgradeRunnable(this, infos));
    }

    /**
     * 在主线程上报角色信息更新。
     *
     * @param infos 角色参数
     */
    private void doRoleUpdate(HashMap<String, String> infos) {
        mainHandler2.post(new RoleUpdateRunnable(this, infos));
    }

    /**
     * 在主线程上报角色任务数据。
     *
     * @param infos 任务参数
     */
    private void doSubmitRoleTask(HashMap<String, String> infos) {
        mainHandler2.post(new RoleTaskRunnable(this, infos));
    }

    /**
     * 按需添加日志输出适配器。
     *
     * @param debugMode true 时添加日志适配器
     */
    private void enableLogger(boolean debugMode) {
        // Passing false adds nothing, and it does not remove an adapter that an earlier true call
        // added.
        if (debugMode) {
            // Each pretty log entry shows the thread info and five method frames, under the
            // LOGGER_TAG tag.
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(true).methodCount(5).tag(LOGGER_TAG).build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        }
    }

    /**
     * 初始化 SDK 核心组件，必要时先弹出权限说明对话框。
     */
    final void initSdk() {
        // hasSplash is true only when the asset ck_splash/ck_splash_port.jpg can be loaded. It is
        // then passed to every path that starts the init flow.
        boolean hasSplash = JsonUtils.loadAsset(this.context, new StringBuilder().append("ck_splash").append(File.separator).append("ck_splash_port.jpg").toString()) != null;
        // The handle captures the current appBean, macConfig and wrapped callback, so doInit must
        // set all three before this runs.
        this.initHelper = new SdkInitHandle(this.context, this.appBean, this.macConfig, this.resultCallback, new DoneCallbackAdapter(this));
        // Share setup comes before the permission decision, so it happens whether or not the
        // permission dialog appears.
        initThirdPartySdks();
        // The cast requires context to be an Activity. doInit stores whatever context it was
        // given.
        this.permissionHelper = new PhoneStatePermissionHandler((Activity) this.context);
        this.permissionHelper.setCallback(new PermissionResultHandler(this, hasSplash));
        // Init starts at once when the permissions are already held or the tip is switched off;
        // only this path calls initTracking here. Otherwise the flow continues through
        // PermissionDialogCallback.
        if (PhoneStatePermissionHandler.hasRequiredPermissions(this.context) || !AppConfig.isPermissionTipEnabled(this.context)) {
            this.initHelper.startInitFlow(hasSplash);
            initTracking();
            return;
        }
        new PermissionDialog(this.context, new PermissionDialogCallback(this, hasSplash)).show();
    }

    /**
     * 发起配置请求，结果由 ConfigHttpCallback 处理。
     */
    final void checkAnnouncement() {
        // The response of this agreement request is handled by ConfigHttpCallback.
        GameApi.requestAgreement(this.context, new ConfigHttpCallback(this));
    }

    /**
     * 清空本地缓存的登录相关配置。
     */
    private void clearCachedConfig() {
        // Clears the stored account, token, session, user id, extra data and the logged-in flag,
        // so every doInit starts logged out.
        AppConfig.setLoginAccount(this.context, "");
        AppConfig.setLoginToken(this.context, "");
        AppConfig.setLoginSession(this.context, "");
        AppConfig.setLoginUserId(this.context, "");
        AppConfig.setLoggedIn(this.context, false);
        AppConfig.setLoginExtra(this.context, "");
        AccountConfig.clear();
    }

    /**
     * 获取渠道平台实例并执行其初始化。
     */
    synchronized final void initPlatform() {
        // Synchronized on this manager, so two callers cannot interleave fetching the platform
        // with configuring it.
        this.platform = CkSDK.getPlatform();
        // The channel config is attached before doInit, so it is already present when the platform
        // starts initializing.
        this.platform.setMacBean(macConfig);
        // The platform reports through the wrapped resultCallback, not through the caller's
        // original object.
        this.platform.doInit(context, AppConfig.getAppId(context), resultCallback);
    }

    /**
     * 检查 SDK 核心是否已初始化完成。
     *
     * @return true 表示 SDK 已初始化且平台实例存在
     */
    final boolean isInitialized() {
        // Both conditions are required. The static flag alone is not enough, because platform is
        // only set in initPlatform.
        return initialized && platform != null;
    }

    /**
     * SDK 未初始化时重新执行初始化流程。
     */
    private void reinitialize() {
        log("SDK未初始化，正在重新初始化！");
        // If initSdk has never run there is no initHelper and nothing happens, but the pending
        // flag set by the caller stays set. Passing false means this re-run skips the splash.
        if (initHelper != null)
            this.initHelper.startInitFlow(false);
    }

    /**
     * 检查当前渠道是否支持实名认证（需已初始化且已登录）。
     *
     * @return true 表示支持
     */
    private boolean isSupportCertification() {
        // Because of short-circuit order, platform is only dereferenced after isInitialized has
        // confirmed that it is non-null.
        if (!isInitialized() || !loggedIn)
            return false;
        if (!platform.isSupportCertification2()) {
            return false;
        }
        return true;
    }

    /**
     * 读取友盟配置并初始化友盟及 QQ、微信分享配置。
     */
    private void initThirdPartySdks() {
        Properties umengConf = JsonUtils.loadProperties(this.context, "sdk_umeng_conf.ini");
        // Nothing is configured unless the properties file exists and has a non-empty UMAppKey.
        // The QQ and WeChat blocks are further gated on both their id and key.
        if (umengConf != null && umengConf.containsKey("UMAppKey") && !TextUtils.isEmpty(umengConf.getProperty("UMAppKey"))) {
            String umAppKey = umengConf.getProperty("UMAppKey").trim();
            String umChannel = umengConf.getProperty("UMChannel", "umeng_gamebrand").trim();
            UMConfigure.init(this.context, umAppKey, umChannel, 1, "");
            // Both the key and a non-blank trimmed value are required, so an id made only of
            // spaces skips QQ setup.
            if (umengConf.containsKey("QQAppId") && umengConf.containsKey("QQAppKey") && !umengConf.getProperty("QQAppId").trim().isEmpty() && !umengConf.getProperty("QQAppKey").trim().isEmpty()) {
                String qqAppId = umengConf.getProperty("QQAppId").trim();
                String qqAppKey = umengConf.getProperty("QQAppKey").trim();
                PlatformConfig.setQQZone(qqAppId, qqAppKey);
                Tencent.setIsPermissionGranted(true);
                // The file provider authority is the package name plus .fileprovider, and it has
                // to match a provider that the app declares in its manifest.
                PlatformConfig.setQQFileProvider(this.context.getPackageName() + ".fileprovider");
            }
            if (umengConf.containsKey("WXAppId") && umengConf.containsKey("WXAppKey") && !umengConf.getProperty("WXAppId").trim().isEmpty() && !umengConf.getProperty("WXAppKey").trim().isEmpty()) {
                String wxAppId = umengConf.getProperty("WXAppId").trim();
                String wxAppKey = umengConf.getProperty("WXAppKey").trim();
                PlatformConfig.setWeixin(wxAppId, wxAppKey);
                PlatformConfig.setWXFileProvider(this.context.getPackageName() + ".fileprovider");
            }
            UMConfigure.setLogEnabled(true);
            UMShareConfig shareConfig = new UMShareConfig();
            shareConfig.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(this.context).setShareConfig(shareConfig);
        }
    }

    /**
     * 初始化数据追踪组件。
     */
    public void initTracking() {
        TrackManager.initOaid(this.context, new TrackResultPoster(this));
    }

    /**
     * 在主线程执行 Activity 相关任务。
     *
     * @param activity 当前 Activity
     */
    public void reportOnlineRole(Activity activity) {
        // This only posts ActivityStartTask to the main thread. No init or login check is made
        // first.
        mainHandler2.post(new ActivityStartTask(this, activity));
    }

    /**
     * 外部触发政策检查与处理流程。
     * 已同意政策则直接回调成功，否则检查网络并请求政策信息。
     *
     * @param context Activity 上下文
     * @param appId   应用 ID
     * @param result  政策检查结果回调
     */
    public void applyPolicy(Context context, String appId, RSPolicyResult result) {
        // If the context, appId or callback is missing, the method returns silently and no result
        // is ever delivered.
        if (context == null || TextUtils.isEmpty(appId) || result == null) {
            return;
        }
        // policyPassed is reset so that a later startInit repeats the network request.
        // policyAccepted tells doInit to skip the signature check and logger setup already done
        // here.
        this.policyPassed = false;
        this.policyAccepted = true;

        // A failed signature check shows a dialog that cannot be cancelled and whose only button
        // uses ExitAppListener. In that case result is never called.
        if (!JsonUtils.verifySignature(context, CkSDK.getInstance().getAppConfig(context))) {
            new AlertDialog.Builder(context)
                    .setMessage("非正版应用")
                    .setCancelable(false)
                    .setPositiveButton("退出游戏", new ExitAppListener(this))
                    .show();
            return;
        }

        AppConfig.setAppId(context, appId);
        // The channel config is loaded here, and doInit only loads it when it is still null, so
        // doInit reuses this copy.
        macConfig = MacConfig.initConfig(context);

        HttpClient.userSdkTag = JsonUtils.getSdkTag(context, appId);

        // Debug logging is switched on when the channel config's logger switch is 1 or the local
        // debug flag is set. Both branches pass the Activity's Application to OpenHttpUtils, so
        // context must be an Activity.
        if ((macConfig != null && macConfig.getLoggerSwitch() == 1) || AppConfig.isLogDebugEnabled(context)) {
            enableLogger(true);
            HttpClient.setDebugEnabled(true);
            OpenHttpUtils.getInstance().initDebug(((Activity) context).getApplication());
        } else {
            enableLogger(false);
            HttpClient.setDebugEnabled(false);
            OpenHttpUtils.getInstance().init(((Activity) context).getApplication());
        }

        // If the agreement is already stored, the result is 0 at once. Otherwise 0 arrives later,
        // through the dialog flow that checkPolicy starts.
        if (AppConfig.isPolicyAgreed(context)) {
            result.onResult(0);
        } else {
            checkPolicy(context, result);
        }
    }

    /**
     * 外部触发支付流程（调试模式下先展示支付确认对话框）。
     *
     * @param context   Activity 上下文
     * @param orderInfo 支付订单信息
     */
    public void payPlatform(Context context, HashMap<String, String> orderInfo) {
        String payMoney = orderInfo.get("money");
        String orderNo = orderInfo.get("order_no");
        String orderName = orderInfo.get("order_name");
        String extInfo = orderInfo.get("order_ext");
        String roleId = orderInfo.get("role_id");
        String roleName = orderInfo.get("role_name");
        String roleLevel = orderInfo.get("role_level");
        String serverId = orderInfo.get("server_id");
        String serverName = orderInfo.get("server_name");
        // prepare_id defaults to an empty string so that the debug text never shows null for it.
        String outTradeNo = TextUtils.isEmpty(orderInfo.get("prepare_id")) ? "" : orderInfo.get("prepare_id");
        // In debug mode the order is shown in a dialog and payment waits for PayCallbackAdapter2.
        // The required-field check in payViaSdk only runs after that.
        if (this.appBean.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("充值金额：").append(payMoney).append("元\n");
            sb.append("订单单号：").append(orderNo).append("\n");
            sb.append("商品名称：").append(orderName).append("\n");
            sb.append("拓展数据：").append(extInfo).append("\n");
            sb.append("角色ID：").append(roleId).append("\n");
            sb.append("角色名称：").append(roleName).append("\n");
            sb.append("角色等级：").append(roleLevel).append("\n");
            sb.append("服务器ID：").append(serverId).append("\n");
            sb.append("服务器名：").append(serverName).append("\n");
            sb.append("预支付Id：").append(outTradeNo).append("\n");
            showDialog(sb.toString(), new PayCallbackAdapter2(this, context, orderInfo));
            return;
        }
        payViaSdk(context, orderInfo);
    }

    /**
     * 获取用户实名认证信息（需已初始化且已登录）。
     *
     * @param listener 认证信息回调
     */
    public void requestVerifyUserInfo(RSCertificationCallback listener) {
        log("getVerifyUserInfo do ");
        // A call made before init or login is dropped, and listener is never called.
        if (isInitialized() && this.loggedIn) {
            mainHandler2.post(new CertificationRunnable(this, listener));
        }
    }

    /**
     * 显示实名认证页面（需已初始化且已登录）。
     *
     * @param listener 结果回调
     */
    public void showCertificationPage(RSResultCallback listener) {
        log("showCertificationPage do ");
        if (isInitialized() && this.loggedIn) {
            mainHandler2.post(new RsLoginTask(this, listener));
        }
    }

    /**
     * 设置服务问题回调。
     *
     * @param rsServiceIssueCallback 服务问题回调
     */
    public void setServiceIssueCallback(RSServiceIssueCallback rsServiceIssueCallback) {
        // While platform is still null the callback is dropped, so this only takes effect after
        // initPlatform has run.
        if (this.platform != null) {
            this.platform.setServiceIssueCallback(rsServiceIssueCallback);
        }
    }


    /**
     * 上报聊天信息（必填参数齐全时才上报）。
     *
     * @param chatInfo 聊天参数
     */
    public void submitChatData(HashMap<String, String> chatInfo) {
        log("sumitChatData do. infos --> " + JsonUtils.toJson(chatInfo));
        // Before login, or when any of the seven fields is empty, the report is skipped with no
        // error.
        if (isInitialized() && this.loggedIn) {
            String where = chatInfo.get("where");
            String guild = chatInfo.get("guild_id");
            String msg = chatInfo.get("message");
            String level = chatInfo.get("role_level");
            String vip = chatInfo.get("vip");
            String pay = chatInfo.get("pay");
            String timeStr = chatInfo.get("chat_timestamp");
            if (!TextUtils.isEmpty(where) && !TextUtils.isEmpty(msg) && !TextUtils.isEmpty(guild) &&
                    !TextUtils.isEmpty(level) && !TextUtils.isEmpty(vip) && !TextUtils.isEmpty(pay) && !TextUtils.isEmpty(timeStr)) {
                // Submit failures are caught and printed, so chat reporting does not throw into
                // the game from this block.
                try {
                    ChatReporter.getInstance(this.context).submit(chatInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取当前用户的 open id，未登录时返回空字符串。
     *
     * @return open id
     */
    public String getOpenId() {
        if (isInitialized() && this.loggedIn) {
            try {
                // A non-empty openId takes precedence over uid.
                if (!TextUtils.isEmpty(AccountConfig.openId)) {
                    return AccountConfig.openId;
                }
                return AccountConfig.uid;
            } catch (Exception e) {
                // After a caught exception, control falls through: "not logged in" is logged as
                // well and the empty string is returned.
                log("无法获取用户opene");
            }
        }
        log("SDK 未登录");
        return "";
    }

    /**
     * 获取实名认证信息（需已初始化且已登录）。
     *
     * @param listener 结果回调
     */
    public void queryCertificationInfo(RSResultCallback listener) {
        log("getCertificationInfo do ");
        if (isInitialized() && this.loggedIn) {
            mainHandler2.post(new RsLogoutTask(this, listener));
        }
    }

    /**
     * 上报角色任务数据。
     *
     * @param infos 任务参数
     */
    public void submitRoleTask(HashMap<String, String> infos) {
        log("submitRoleTask do. infos --> " + infos);
        if (isInitialized() && this.loggedIn) {
            doSubmitRoleTask(infos);
        }
    }

    /**
     * 当前渠道是否支持实名认证页面。
     *
     * @return true 表示支持
     */
    public boolean isSupportCertificationPage() {
        log("isSupportCertificationPage-->isSupportCertification()-->" + isSupportCertification());
        if (isSupportCertification()) {
            return this.platform.isSupportCertificationPage();
        }
        return false;
    }

    /**
     * 调用扩展接口。
     *
     * @param bundle 扩展参数
     */
    @Override
    public void callExtendsAPI(Bundle bundle) {
        // bundle must not be null, because toString is called before any other check.
        log("callExtendsAPI do. bundle --> " + bundle.toString());
        if (isInitialized()) {
            mainHandler2.post(new CallExtendsApiRunnable(this, bundle));
        }
    }

    /**
     * 当前渠道是否支持获取实名认证信息。
     *
     * @return true 表示支持
     */
    public boolean isSupportCertificationInfo() {
        log("isSupportCertificationInfo-->isSupportCertification()-->" + isSupportCertification());
        if (isSupportCertification()) {
            return this.platform.isSupportCertificationInfo();
        }
        return false;
    }

    /**
     * 退出游戏。
     *
     * @param activity Activity 上下文
     */
    @Override
    public void doExitGame(Context activity) {
        log("doExitGame do.");
        // Without a prior doInit there is no callback, and the exit request is ignored.
        if (resultCallback == null) {
            return;
        }
        // Calls closer than callIntervalMs (300 ms) fail. If the last exit was at t=1000 ms, a
        // call at 1250 ms gets onExitGameFail and leaves lastExitTime unchanged, while a call at
        // 1300 ms goes ahead.
        if (System.currentTimeMillis() - this.lastExitTime < this.callIntervalMs) {
            this.resultCallback.onExitGameFail();
        } else {
            this.lastExitTime = System.currentTimeMillis();
            mainHandler2.post(new ExitGameTask(this, activity));
        }
    }

    /**
     * SDK 初始化入口。执行配置加载、日志设置与启动流程。
     *
     * @param activity Activity 上下文
     * @param appId    应用 ID
     * @param callback 初始化结果回调
     */
    @Override
    public void doInit(Context activity, String appId, CkResultCallback callback) {
        // context and the static appContext are overwritten on every call, even when the SDK is
        // already initialized.
        this.context = activity;
        appContext = this.context;
        // A repeated doInit after a successful init returns here with no callback.
        if (isInitialized()) {
            return;
        }

        AppConfig.setAppId(this.context, appId);

        // appBean is reloaded on every call, and it is the object the signature is verified
        // against.
        this.appBean = MAppConfig.initConfig(this.context);

        // After applyPolicy, policyAccepted is true and the signature has already been verified
        // there, so the check is skipped.
        if (!this.policyAccepted && !JsonUtils.verifySignature(this.context, this.appBean)) {
            new AlertDialog.Builder(this.context)
                    .setMessage("非正版应用")
                    .setCancelable(false)
                    .setPositiveButton("退出游戏", new ExitDialogListener(this, callback))
                    .show();
            // On failure the exit dialog receives the raw callback, because the wrapper has not
            // been built yet.
            return;
        }

        if (this.macConfig == null) {
            this.macConfig = MacConfig.initConfig(this.context);
        }

        LoginState.init(context);

        // The SDK tag is only filled in when applyPolicy has not already set it.
        if (TextUtils.isEmpty(HttpClient.userSdkTag)) {
            HttpClient.userSdkTag = JsonUtils.getSdkTag(this.context, appId);
        }

        if (!this.policyAccepted) {
            if ((this.macConfig != null && this.macConfig.getLoggerSwitch() == 1) || AppConfig.isLogDebugEnabled(this.context)) {
                enableLogger(true);
                HttpClient.setDebugEnabled(true);
                OpenHttpUtils.getInstance().initDebug(((Activity) activity).getApplication());
            } else {
                enableLogger(false);
                HttpClient.setDebugEnabled(false);
                OpenHttpUtils.getInstance().init(((Activity) activity).getApplication());
            }
        }

        // Stored login data and the flags are cleared before the debounce check, so even a call
        // rejected as too fast logs the user out.
        clearCachedConfig();
        initialized = false;
        loggedIn = false;
        needsSwitch = false;
        // The wrapper is created before the extension's onInit and before startInit, so every
        // later result passes through the new wrapper.
        wrapCallback(callback);

        if (this.extensionHandler != null) {
            this.extensionHandler.onInit(activity);
        }

        // Debounce: when two doInit calls come less than 300 ms apart, the second fails with
        // onInitFail and never reaches startInit.
        if (System.currentTimeMillis() - this.lastInitTime < this.callIntervalMs) {
            if (this.resultCallback != null) {
                this.resultCallback.onInitFail("init fail. api call fast.");
            } else {
                callback.onInitFail("init fail. api call fast.");
            }
            return;
        }
        // The timestamp is only recorded for accepted calls, so a burst of rejected calls does not
        // extend the blocking window.
        this.lastInitTime = System.currentTimeMillis();
        startInit(activity);
    }

    /**
     * 关闭在线管理器。
     */
    public void closeOnline() {
        OnLineManager.getInstance().dispose(null);
    }

    /**
     * Activity 生命周期转发：onActivityResult。
     * 转发至扩展处理器、渠道 SDK、权限处理器和分享组件。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 该请求码返回时结束当前页面并退出进程
        if (requestCode == 8881234) {
            if (context == null) {
                System.exit(1);
                return;
            }
            ((Activity) context).finish();
            System.exit(1);
        }
        // All forwarding below needs context, so results that arrive before doInit are dropped.
        if (context == null) {
            return;
        }
        log("onActivityResult do. requestCode --> " + requestCode + " resultCode --> " + resultCode);
        // The order is fixed: extension handler, channel platform, permission helper, then the
        // share components. Each one is skipped when it is absent or disabled.
        if (this.extensionHandler != null) {
            this.extensionHandler.onActivityResult(context, requestCode, resultCode, data);
        }

        if (this.platform != null) {
            this.platform.onActivityResult(requestCode, resultCode, data);
        }
        if (JsonUtils.isPermissionCheckEnabled(this.context) && this.permissionHelper != null) {
            this.permissionHelper.handleActivityResult(requestCode, resultCode, data);
        }
        // Share handling runs only when a LoginState share or login flag is set. Any Throwable it
        // raises is swallowed, after the earlier handlers have already run.
        if (LoginState.umengShareEnabled || LoginState.umengLoginEnabled) {
            try {
                UMShareAPI.get(this.context).onActivityResult(requestCode, resultCode, data);
                SdkShareCore.getInstance().onActivityResult(requestCode, resultCode, data);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Activity 生命周期转发：onConfigurationChanged。
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged do.");
        if (this.extensionHandler != null) {
            this.extensionHandler.onConfigChanged(this.context, newConfig);
        }
        if (this.platform != null) {
            this.platform.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Activity 生命周期转发：onDestroy。
     * 释放渠道 SDK 资源、分享 SDK 资源，重置 Splash 显示状态。
     */
    @Override
    public void onDestroy() {
        log("onDestroy do.");
        if (this.extensionHandler != null) {
            this.extensionHandler.onDestroy(this.context);
        }
        if (this.platform != null) {
            this.platform.onDestroy();
        }
        // Reset so that the next init shows the splash again.
        SdkInitHandle.showSplashOnInit = true;
        if (LoginState.umengShareEnabled || LoginState.umengLoginEnabled) {
            UMShareAPI.get(this.context).release();
        }
    }

    /**
     * Activity 生命周期转发：onNewIntent。
     */
    @Override
    public void onNewIntent(Intent intent) {
        log("onNewIntent do.");
        if (this.extensionHandler != null) {
            this.extensionHandler.onNewIntent(this.context, intent);
        }
        if (this.platform != null) {
            this.platform.onNewIntent(intent);
        }
    }

    /**
     * Activity 生命周期转发：onPause。
     */
    @Override
    public void onPause() {
        log("onPause do.");
        if (this.extensionHandler != null) {
            this.extensionHandler.onPause(this.context);
        }
        if (this.platform != null) {
            this.platform.onPause();
        }
    }

    /**
     * Activity 生命周期转发：onRequestPermissionsResult。
     *
     * @param requestCode  权限请求码
     * @param permissions  请求的权限列表
     * @param grantResults 授权结果列表
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult do.");
        if (this.extensionHandler != null) {
            this.extensionHandler.onRequestPermissions(requestCode, permissions, grantResults);
        }
        // Permission results reach permissionHelper only when permission checking is enabled in
        // config and initSdk has created the helper.
        if (this.platform != null) {
            this.platform.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (JsonUtils.isPermissionCheckEnabled(this.context) && this.permissionHelper != null) {
            this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Activity 生命周期转发：onRestart。
     */
    @Override
    public void onRestart() {
        log("onRestart do.");
        if (this.extensionHandler != null) {
            this.extensionHandler.onRestart(this.context);
        }
        if (this.platform != null) {
            this.platform.onRestart();
        }
    }

    /**
     * Activity 生命周期转发：onResume。
     * 记录 Splash 显示时间并更新在线心跳消息。
     */
    @Override
    public void onResume() {
        isResumed = true;
        // splashShownTime is set to the current time on every resume, not just the first one.
        SdkInitHandle.splashShownTime = System.currentTimeMillis();
        log("onResume do.");
        // After onResume the ping message carries type 1; onStop switches it to type 2.
        OnLineManager.PING_MSG = "{\"action\":\"ping\",\"type\":\"1\"}";
        if (this.extensionHandler != null) {
            this.extensionHandler.onResume(this.context);
        }
        if (this.platform != null) {
            this.platform.onResume();
        }
    }

    /**
     * Activity 生命周期转发：onStart。
     */
    @Override
    public void onStart() {
        log("onStart do.");
        if (this.extensionHandler != null) {
            this.extensionHandler.onStart(this.context);
        }
        if (this.platform != null) {
            this.platform.onStart();
        }
    }

    /**
     * Activity 生命周期转发：onStop。
     */
    @Override
    public void onStop() {
        log("onStop do.");
        OnLineManager.PING_MSG = "{\"action\":\"ping\",\"type\":\"2\"}";
        if (this.extensionHandler != null) {
            this.extensionHandler.onStop(this.context);
        }
        if (this.platform != null) {
            this.platform.onStop();
        }
    }

    /**
     * Activity 生命周期转发：onWindowFocusChanged。
     *
     * @param hasFocus 是否获得焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes go only to the platform; the extension handler is not told.
        if (this.platform != null) {
            this.platform.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * 打开 SDK 客服页面（需已初始化且已登录）。
     *
     * @param activity Activity 上下文
     */
    @Override
    public void openSdkCustomerService(Context activity) {
        log("openSdkCustomerServer do.");
        if (isInitialized() && this.loggedIn) {
            mainHandler2.post(new CustomerServiceRunnable(this, activity));
        }
    }

    /**
     * 打开 SDK 网页。
     *
     * @param activity  Activity 上下文
     * @param targetUrl 目标地址
     * @param title     页面类型
     */
    @Override
    public void openSdkWebPage(Context activity, String targetUrl, String title) {
        log("openSdkWebPage do. targetUrl --> " + targetUrl + " type --> " + title);
        // Web pages only need init, whereas role reports and customer service also require login.
        if (isInitialized()) {
            mainHandler2.post(new OpenWebPageTask(this, activity, targetUrl, title));
        }
    }

    /**
     * 角色创建上报。
     *
     * @param infos 角色参数
     */
    @Override
    public void roleCreate(HashMap<String, String> infos) {
        log("roleCreate do. infos --> " + JsonUtils.toJson(infos));
        // Role reports made before login are logged and then dropped, without any callback.
        if (isInitialized() && this.loggedIn) {
            doRoleCreate(infos);
        }
    }

    /**
     * 角色进入游戏上报。
     *
     * @param infos 角色参数
     */
    @Override
    public void roleEnterGame(HashMap<String, String> infos) {
        log("roleEnterGame do. infos --> " + JsonUtils.toJson(infos));
        if (isInitialized() && this.loggedIn) {
            doRoleEnterGame(infos);
        }
    }

    /**
     * 角色信息更新上报。
     *
     * @param infos 角色参数
     */
    @Override
    public void roleUpdate(HashMap<String, String> infos) {
        log("roleUpdate do. infos --> " + JsonUtils.toJson(infos));
        if (isInitialized() && this.loggedIn) {
            doRoleUpdate(infos);
        }
    }

    /**
     * 角色升级上报。
     *
     * @param infos 角色参数
     */
    @Override
    public void roleUpgrade(HashMap<String, String> infos) {
        log("roleUpgrade do. infos --> " + JsonUtils.toJson(infos));
        if (isInitialized() && this.loggedIn) {
            doRoleUpgrade(infos);
        }
    }

    /**
     * 扩展数据提交。
     *
     * @param key   扩展数据类型
     * @param infos 扩展数据
     */
    @Override
    public void submitExtendsInfo(String key, HashMap<String, String> infos) {
        log("submitExtendsInfo do. type --> " + key + " infos --> " + infos);
        if (isInitialized() && this.loggedIn) {
            submitExtendsAsync(key, infos);
        }
    }

    /**
     * 用户登录入口。
     * 未初始化时记录待登录状态并重新触发初始化。
     *
     * @param activity Activity 上下文
     */
    @Override
    public void userLogin(Context activity) {
        log("userLogin do.");
        // When needsSwitch is set, login is routed to userSwitch, which applies its own debounce
        // and tracking.
        if (this.needsSwitch) {
            userSwitch(activity);
            return;
        }
        // The tracking log is written before the debounce, so calls rejected as too fast are still
        // tracked.
        TrackManager.runLog(activity, "login");
        if (System.currentTimeMillis() - this.lastLoginTime < this.callIntervalMs) {
            if (this.resultCallback != null) {
                this.resultCallback.onLoginFail("login fail. api call fast.");
            }
            return;
        }
        this.lastLoginTime = System.currentTimeMillis();
        // Before init, the request is only recorded in loginPending and init is restarted. No
        // login happens on this call.
        if (!isInitialized()) {
            this.loginPending = true;
            reinitialize();
        } else {
            doUserLogin(activity);
        }
    }

    /**
     * 用户支付入口（需已初始化且已登录）。
     *
     * @param activity  Activity 上下文
     * @param paramsMap 支付参数
     */
    @Override
    public void userPay(Context activity, HashMap<String, String> paramsMap) {
        log("userPay do.");
        TrackManager.runLog(activity, "pay");
        // Pay requires init and login, and the debounce is only checked after that. A call that is
        // not logged in fails with a message and does not touch lastPayTime.
        if (isInitialized() && this.loggedIn) {
            if (System.currentTimeMillis() - this.lastPayTime < this.callIntervalMs) {
                this.resultCallback.onPayFail("pay fail. api call fast.");
            } else {
                this.lastPayTime = System.currentTimeMillis();
                mainHandler2.post(new InitWithParamsRunnable(this, activity, paramsMap));
            }
        } else if (this.resultCallback != null) {
            this.resultCallback.onPayFail("支付失败，用户未登录！");
        }
    }

    /**
     * 用户切换账号入口。
     * 未初始化时记录待切换状态并重新触发初始化。
     *
     * @param activity Activity 上下文
     */
    @Override
    public void userSwitch(Context activity) {
        log("userSwitch do.");
        TrackManager.runLog(activity, "login");
        // Switch keeps its own timestamp, so a login followed by a switch within 300 ms is not
        // blocked by the login.
        if (System.currentTimeMillis() - this.lastSwitchTime < this.callIntervalMs) {
            if (this.resultCallback != null) {
                this.resultCallback.onUserSwitchFail("user switch fail. api call fast.");
            }
            return;
        }
        this.lastSwitchTime = System.currentTimeMillis();
        // As with login, switchPending records the request and init is restarted. No switch
        // happens on this call.
        if (!isInitialized()) {
            this.switchPending = true;
            reinitialize();
            return;
        }
        doUserSwitch(activity);
    }
}
