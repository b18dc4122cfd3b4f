/*
 * Builds and sends the real-name and code-activation requests. Each method puts the request fields
 * into a string map, signs it with the app key through ParamSigner, and passes it to HttpClient
 * with the caller's callback, so every result arrives asynchronously in that callback. Personal
 * fields are packed into a JSON object and encrypted with SecureStringUtils under the app key
 * before they go into u_info. verifyIdentity and queryUserInfo take two steps: they first call
 * fetchDeviceToken, and a callback object from this package reads a token from that response and
 * then sends the real request.
 */
package com.ck.module.verify;

import android.content.Context;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.account2.AccountConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名接口
 */
public class RealNameApi {

    //H接口
    public static void fetchDeviceToken(Context context, BaseHttpCallback callback) {
        // Only device id, SDK version and OS are sent, and the map returned by sign, not
        // localParams itself, is what goes out.
        HashMap<String, String> localParams = new HashMap<>();
        localParams.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        localParams.put("sdk_ver", AppConfig.getSdkVersion(context));
        localParams.put("os", "android");
        HashMap<String, String> params = ParamSigner.sign(context, localParams);
        HttpClient.get2(ServerConfig.tokenUrl, params, callback);
    }

    public static void fetchCodeInfo(Context context, String codeId, BaseHttpCallback baseHttpCallback) {
        HashMap<String, String> localParams = new HashMap<>();
        // tm is TimeUtils.getServerTime() turned into decimal text by string concatenation.
        localParams.put("tm", TimeUtils.getServerTime() + "");
        localParams.put("app_id", AppConfig.getAppId(context));
        localParams.put("cch_id", AppConfig.getChannelId(context));
        localParams.put("code_id", codeId);
        localParams.put("access_token", AppConfig.getAccessToken(context));
        // The signature covers every key added above and is inserted afterwards, so a parameter
        // added after this line would not be covered by it.
        String signString = ParamSigner.sign(localParams, AppConfig.getAppKey(context));
        localParams.put("sign", signString);
        //activeCheckUrl
        HttpClient.post2(ServerConfig.activeCheckUrl, localParams, baseHttpCallback);
    }

    /**
     * Same signed layout as fetchCodeInfo plus active_code, posted to activeDoUrl instead of
     * activeCheckUrl.
     */
    public static void activateCode(Context context, String codeId, String activeCode, BaseHttpCallback baseHttpCallback) {
        HashMap<String, String> localParams = new HashMap<>();
        localParams.put("tm", TimeUtils.getServerTime() + "");
        localParams.put("app_id", AppConfig.getAppId(context));
        localParams.put("cch_id", AppConfig.getChannelId(context));
        localParams.put("code_id", codeId);
        localParams.put("active_code", activeCode);
        localParams.put("access_token", AppConfig.getAccessToken(context));
        String signString = ParamSigner.sign(localParams, AppConfig.getAppKey(context));
        localParams.put("sign", signString);
        HttpClient.post2(ServerConfig.activeDoUrl, localParams, baseHttpCallback);
    }

    /**
     * uname, real_name and id_number travel together, encrypted in u_info, while the phone number
     * is sent in clear as mobile.
     */
    public static void submitUserInfo(Context context, String userName, String realName, String idCard, String phoneNum, BaseHttpCallback baseHttpCallback) {
        HashMap<String, String> localParams = new HashMap<>();
        JSONObject uInfoJsonObject = new JSONObject();
        try {
            uInfoJsonObject.put("uname", userName);
            uInfoJsonObject.put("real_name", realName);
            uInfoJsonObject.put("id_number", idCard);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were already put.
            e.printStackTrace();
        }
        localParams.put("u_info", SecureStringUtils.encryptUrlSafe(uInfoJsonObject.toString(), AppConfig.getAppKey(context)));
        // Here the token comes from AccountConfig.token, not from AppConfig.getAccessToken
        // as in the activation calls.
        localParams.put("access_token", AccountConfig.token);
        localParams.put("mobile", phoneNum);
        ParamSigner.sign(context, localParams);
        HttpClient.post2(ServerConfig.bindVerifyUrl, localParams, baseHttpCallback);
    }

    //先调H接口，拿到token后再提交
    public static void verifyIdentity(Context context, String userName, String realName, String idCard, String type, String phoneNum, String phoneCode, BaseHttpCallback baseHttpCallback) {
        // The device-info response goes to RealNameVerifyCallback, which posts the identity data,
        // so the caller's callback only ever sees the result of that second request.
        fetchDeviceToken(context, new RealNameVerifyCallback(userName, realName, idCard, context, type, phoneNum, phoneCode, baseHttpCallback));
    }

    public static void fetchServerTime(BaseHttpCallback baseHttpCallback) {
        // A GET with an empty, unsigned parameter map.
        HttpClient.get2(ServerConfig.serverTimeUrl, new HashMap<>(), baseHttpCallback);
    }

    //先调H接口，拿到token后再查询
    public static void queryUserInfo(Context context, String userName, BaseHttpCallback baseHttpCallback) {
        // The device-info response goes to UserInfoCallback, which sends the lookup, so the
        // caller's callback receives only the lookup result.
        fetchDeviceToken(context, new UserInfoCallback(userName, context, baseHttpCallback));
    }

    public static void unfreezeAccount(Context context, String version, BaseHttpCallback baseHttpCallback) {
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("ts", TimeUtils.getServerTime() + "");
        signParams.put("package_id", context.getPackageName());
        signParams.put("sdk_ver", AppConfig.getSdkVersion(context));
        signParams.put("md_id", AppConfig.getMdId(context));
        // version is always the fixed text "1.0", and the version name passed in travels
        // separately inside the encrypted u_info as vname.
        signParams.put("version", "1.0");
        JSONObject uInfoJsonObject = new JSONObject();
        try {
            uInfoJsonObject.put("vname", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        signParams.put("u_info", SecureStringUtils.encryptUrlSafe(uInfoJsonObject.toString(), AppConfig.getAppKey(context)));
        // A fresh 12-character random nonce is added before signing.
        signParams.put("nonce", JsonUtils.randomString(12));
        signParams.put("app_id", AppConfig.getAppId(context));
        signParams.put("cch_id", AppConfig.getChannelId(context));
        signParams.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        // The signature covers every key above, including the encrypted u_info and the nonce, and
        // is added last.
        signParams.put("sign", ParamSigner.sign(signParams, AppConfig.getAppKey(context)));
        HttpClient.get2(ServerConfig.unfreezeAccountUrl, signParams, baseHttpCallback);
    }
}
