/*
 * Process-wide entry point for the game SDK: a lazily created singleton that keeps one SdkImpl and
 * forwards every public call to it. init creates a fresh SdkImpl bound to the given context, so it
 * must run before any other call. Most forwarding methods dereference impl directly and throw
 * NullPointerException before then, while onBackground, resetSession and getSessionManager check
 * for null. Calling init again replaces impl with a new instance.
 */
package com.ck.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import com.ck.framework.callback.RSActionCallback;
import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.callback.RSServiceIssueCallback;
import com.ck.module.auth.FWManager;
import com.ck.sdk.payinfo.GameInfoBean;
import com.ck.sdk.payinfo.PayInfoBean;

public class SdkFacade implements SdkApi {

    private static volatile SdkFacade instance;
    /**
     * Stored and returned only; nothing here invokes it.
     */
    private RSServiceIssueCallback serviceIssueCallback;
    private Handler handler = new Handler(Looper.getMainLooper());
    private SdkImpl impl;
    /**
     * Zero-length array used only as the monitor for singleton creation.
     */
    private static byte[] lock = new byte[0];

    private SdkFacade(){}

    public static SdkFacade getInstance() {
        // The unsynchronized test skips the lock once the instance exists, and the second test
        // inside the lock keeps two racing threads from both creating an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SdkFacade();
                }
            }
        }
        return instance;
    }

    public RSServiceIssueCallback getServiceIssueCallback() {
        return serviceIssueCallback;
    }

    public void setServiceIssueCallback(RSServiceIssueCallback callback) {
        this.serviceIssueCallback = callback;
    }
    /**
     * Like the other unguarded forwards below, this needs init to have run, since impl is not
     * checked.
     */
    public void onResume() {
        impl.onResume();
    }
    public void onSuspend() {
        impl.onSuspend();
    }
    public void checkUpdate(){
        impl.checkUpdate();
    }
    /**
     * After the password check: opens the bind page through the session manager, as
     * PwdCheckCallback and TokenVerifyCallback do.
     */
    public void proceedLogin(){
        impl.sessionManager.showBindPage();
    }
    public void onStart(){
        impl.onStart();
    }
    public void onStop(){ impl.onStop();}
    public void onFreeze(){
        impl.onFreeze();
    }
    public void onRestart(){
        impl.onRestart();
    }

    public void onDestroyView(){
        impl.onDestroyView();
    }
    public void onBackground(){
        // Guarded, so a call before init does nothing instead of throwing.
        if (impl != null) {
            impl.onBackground();
        }
    }

    public void resetSession(){
        if (impl != null) {
            impl.resetSession();
        }

    }


    public FWManager getSessionManager(){
        // Returns null before init; otherwise returns whatever session manager impl holds, which
        // is itself null after onExit released it.
        if(impl == null){
            return null;
        }else{
            return impl.getSessionManager();
        }
    }


    @Override public void onDestroy() {
        impl.onDestroy();
    }

    @Override public void onPause() {
        impl.onPause();
    }

    @Override public void onExit() {
        impl.onExit();
    }

    /**
     * 初始化SDK.必须首先调用该方法
     */
    @Override public void init(Context context, String token, RSResultCallback initCallback) {
        // The same context goes to the constructor and to init; SdkImpl casts it to Activity, so
        // it must be one.
        impl = new SdkImpl(context);
        impl.init(context, token, initCallback);
    }

    public void onConfigurationChanged(Configuration newConfig){
        impl.onConfigurationChanged(newConfig);
    }
    /**
     * 注册玩家登录登出监听器
     */
    @Override public void registerUserListener(RSResultCallback userListener) {
        impl.registerUserListener(userListener);
    }
    /**
     * 设置玩家信息.
     */
    @Override public void applyUserInfo(GameInfoBean gameInfoBean) {
        impl.applyUserInfo(gameInfoBean);
    }
    /**
     * 玩家登入
     */
    @Override public void login(Context activity, RSActionCallback callback) {
        impl.login(activity, callback);
    }

    /**
     * 玩家结束游戏
     */
    @Override public void logout(Context activity, RSActionCallback callback) {
        impl.logout(activity, callback);
    }



    /**
     * 玩家充值，发起支付
     */
    @Override public void pay(Context activity, PayInfoBean payInfoBean, RSActionCallback payCallback) {
        impl.pay(activity, payInfoBean, payCallback);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        impl.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void queryItems(Context activity, RSActionCallback queryCallback) {
        impl.queryItems(activity, queryCallback);
    }


}
