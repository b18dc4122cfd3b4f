/*
 * The contract the SDK front end offers the game: init with an app id and result callback, login,
 * pay, account switch, role events, extension calls, Activity results, permission results,
 * customer service, web pages and Activity lifecycle forwarding. MsdkMInterface mirrors most of it
 * with m-prefixed hooks.
 */
package com.ck.msdk.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ck.msdk.CkResultCallback;

import java.util.HashMap;

public interface MsdkInterface {
    //InternalInit
    public void doInit(Context context, String appId,
                       CkResultCallback initResultCallback);

    /**
     * 用户登录
     * @param context
     */
    public void userLogin(Context  context);

    /**
     * 应用内支付
     * @param context
     * @param payParams
     */
    public void userPay(Context context, HashMap<String, String> payParams);

    /**
     * 切换账号
     * @param context
     */
    public void userSwitch(Context context);

    /**
     * 提交filed
     * @param filed
     * @param params
     */
    public void submitExtendsInfo(String filed, HashMap<String, String> params);

    /**
     * 角色在游戏App中创建
     * @param params
     */
    public void roleCreate(HashMap<String, String> params);

    /**
     * 角色升级
     * @param params
     */
    public void roleUpgrade(HashMap<String, String> params);

    /**
     * 角色更新
     * @param params
     */
    public void roleUpdate(HashMap<String, String> params);

    /**
     * 角色进入游戏
     * @param params
     */
    public void roleEnterGame(HashMap<String, String> params);

    /**
     * 退出游戏时调用
     * @param context
     */
    public void doExitGame(Context context);

    /**
     * 处理新的 Intent
     * @param intent
     */
    public void onNewIntent(Intent intent);

    /**
     * Activity 返回结果回调
     * @param requestCode
     * @param resultCode
     * @param arg2
     */
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent arg2);

    /**
     * 扩展功能
     */
    public void callExtendsAPI(Bundle bundle);

    /**
     * 权限申请回调
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
    /**
     * This method and openSdkWebPage have no counterpart hook in MsdkMInterface.
     */
    public void openSdkCustomerService(Context context);
    public void openSdkWebPage(Context context, String url, String name);

    //life-cycle
    public void onStart();

    /**
     * Unlike the account methods, the lifecycle calls carry no Context, so an implementation that
     * needs one has to keep it from an earlier call such as doInit.
     */
    public void onResume();

    public void onRestart();

    public void onPause();

    public void onStop();

    public void onDestroy();

    public void onWindowFocusChanged(boolean hasFocus);

    public void onConfigurationChanged(Configuration newConfig);
}
