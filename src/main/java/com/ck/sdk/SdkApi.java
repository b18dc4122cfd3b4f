/*
 * Contract shared by SdkFacade and SdkImpl: the facade forwards every call to the implementation,
 * which wires each one to the login, payment, exit and tracking modules.
 */
package com.ck.sdk;

import android.content.Context;
import android.content.Intent;

import com.ck.framework.callback.RSActionCallback;
import com.ck.framework.callback.RSResultCallback;
import com.ck.sdk.payinfo.GameInfoBean;
import com.ck.sdk.payinfo.PayInfoBean;

public  interface SdkApi {

    /**
     * 初始化SDK
     * 必须首先调用该方法
     */
    void init(Context context, String token, RSResultCallback initCallback);

    /**
     * 注册玩家登录登出监听器
     */
    void registerUserListener(RSResultCallback userListener);

    /**
     * 登入游戏
     */
    void login(Context activity, RSActionCallback callback);

    /**
     * 结束游戏
     */
    void logout(Context activity, RSActionCallback callback);



    /**
     * 支付充值
     */
    void pay(Context activity, PayInfoBean payInfoBean, RSActionCallback payCallback);

    /**
     * SdkImpl passes this on to its session manager only while one exists.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 设置用户信息
     */
    void applyUserInfo(GameInfoBean bean);



    /**
     * 查询历史资源
     */
    void queryItems(Context activity, RSActionCallback queryCallback);

    /**
     * Activity生命周期
     */
    void onPause();
    void onDestroy();
    /**
     * In SdkImpl this tears down online, socket and session state, after which the session-manager
     * calls become no-ops until init runs again.
     */
    void onExit();

}
