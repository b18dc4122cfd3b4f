/*
 * Which sign-in ways this build offers, read once at init from assets/sdk_umeng_conf.ini (the file
 * that MsdkManager also configures Umeng, QQ and WeChat from): QQ and WeChat need both their id and
 * key, and all third-party sign-in and sharing needs UMAppKey. isBinding and isLoggingOut mark a
 * bind or a logout in progress.
 */
package com.ck.msdk.model;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.util.JsonUtils;

import java.util.Properties;

public class LoginState {
    public static boolean umengLoginEnabled;
    public static boolean umengShareEnabled;
    public static boolean qqLoginEnabled;
    public static boolean wechatLoginEnabled;
    public static boolean thirdLoginEnabled;
    public static boolean platformLoginEnabled;
    public static boolean oneClickEnabled;
    public static boolean isBinding;
    public static boolean isLoggingOut;

    public static void init(Context context) {
        Properties conf = JsonUtils.loadProperties(context, "sdk_umeng_conf.ini");
        boolean umeng = conf != null && !TextUtils.isEmpty(conf.getProperty("UMAppKey", "").trim());
        umengLoginEnabled = umeng;
        umengShareEnabled = umeng;
        qqLoginEnabled = umeng && hasValues(conf, "QQAppId", "QQAppKey");
        wechatLoginEnabled = umeng && hasValues(conf, "WXAppId", "WXAppKey");
        thirdLoginEnabled = qqLoginEnabled || wechatLoginEnabled;
        platformLoginEnabled = thirdLoginEnabled;
    }

    private static boolean hasValues(Properties conf, String idKey, String secretKey) {
        return !conf.getProperty(idKey, "").trim().isEmpty() && !conf.getProperty(secretKey, "").trim().isEmpty();
    }
}
