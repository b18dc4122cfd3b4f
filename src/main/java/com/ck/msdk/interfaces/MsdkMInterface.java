/*
 * The hook set a channel adapter implements, with one m-prefixed method for most MsdkInterface
 * calls; BaseChannelSdk supplies an empty version of each. mInit receives only a Context, with no
 * app id or result callback. Permission results, customer service and web pages have no hook here.
 */
package com.ck.msdk.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

public interface MsdkMInterface {
    //InternalInit
    public void mInit(Context context);

    /**
     * 用户登录
     * @param context
     */
    public void mUserLogin(Context  context);

    /**
     * 应用内支付
     * @param context
     * @param payParams
     */
    public void mUserPay(Context context, HashMap<String, String> payParams);

    /**
     * 切换账号
     * @param context
     */
    public void mUserSwitch(Context context);

    /**
     * 提交filed
     * @param filed
     * @param params
     */
    public void mSubmitExtendsInfo(String filed, HashMap<String, String> params);

    /**
     * 角色在游戏App中创建
     * @param params
     */
    public void mRoleCreate(HashMap<String, String> params);

    /**
     * 角色升级
     * @param params
     */
    public void mRoleUpgrade(HashMap<String, String> params);

    /**
     * 角色更新
     * @param params
     */
    public void mRoleUpdate(HashMap<String, String> params);

    /**
     * 角色进入游戏
     * @param params
     */
    public void mRoleEnterGame(HashMap<String, String> params);

    /**
     * 退出游戏时调用
     * @param context
     */
    public void mExitGame(Context context);

    /**
     * 处理新的 Intent
     * @param intent
     */
    public void mOnNewIntent(Intent intent);

    /**
     * Activity 返回结果回调
     * @param requestCode
     * @param resultCode
     * @param arg2
     */
    public void mOnActivityResult(int requestCode, int resultCode,
                                 Intent arg2);

    /**
     * 扩展功能
     */
    public void mCallExtendsAPI(Bundle bundle);

    //life-cycle
    public void mOnStart();

    /**
     * As in MsdkInterface, the lifecycle hooks get no Context. BaseChannelSdk subclasses can read
     * the inherited context field, which initSdkCore stores.
     */
    public void mOnResume();

    public void mOnRestart();

    public void mOnPause();

    public void mOnStop();

    public void mOnDestroy();

    public void mOnWindowFocusChanged(boolean hasFocus);

    public void mOnConfigurationChanged(Configuration newConfig);
}
