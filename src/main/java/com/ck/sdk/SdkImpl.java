/*
 * Does the SDK work behind SdkFacade. init starts AppInitializer and creates the FWManager session
 * manager and the ExitDialogManager for the host activity. The host lifecycle calls then mostly
 * forward to the session manager, each guarded so it does nothing when that manager is null.
 * Login, logout, pay, query and listener registration wrap the caller's callback in a helper that
 * receives this instance, keep the wrapper in a field, and hand it to the matching module manager.
 * onExit shuts down online and socket state and calls release, which clears both managers.
 */
package com.ck.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.ck.framework.callback.RSActionCallback;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.ToastUtils;
import com.ck.module.auth.FWManager;
import com.ck.module.exit.ExitDialogManager;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.init.AppInitializer;
import com.ck.module.login.LoginManager;
import com.ck.module.account2.AccountApi;
import com.ck.module.account2.AccountPrefs;
import com.ck.module.login.model.UserInfo;
import com.ck.module.online.OnLineManager;
import com.ck.module.vip.VipSocketManager;
import com.ck.module.pay.PayManager;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.module.turbo.TurboReporter;
import com.ck.msdk.util.ChannelIdChecker;
import com.ck.sdk.payinfo.GameInfoBean;
import com.ck.sdk.payinfo.PayInfoBean;

import java.util.ArrayList;

import org.json.JSONException;

public class SdkImpl implements SdkApi {

  /**
   * Package-private so the callback wrappers can read it; it is the Activity given to the
   * constructor and is cast to Activity in init and the lifecycle methods.
   */
  Context context;
    /**
     * Each of these fields holds the most recent wrapper; a new request replaces the previous one.
     */
    private RSActionCallback logoutCallback;
    private RSActionCallback loginCallback;
    private RSActionCallback payCallback;
    private RSActionCallback queryCallback;
    private RSResultCallback registerCallback;
    private RSResultCallback initCallback;

    private ExitDialogManager channelManager;
    FWManager sessionManager;

    public SdkImpl(Context context) {
        this.context = context;
    }

    /**
     * 清除旧记录
     */
    private void clearRecords(Context context, ArrayList<UserInfo> devices) {
        // Walks the list from the end: for three entries, i = 0, 1, 2 reads indices 2, 1, 0, so
        // the last entry is written first and the first entry last. An empty list writes nothing.
        for (int i = 0; i < devices.size(); i++) {
            int posEnd = devices.size() - 1;
            UserInfo keepLast = devices.get(posEnd - i);
            AccountPrefs.upsertUser(context, keepLast);
        }
    }

    void checkPassword(String password) {
        // A JSONException while building the request is reported by a toast; otherwise
        // TokenVerifyCallback receives the outcome.
        try {
            com.ck.module.account.AccountApi.checkPassword(context, password, new TokenVerifyCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort(context, "校验密码数据组装异常！");
        }
    }

    /**
     * Tears down the shared managers, then the local ones. Nulling channelManager and
     * sessionManager makes the guarded lifecycle methods no-ops and lets queryItems build a fresh
     * exit manager.
     */
    final void release() {
        AppInitializer.getInstance().release();
        LoginManager.getInstance().dismissAllDialogs();
        PayManager.getInstance().clearCallback();
        if (channelManager != null) {
            channelManager.clearState();
            channelManager = null;
        }
        if(sessionManager != null){
            sessionManager.destroy();
            sessionManager = null;
        }
    }

    public void onResume(){
        if (sessionManager != null) {
            sessionManager.showFirstDialog();
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(sessionManager != null){
            sessionManager.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * 账号登录.
     */
    @Override
    public void login(Context activity, RSActionCallback callback) {
        //登录隐藏掉广告
        if (sessionManager != null) {
            sessionManager.hideAd();
        }
        // The wrapper is stored before login starts; the cast means activity must be an Activity.
        loginCallback = new LoginCallback(this, activity, callback);
        LoginManager.getInstance().startLogin((Activity) activity, loginCallback);
    }

    /**
     * 支付.
     * */
    @Override
    public void pay(Context activity, PayInfoBean payInfoBean, RSActionCallback payCallback) {
        // Wrapped first, so the not-logged-in failure below goes through the same
        // DelegatingCallback as a real payment result.
        this.payCallback = new DelegatingCallback(this, payCallback);
        if (LoginManager.getInstance().isLoggedIn()) {
            PayManager.getInstance().pay((Activity) activity, payInfoBean, this.payCallback);
        } else {
            this.payCallback.onFailed("充值失败，用户未登录！");
        }
    }

    /**
     * 初始化接口
     * */
    @Override public void init(Context context, String token, RSResultCallback initCallback) {
        this.initCallback = new ResultForwarder(this, initCallback);
        // AppInitializer gets the init parameter's context, while the managers below use the
        // constructor's context; SdkFacade passes the same object for both.
        AppInitializer.getInstance().init(context, this.initCallback);
        sessionManager = new FWManager((Activity)this.context);
        channelManager = new ExitDialogManager(this.context);
        // 初始化号码认证
        LoginManager.getInstance().initPhoneAuth((Activity) this.context);

    }
    public void onConfigurationChanged(Configuration newConfig){
        if(sessionManager != null){
            sessionManager.onConfigChanged();
        }
    }
    /**
     * 注册账户登录或者登出监听器.
     */
    @Override
    public void registerUserListener(RSResultCallback userListener) {
        registerCallback= new ClearingResultCallback(this, userListener);
        LoginManager.getInstance().setResultCallback(registerCallback);
    }
    /**
     * 设置玩家信息.
     */
    @Override public void applyUserInfo(GameInfoBean gameInfoBean) {
        // Each field is persisted separately through AppConfig; the bean must not be null.
        AppConfig.saveMoney(context, gameInfoBean.getMoney());
        AppConfig.saveOrderNo(context, gameInfoBean.getOrderNo());
        AppConfig.saveOrderName(context, gameInfoBean.getOrderName());
        AppConfig.saveOrderExt(context, gameInfoBean.getOrderExt());
        AppConfig.saveRoleId(context, gameInfoBean.getRoleId());
        AppConfig.saveRoleName(context, gameInfoBean.getRoleName());
        AppConfig.saveRoleLevel(context, gameInfoBean.getRoleLevel());
        AppConfig.saveServerId(context, gameInfoBean.getServerId());
        AppConfig.saveServerName(context, gameInfoBean.getServerName());
    }

    public void onSuspend(){
        if (sessionManager != null) {
            sessionManager.showSecondDialog();
        }

    }
    /**
     * 账号登出.
     * */
    @Override public void logout(Context activity, RSActionCallback callback) {
        //退出把广告隐藏
        if (sessionManager != null) {
            sessionManager.hideAd();
        }
        // Logout is carried out as an account switch through LoginManager, with the wrapped
        // callback kept like the login one.
        logoutCallback = new SwitchAccountCallback(this, activity, callback);
        LoginManager.getInstance().startSwitchAccount((Activity) activity, logoutCallback);
    }


    public void checkUpdate(){

        if (sessionManager != null) {
            // Runs only after init and before release, when the session manager exists;
            // PwdCheckCallback receives the token check result.
            AccountApi.checkEmptyPassword(context, new PwdCheckCallback(this));
        }
    }

    /**
     * 查询历史记录.
     * */
    @Override
    public void queryItems(Context activity, RSActionCallback queryCallback) {
        this.queryCallback = new AccountCallback(this, activity, queryCallback);
        // Rebuilt from the caller's activity when release cleared it or init never ran, so the
        // exit dialog can still be shown.
        if(channelManager == null){
            channelManager = new ExitDialogManager(activity);
        }
        channelManager.showExitDialog(this.queryCallback);
    }
    public void onStart(){
        if (sessionManager != null) {
            sessionManager.showIdBind();
        }
    }
    public void onStop(){
        if (sessionManager != null) {
            sessionManager.showVisitorBind();
        }
    }

    public void onFreeze(){
        if (sessionManager != null) {
            sessionManager.showRewardDialog();
        }
    }
    public void onRestart(){
        if (sessionManager != null) {
            sessionManager.showSettingsDialog();
        }
    }

    public void onDestroyView(){
        if (sessionManager != null) {
            sessionManager.showGuideDialog();
        }
    }


    public void onBackground(){
        if(sessionManager != null){
            sessionManager.tryShowAd();
        }

    }
    public void resetSession(){
        if(sessionManager != null){
            sessionManager.hideAd();
        }
    }

    public FWManager getSessionManager(){
        return sessionManager;
    }


    @Override
    public void onDestroy() {
        // Forwards to the session manager's onResume, then, when a context exists, reports to the
        // three tracker singletons; the reporter call casts the context to Activity.
        if(sessionManager != null){
            sessionManager.onResume();
        }

        if (context != null) {
            ToutiaoTrackerImpl.getInstance(context).afterInit();
            TurboReporter.getInstance(context).onPageResume((Activity) context);
            GdtTrackerImpl.getInstance(context).onAppStart();
        }
    }

    @Override
    public void onPause() {
        // Same pattern as onDestroy: the session manager goes first, then the tracker and reporter
        // calls when a context exists.
        if(sessionManager != null){
            sessionManager.onPause();
        }
        if (context != null) {
            ToutiaoTrackerImpl.getInstance(context).onReady();
            TurboReporter.getInstance(context).onPagePause((Activity) context);
        }
    }

    @Override
    public void onExit() {
        OnLineManager.getInstance().dispose(context);
        // The VIP socket is disconnected only for channels ChannelIdChecker accepts; release runs
        // last in every case.
        if (ChannelIdChecker.isChannelInRange(context)) {
            VipSocketManager.getInstance().disconnect(context);
        }
        release();
    }


}
