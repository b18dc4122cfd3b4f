/*
 * Runs the SDK's login flows from one process-wide instance. startLogin picks carrier one-tap
 * login, auto-login or the switch-account page from stored state, and startSwitchAccount opens
 * account selection. Listener and callback classes in this package call back through
 * package-private fields and methods. saveLoginResult is the shared sink: it clears the previous
 * user, parses and decrypts the server response, stores the account, then runs real-name checks
 * before continuing the flow. initPhoneAuth must run first for tryPhoneLogin to use the carrier
 * SDK; otherwise the main login dialog is shown.
 */
package com.ck.module.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ck.framework.callback.RSActionCallback;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.AuthConfig;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.DialogUtil;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.framework.util.ToastUtils;
import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.BounceEnter.BounceTopEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.account.MenuConfig;
import com.ck.module.dialog.BindPhoneDialog;
import com.ck.module.dialog.IdVerifyDialog;
import com.ck.module.dialog.MinorTipsDialog;
import com.ck.module.dialog.TipsConfirmCallback;
import com.ck.module.dialog.VerifyResultListener;
import com.ck.module.account2.AccountApi;
import com.ck.module.account2.AccountConfig;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.login.model.LoginResult;
import com.ck.module.login.model.UserInfo;
import com.ck.module.login.ui.PlatformLoginView;
import com.ck.module.online.OnLineManager;
import com.ck.module.track.TrackManager;
import com.ck.sdk.SdkFacade;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录管理器——负责登录流程的编排。
 * <p>核心流程：
 * <ol>
 *   <li>无已保存账号时尝试本机号码一键登录 → {@link #tryPhoneLogin}，不可用则显示主登录对话框 → {@link #showMainLogin}</li>
 *   <li>有已保存账号时自动登录 → {@link #autoLogin}，或显示切换账号对话框</li>
 *   <li>登录成功后保存用户信息 → {@link #saveLoginResult}</li>
 * </ol>
 */
public class LoginManager {
    /**
     * Tag passed to LogUtils for login-failure and login-exception logs.
     */
    public static final String TAG = "User";

    /**
     * volatile, so the unlocked read in getInstance sees an instance fully built inside
     * createInstance.
     */
    private static volatile LoginManager instance;

    // ---- 运行时状态 ----
    Activity activity;
    /**
     * Single slot for the main, account and switch LoginDialog; each show method dismisses and
     * replaces whatever is here.
     */
    private LoginDialog loginDialog;
    /**
     * Shared by both confirmation paths; showAutoLoginDialog and showLoginConfirmDialog each
     * dismiss the existing dialog before creating a new one.
     */
    AutoLoginDialog confirmDialog;

    // ---- 回调 ----
    RSActionCallback loginCallback;
    /** 切换账号使用的回调 */
    RSActionCallback switchCallback;
    /**
     * Called with an empty Bundle by onLogoutDone; it may be null, which onLogoutDone checks.
     */
    RSResultCallback resultCallback;

    // ---- 标志位 ----
    boolean isQuickLogin;
    /**
     * Set true when startLogin or startSwitchAccount begins, and false by onLoginFail, the
     * confirmation listeners and AutoLoginResultCallback, which write it directly.
     */
    boolean loginInProgress = false;
    /**
     * Set true only by the confirmation and auto-login result classes; cleared at the start of
     * saveLoginResult, in onLogoutDone and in dismissAllDialogs.
     */
    boolean loggedIn = false;
    /**
     * Static; written in saveLoginResult only when the decrypted user info has is_reg: isReg()
     * true stores false, otherwise true.
     */
    public static boolean isNewAccount;

    /**
     * Holds the IdVerifyDialog opened by showIdVerifyDialog so it can be replaced or closed; the
     * dialog that handleLoginState creates directly for idConfirm "3" is not kept here.
     */
    private IdVerifyDialog accountDialog;

    // ---- 运营商授权 ----
    PhoneNumberAuthHelper authHelper;
    /**
     * Created only in initPhoneAuth; tryPhoneLogin treats null here as carrier login being
     * unavailable.
     */
    private TokenResultListener authListener;

    String pendingAccount;

    // ------------------------------------------------------------------ //
    //  单例
    // ------------------------------------------------------------------ //

    private LoginManager() {
    }

    /**
     * Lazy creation with double checking: once instance is set, callers return without taking the
     * lock.
     */
    public static LoginManager getInstance() {
        return instance != null ? instance : createInstance();
    }

    private static LoginManager createInstance() {
        synchronized (LoginManager.class) {
            // Checked again under the lock, so two threads that both saw null still produce a
            // single instance.
            if (instance == null) instance = new LoginManager();
            return instance;
        }
    }

    // ------------------------------------------------------------------ //
    //  初始化
    // ------------------------------------------------------------------ //

    /**
     * 初始化运营商号码认证。读取 AuthConfig 中的 SDK 信息，
     * 设置 token 监听器与 UI 点击监听器。
     *
     * @param context 当前 Activity
     */
    public void initPhoneAuth(final Activity context) {
        try {
            // Without SDK info, a ready SIM and a mobile network nothing is set up, and
            // tryPhoneLogin later falls back to the main dialog.
            if (TextUtils.isEmpty(AuthConfig.authSdkInfo) || !JsonUtils.isSimReady(context)
                    || !JsonUtils.isMobileNetwork(context)) {
                return;
            }
            authListener = new AuthTokenListener(this, context);
            AuthUiClickListener uiClickListener = new AuthUiClickListener(this, context);

            // If getInstance throws, authListener is already set while authHelper stays as it was;
            // tryPhoneLogin checks both for null.
            authHelper = PhoneNumberAuthHelper.getInstance(context, authListener);
            // Turns off the carrier SDK's own logger before applying the SDK info and the UI click
            // listener.
            authHelper.getReporter().setLoggerEnable(false);
            authHelper.setAuthSDKInfo(AuthConfig.authSdkInfo);
            authHelper.setUIClickListener(uiClickListener);
        } catch (Throwable e) {
            // Any Throwable is swallowed, so a failed setup never stops the caller; later flows
            // just see carrier login as unavailable.
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------ //
    //  公开 API
    // ------------------------------------------------------------------ //

    /**
     * 发起登录流程。
     * <p>判断逻辑：
     * <ul>
     *   <li>已登出或没有已保存的账号 → 尝试一键登录</li>
     *   <li>有已保存的账号 → 启用自动登录时自动登录，否则显示切换账号页</li>
     * </ul>
     */
    public void startLogin(Activity activity, RSActionCallback callback) {
        // Later steps read these fields rather than parameters, for example autoLogin's failure
        // path and saveLoginResult's callbacks.
        this.activity = activity;
        loginInProgress = true;
        switchMode = false;
        loginCallback = callback;
        // isQuickLogin is true only for a real auto-login: not logged out, a token saved,
        // auto-login on. It is passed on to AutoLoginDialog.
        isQuickLogin = !AppConfig.isLoggedOut(activity)
                && !TextUtils.isEmpty(AccountStore.loadSavedToken(activity))
                && AppConfig.isAutoLoginEnabled(activity);

        // Example: logged out with a token saved still goes to one-tap login; not logged out,
        // token saved and auto-login off shows the switch page.
        if (AppConfig.isLoggedOut(activity) || TextUtils.isEmpty(AccountStore.loadSavedToken(activity))) {
            tryPhoneLogin(activity);
        } else {
            if (!TextUtils.isEmpty(AccountStore.loadSavedToken(activity))) {
                if (AppConfig.isAutoLoginEnabled(activity)) {
                    autoLogin(activity);
                } else {
                    showSwitchLogin(activity);
                }
            }
        }
    }

    /** 切换账号状态：true 表示用户正在用切换流程而非首次登录 */
    private boolean switchMode = false;

    public RSActionCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * 发起一键登录流程——调用运营商 SDK 获取手机号。
     */
    public void tryPhoneLogin(Activity activity) {
        try {
            if (TextUtils.isEmpty(AuthConfig.authSdkInfo) || !JsonUtils.isSimReady(activity)
                    || !JsonUtils.isMobileNetwork(activity) || authHelper == null || authListener == null) {
                showMainLogin(activity);
                return;
            }

            // Re-attaches the listener kept from initPhoneAuth before requesting a token.
            authHelper.setAuthListener(authListener);
            QuickLoginUiConfigurator uiConfigurator =
                    new QuickLoginUiConfigurator(authHelper, activity);
            uiConfigurator.applyAuthUi();
            // Passes 5000 as the timeout; the token arrives through authListener, not as a return
            // value.
            authHelper.getLoginToken(activity, 5000);
        } catch (Throwable e) {
            e.printStackTrace();
            // Any setup failure falls back to the main login dialog.
            showMainLogin(activity);
        }
    }

    /**
     * 发起切换账号流程。有已保存的账号时显示切换账号页，否则显示主登录页。
     */
    public void startSwitchAccount(Activity activity, RSActionCallback callback) {
        this.activity = activity;
        // Unlike startLogin, this replaces switchCallback and keeps loginCallback. isQuickLogin is
        // forced false for later confirmation dialogs.
        loginInProgress = true;
        isQuickLogin = false;
        switchMode = true;
        switchCallback = callback;
        // Closes any current login dialog so only one LoginDialog is on screen.
        if (loginDialog != null) {
            if (loginDialog.isShowing()) loginDialog.dismiss();
            loginDialog = null;
        }

        // The switch page needs both a non-empty saved-user list and a saved token; otherwise the
        // main page opens. Both dialogs here get false as the third argument, while the dialogs
        // opened from startLogin paths get true.
        if (AccountPrefs.loadUsers(activity) != null && !AccountPrefs.loadUsers(activity).isEmpty()
                && !TextUtils.isEmpty(AccountStore.loadSavedToken(activity))) {
            loginDialog = new LoginDialog(activity, "switch", false);
            loginDialog
                    .showAnim(new BounceTopEnter())
                    .dismissAnim(new ZoomOutExit())
                    .show();
        } else {
            loginDialog = new LoginDialog(activity, "main_login", false);
            loginDialog
                    .showAnim(new BounceTopEnter())
                    .dismissAnim(new ZoomOutExit())
                    .show();
        }
    }

    /**
     * 同步登录结果到本地与全局状态。
     * <p>主要步骤：
     * <ol>
     *   <li>解析网络原始 JSON → {@link LoginResult}</li>
     *   <li>解密 UInfo，提取 uid / uname / vname 等字段</li>
     *   <li>构建 {@link UserInfo} 对象并存入 {@link AccountPrefs}</li>
     *   <li>回写 {@link AppConfig} 中的各项配置</li>
     *   <li>刷新加载 FloatingMenu 配置</li>
     *   <li>通知 callback</li>
     *   <li>触发实名认证等后续流程</li>
     * </ol>
     */
    public void saveLoginResult(Activity activity,
                                String trackNode,
                                String response,
                                String password,
                                boolean isCallbackMode,
                                ResultCallback callback) {
        // Clears the previous user in memory and in AppConfig before parsing, so a failed parse
        // leaves no old uid, token or password behind.
        loggedIn = false;
        AccountConfig.resetUser();
        AccountConfig.resetRealName();
        AppConfig.setUid(activity, "");
        AppConfig.setUname(activity, "");
        AppConfig.setVname(activity, "");
        AppConfig.setPassword(activity, "");
        AppConfig.setTempAccount(activity, false);
        AppConfig.setToken(activity, "");

        // LoginResult.parse runs outside the try, so anything it throws is not handled by the
        // catch below.
        final LoginResult loginResult = LoginResult.parse(response, activity);
        try {
            // The raw response is also kept as a JSONObject for AppActiveCheckAction; invalid JSON
            // throws into the catch.
            JSONObject rootJsonObj = new JSONObject(response);
            AccountConfig.token = loginResult.getAccessToken();
            AccountConfig.uInfo = loginResult.getUInfo();
            // uInfo is decrypted with the app key; the result supplies is_reg and, with the
            // password added, becomes the stored account JSON.
            String decryptedUserInfo =
                    SecureStringUtils.decryptUrlSafe(AccountConfig.uInfo, AppConfig.getAppKey(activity));
            JSONObject uInfoJson = new JSONObject(decryptedUserInfo);
            AccountConfig.uid = loginResult.getUserInfo().getUid();
            AccountConfig.openId = loginResult.getUserInfo().getOpenid();
            AccountConfig.uname = loginResult.getUserInfo().getUname();
            AccountConfig.vname = loginResult.getUserInfo().getVname();
            AccountConfig.regType = loginResult.getUserInfo().getRegType();
            String serverPassword = loginResult.getUserInfo().getPassword();
            AccountConfig.bindInfo = loginResult.getUserInfo().getBindInfoJson();
            AccountConfig.bindMobile = loginResult.getUserInfo().getBindInfo().getMobile();
            AccountConfig.bindIdCard = loginResult.getUserInfo().getBindInfo().getId();

            // The is_reg key is checked in the decrypted JSON, but its value comes from
            // loginResult. platformType only picks which tracking node is logged; other types log
            // nothing.
            if (uInfoJson.has("is_reg")) {
                if (loginResult.getUserInfo().isReg()) {
                    isNewAccount = false;
                    if ("7".equals(PlatformLoginView.platformType)) {
                        TrackManager.nodeLog(activity, "login_login_home_qq_reg_done");
                    } else if ("4".equals(PlatformLoginView.platformType)) {
                        TrackManager.nodeLog(activity, "login_login_home_reg_done");
                    }
                } else {
                    isNewAccount = true;
                    if ("7".equals(PlatformLoginView.platformType)) {
                        TrackManager.nodeLog(activity, "login_login_home_qq_done");
                    } else if ("4".equals(PlatformLoginView.platformType)) {
                        TrackManager.nodeLog(activity, "login_login_home_done");
                    }
                }
            }

            // A password returned by the server replaces the caller's password everywhere it is
            // stored below.
            if (!TextUtils.isEmpty(serverPassword)) {
                password = serverPassword;
            }

            UserInfo userInfo = new UserInfo();
            userInfo.setAccount(AccountConfig.uname);
            userInfo.setName(AccountConfig.vname);
            userInfo.setUid(AccountConfig.uid);
            userInfo.setPwd(password);

            // regType "3" marks the account temporary and the saved user as a visitor; a null
            // regType throws here and lands in the catch.
            if (AccountConfig.regType.equals("3")) {
                AccountConfig.isTempAccount = true;
                userInfo.setVisitor(true);
            } else {
                AccountConfig.isTempAccount = false;
                userInfo.setVisitor(false);
            }

            // Per-user login count keyed by vname: a first login stores 1, and an existing entry
            // with 3 becomes 4.
            UserInfo existing = AccountPrefs.findUserByVname(this.activity, AccountConfig.vname);
            if (existing == null) {
                userInfo.setLoginTimes(1);
            } else {
                userInfo.setLoginTimes(existing.getLoginTimes() + 1);
            }
            userInfo.setLastLoginTime(Long.valueOf(TimeUtils.getServerTime()));

            AccountPrefs.saveUser(this.activity, userInfo);

            AppConfig.setUid(activity, AccountConfig.uid);
            AppConfig.setUname(activity, AccountConfig.uname);
            AppConfig.setVname(activity, AccountConfig.vname);
            AppConfig.setPassword(activity, password);
            AppConfig.setTempAccount(activity, AccountConfig.isTempAccount);
            AppConfig.setToken(activity, AccountConfig.token);
            AppConfig.setNeedRelogin(activity, false);
            // The global login count is kept as a string: "0" becomes "1", and a non-numeric value
            // throws into the catch. autoLogin and loginWithPhoneToken send flag "1" only while it
            // is "0".
            AppConfig.setLoginCount(activity, String.valueOf(Integer.parseInt(AppConfig.getLoginCount(activity)) + 1));

            // This JSON is what AccountStore later returns as the saved token; autoLogin reads
            // vname and pwd from it and sends it encrypted.
            uInfoJson.put("pwd", password);
            AccountStore.storeRawAccount(activity, uInfoJson.toString());

            // 解析浮窗菜单配置
            MenuConfig.loadMenu(loginResult.getFloatIcon());

            // The ResultCallback runs before real-name handling; for auto-login it already
            // notifies loginCallback, while the Bundle built next goes to AppActiveCheckAction.
            callback.onSuccess();
            Bundle loginData = new Bundle();
            // openId is used as uid when present, otherwise the plain uid.
            loginData.putString("uid", TextUtils.isEmpty(AccountConfig.openId) ? AccountConfig.uid : AccountConfig.openId);
            loginData.putString("uname", AccountConfig.uname);
            loginData.putString("vname", AccountConfig.vname);
            loginData.putString("token", AccountConfig.token);

            TrackManager.runLog(activity, "login_success");
            // Real-name checks run last; AppActiveCheckAction receives the raw response and the
            // login data to continue once verification is done or skipped.
            handleLoginState(activity, loginResult, new AppActiveCheckAction(
                    this, rootJsonObj, activity, isCallbackMode, loginData));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logInfoTagged(TAG, "login exception --> " + e.toString());
            TrackManager.responseFormatError(activity, trackNode);
            // The ResultCallback is told of the failure only while a login dialog is showing;
            // loginCallback or switchCallback is always told, chosen by isCallbackMode.
            if (loginDialog != null && loginDialog.isShowing()) {
                callback.onFailed("data parse error.");
            }
            if (isCallbackMode) {
                loginCallback.onFailed("data parse error.");
            } else {
                switchCallback.onFailed("data parse error.");
            }
        }
    }

    /**
     * 登录失败通知。重置 loginInProgress 并记录日志。
     */
    public void onLoginFail(Activity activity, String errorMsg, boolean isCallbackMode) {
        // Only clears the flag and logs; no callback is notified here.
        loginInProgress = false;
        LogUtils.logInfoTagged(TAG,
                "LoginFail --> \nerrorMsg --> " + errorMsg + "\nisLoginFlow --> " + isCallbackMode);
    }

    /**
     * 设置全局登出回调——登出完成后调用。
     */
    public void setResultCallback(RSResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * 更新本地存储的密码。
     */
    public void updatePassword(String newPassword) {
        // AppConfig gets the new password even when no account JSON is stored; the early return
        // then also skips the saved-user update.
        AppConfig.setPassword(activity, newPassword);
        String jsonStr = AccountStore.loadSavedToken(activity);
        if (jsonStr == null) return;
        try {
            JSONObject json = new JSONObject(jsonStr);
            json.put("pwd", newPassword);
            AccountStore.storeRawAccount(activity, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Built from the AccountConfig statics and marked non-visitor, then upserted so the
        // saved-user list matches the stored JSON.
        UserInfo userInfo = new UserInfo();
        userInfo.setAccount(AccountConfig.uname);
        userInfo.setName(AccountConfig.vname);
        userInfo.setUid(AccountConfig.uid);
        userInfo.setPwd(newPassword);
        userInfo.setVisitor(false);
        AccountPrefs.upsertUser(activity, userInfo);
    }

    /**
     * 绑定账号后更新本地存储。
     */
    public void bindAccount(String newUsername, String newPassword) {
        // In-memory fields change at once, before the stored JSON is checked; the new UserInfo
        // carries no uid.
        AccountConfig.uname = newUsername;
        AccountConfig.vname = newUsername;
        AccountConfig.isTempAccount = false;

        UserInfo userInfo = new UserInfo();
        userInfo.setAccount(newUsername);
        userInfo.setName(newUsername);
        userInfo.setPwd(newPassword);
        userInfo.setVisitor(false);

        String jsonStr = AccountStore.loadSavedToken(activity);
        if (jsonStr == null) return;
        try {
            JSONObject json = new JSONObject(jsonStr);
            json.put("vname", newUsername);
            json.put("pwd", newPassword);
            AccountStore.storeRawAccount(activity, json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AccountPrefs.upsertUser(activity, userInfo);
        // Confirming the tip ends the session through onLogoutDone, so the bound account has to
        // log in again.
        DialogUtil.showTips(activity, "账号绑定成功，请重新登录游戏！",
                new TipsConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        getInstance().onLogoutDone();
                    }
                });
    }

    /** 标记当前是否处于"切换账号"模式 */
    public void setSwitchMode(boolean switchMode) {
        this.switchMode = switchMode;
    }

    public RSActionCallback getSwitchCallback() {
        return switchCallback;
    }

    public boolean getSwitchMode() {
        return switchMode;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isLoginInProgress() {
        return loginInProgress;
    }

    public void setLoginInProgress(boolean loginInProgress) {
        this.loginInProgress = loginInProgress;
    }

    public LoginDialog getLoginDialog() {
        return loginDialog;
    }

    /**
     * 实名认证通过后提示用户重新登录。
     */
    public void showRealNameSuccess() {
        DialogUtil.showTips(activity, "实名认证成功，请重新登录游戏！",
                new TipsConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        getInstance().onLogoutDone();
                    }
                });
    }

    /**
     * 登出完成——重置会话并通知 resultCallback。
     */
    public void onLogoutDone() {
        loggedIn = false;
        // The session is reset whether or not a resultCallback is registered.
        SdkFacade.getInstance().resetSession();
        if (resultCallback != null) {
            resultCallback.onSuccess(new Bundle());
        }
    }

    /**
     * 关闭所有对话框。
     */
    public void dismissAllDialogs() {
        // Each dialog reference is dropped even when the dialog is null or already hidden, so
        // later show methods start fresh.
        loggedIn = false;
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
        loginDialog = null;

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;

        if (accountDialog != null && accountDialog.isShowing()) {
            accountDialog.dismiss();
        }
        accountDialog = null;
    }

    // ------------------------------------------------------------------ //
    //  私有 — 认证回调处理
    // ------------------------------------------------------------------ //

    /**
     * 根据实名信息决定是否弹出实名认证或未成年提示，处理完毕后通知 listener。
     */
    private void handleLoginState(Activity activity, LoginResult loginResult, VerifyResultListener listener) {
        try {
            // IdCard values go through String.valueOf before they are compared with literal codes.
            String type = String.valueOf(loginResult.getUserInfo().getIdCard().getIdConfirm());
            String verifyType = String.valueOf(loginResult.getUserInfo().getIdCard().getVerifyType());
            int age = loginResult.getUserInfo().getIdCard().getAge();
            String status = String.valueOf(loginResult.getUserInfo().getIdCard().getState());
            AccountConfig.verifyType = verifyType;
            // State "4" sets realNameVerified, and any non-zero age sets hasAge; both stay set for
            // the checks below.
            if (status.equals("4")) {
                AccountConfig.realNameVerified = true;
            }
            if (age != 0) {
                AccountConfig.hasAge = true;
            }
            // idConfirm "3" opens a dialog directly, not through accountDialog, and returns
            // without onCancel; the dialog's listener continues the flow.
            if (type.equals("3")) {
                new IdVerifyDialog(activity, true, listener).showAnim(new BounceBottomEnter())
                        .dismissAnim(new ZoomOutExit()).dimEnabled(true).show();
                return;
            }
            // For idConfirm "0", limitLogin picks the dialog: "1" and "4" pass true, "2" passes
            // false, "3" marks real name optional and follows the force flag. Each returns early;
            // "0" or any other value falls through to onCancel.
            if (type.equals("0")) {
                String mode = String.valueOf(loginResult.getUserInfo().getIdCard().getLimitLogin());
                if (!mode.equals("0")) {
                    if (mode.equals("1")) {
                        showIdVerifyDialog(activity, true, listener);
                        return;
                    }
                    if (mode.equals("2")) {
                        showIdVerifyDialog(activity, false, listener);
                        return;
                    }
                    if (mode.equals("3")) {
                        AccountConfig.realNameOptional = true;
                        if (String.valueOf(loginResult.getUserInfo().getIdCard().getForce()).equals("1")) {
                            showIdVerifyDialog(activity, true, listener);
                        } else {
                            showIdVerifyDialog(activity, false, listener);
                            // A non-forced "3" records the skip and registers LoginStateHandler
                            // with OnLineManager.
                            AccountConfig.realNameSkipped = true;
                            OnLineManager.getInstance().setListener(new LoginStateHandler(this));
                        }
                        return;
                    }
                    if (mode.equals("4")) {
                        showIdVerifyDialog(activity, true, listener);
                        return;
                    }
                }
            } else if (type.equals("1") && age < 18 && age > 0 && AccountConfig.realNameVerified) {
                new MinorTipsDialog(this.activity).show();
            }
        } catch (Exception e) {
            // Any exception in these checks is swallowed, and the flow continues through
            // listener.onCancel.
            e.printStackTrace();
        }
        // onCancel is the signal to continue whenever no verification dialog took over.
        listener.onCancel();
    }

    /**
     * 显示自动登录确认框，确认后以 response 和 password 完成登录。
     */
    void showAutoLoginDialog(Activity activity, String message, String response, String password) {
        // Keeps one confirmation dialog; the old one is dismissed before the new listener captures
        // response and password.
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
        confirmDialog = new AutoLoginDialog(activity, isQuickLogin, message,
                new AutoLoginConfirmListener(this, activity, response, password));
        confirmDialog.show();
    }

    /**
     * 显示登录确认框，确认后把 loginData 交给对应的回调。
     */
    void showLoginConfirmDialog(Activity activity, String message, boolean isLoginFlow, Bundle loginData) {
        if (confirmDialog != null) {
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            confirmDialog = null;
        }
        // Unlike showAutoLoginDialog, the first flag is also true when the user is logged out.
        confirmDialog = new AutoLoginDialog(activity, isQuickLogin || AppConfig.isLoggedOut(activity), message,
                new LoginConfirmListener(this, activity, isLoginFlow, loginData));
        confirmDialog.show();
    }

    /**
     * 处理登录响应中 "dialog" 节点下的提示与手机绑定弹窗。
     */
    void handleLoginDialogs(Activity activity, JSONObject response) {
        try {
            // Both keys under dialog are optional and handled separately: logined shows a web
            // dialog, with state "1" passed as a boolean, and mobile_bind with state 1 opens the
            // phone-binding dialog and logs a tracking node.
            if (response.has("dialog")) {
                JSONObject dialogJson = response.getJSONObject("dialog");
                if (dialogJson != null) {
                    if (dialogJson.has("logined")) {
                        JSONObject loginedJson = dialogJson.getJSONObject("logined");
                        if (loginedJson != null) {
                            String url = JsonUtil.getStringOrEmpty(loginedJson, "url");
                            DialogUtil.showWebDialog(activity, "1".equals(JsonUtil.getStringOrEmpty(loginedJson, "state")), url, null);
                        }
                    }
                    if (dialogJson.has("mobile_bind")) {
                        JSONObject mobileBindJson = dialogJson.getJSONObject("mobile_bind");
                        if (mobileBindJson != null && JsonUtil.getIntOrZero(mobileBindJson, "state") == 1) {
                            new BindPhoneDialog(activity).setListener(new BallPhoneListener(this, activity)).show();
                            TrackManager.nodeLog(activity, "ball_phone_new_index");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any JSON error here is swallowed, and no callback is affected.
            e.printStackTrace();
        }
    }

    void showIdVerifyDialog(Activity activity, boolean closable, VerifyResultListener listener) {
        // Replaces any showing verification dialog so accountDialog always points at the latest
        // one.
        if (accountDialog != null && accountDialog.isShowing()) {
            accountDialog.dismiss();
        }
        accountDialog = null;
        accountDialog = new IdVerifyDialog(activity, closable, listener);
        accountDialog
                .showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true)
                .show();
    }

    /**
     * 使用运营商返回的 token 登录。
     */
    void loginWithPhoneToken(String token) {
        // Sends flag "1" while the stored login count is "0", otherwise "2"; AuthResultCallback
        // handles the response.
        AccountApi.oneClickLogin(activity, AppConfig.getLoginCount(activity).equals("0") ? "1" : "2", token,
                new AuthResultCallback(this));
    }

    void showMainLogin(Activity activity) {
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        // Same replace-then-show pattern as startSwitchAccount, but with true as the third
        // argument.
        loginDialog = new LoginDialog(activity, "main_login", true);
        loginDialog
                .showAnim(new BounceTopEnter())
                .dismissAnim(new ZoomOutExit())
                .show();
    }

    void verifyPassword(String pwd) {
        try {
            // Uses the AccountApi from the account package, not the account2 import. A
            // JSONException while building the request shows a toast instead.
            com.ck.module.account.AccountApi.checkPassword(activity, pwd, new PasswordVerifyCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort(activity, "校验密码数据组装异常！");
        }
    }

    final void showAccountLogin(Activity activity) {
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        // Replace-then-show, opening the dialog in its account-login mode.
        loginDialog = new LoginDialog(activity, "rastar_login", true);
        loginDialog
                .showAnim(new BounceTopEnter())
                .dismissAnim(new ZoomOutExit())
                .show();
    }

    void showSwitchLogin(Activity activity) {
        if (loginDialog != null) {
            if (loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            loginDialog = null;
        }
        // The only LoginDialog built with the extra tag argument.
        loginDialog = new LoginDialog(activity, "switch", true, "switch_tag");
        loginDialog
                .showAnim(new BounceTopEnter())
                .dismissAnim(new ZoomOutExit())
                .show();
    }

    /**
     * 使用已保存的账号自动登录。
     */
    final void autoLogin(Activity activity) {
        String loginFlag;
        // The count "0" sends flag "1", any other count "2"; the same rule as loginWithPhoneToken.
        if (AppConfig.getLoginCount(activity).equals("0")) {
            loginFlag = "1";
        } else {
            loginFlag = "2";
        }
        String accountJson = AccountStore.loadSavedToken(activity);
        // No stored account ends the attempt silently, with no callback.
        if (accountJson == null) {
            return;
        }
        String vname;
        String pwd;
        try {
            JSONObject json = new JSONObject(accountJson);
            vname = JsonUtil.getStringOrEmpty(json, "vname");
            pwd = JsonUtil.getStringOrEmpty(json, "pwd");
        } catch (JSONException e) {
            e.printStackTrace();
            // Corrupt stored JSON fails loginCallback with a request error.
            loginCallback.onFailed("make request error.");
            return;
        }
        // The whole stored account JSON is encrypted with the app key and sent;
        // CaptchaLoginCallback gets the plain vname, pwd, JSON and flag for the follow-up.
        AccountApi.smsLogin(activity, SecureStringUtils.encryptUrlSafe(accountJson, AppConfig.getAppKey(activity)),
                loginFlag, "", new CaptchaLoginCallback(this, activity, vname, pwd, accountJson, loginFlag));
    }

    /** 放弃自动登录，改为显示切换账号页 */
    final void cancelAutoLogin(Activity activity) {
        // Clearing isQuickLogin changes the flag that later confirmation dialogs receive.
        isQuickLogin = false;
        showSwitchLogin(activity);
    }

    final void checkPasswordState(Activity activity) {
        // PasswordStateCallback continues with proceedLogin or with verifyPassword.
        AccountApi.checkEmptyPassword(activity, new PasswordStateCallback(this, activity));
    }
}
