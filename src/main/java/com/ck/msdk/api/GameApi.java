/*
 * Static builders for the SDK's HTTP calls. Each fills a HashMap of request parameters, passes it
 * through ParamSigner.sign and hands it to HttpClient with
 * the caller's callback. Endpoints come from ServerConfig or are fixed in the method. For the
 * real-name and age calls, user data is first put in a JSONObject and encrypted with AppConfig's
 * encrypt key into a single u_info field.
 */
package com.ck.msdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.callback.RSHttpCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.account2.AccountConfig;
import com.ck.open.common.AppUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GameApi {
    // 获取最新用户协议
    public static void requestAgreement(Context context, RSHttpCallback callback) {
        String url = "https://gamesdk.example/sdk/v1/hybrid/agreement";
        HashMap<String, String> params = new HashMap<>();
        params = ParamSigner.sign(context, params);
        HttpClient.get2(url, params, callback);
    }


    /**
     * cchJson is sent unchanged under cch_login_data. ServerConfig.cchLoginUrl is also the URL
     * LoginResponseParser reports to TrackManager when parsing the reply fails.
     */
    public static void requestLogin(Context context, String cchJson, RSHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cch_login_data", cchJson);
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params = ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.cchLoginUrl, params, callback);
    }

    /**
     * Reports a role name for server id sid by GET, together with the device id.
     */
    public static void requestRoleReport(Context context, String sid, String roleName, RSHttpCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("role_name", roleName);
        params.put("sid", sid);
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params = ParamSigner.sign(context, params);
        HttpClient.get2(ServerConfig.roleCreTimeUrl, params, callback);
    }


    /**
     * JSON put errors are only printed, so u_info then carries whatever fields were added before
     * the failure.
     */
    public static void submitRealNameAuth(final Context context, String uname, String realName, String identityCode, String icon, String title, String content, BaseHttpCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();

        JSONObject uInfo = new JSONObject();
        try {
            uInfo.put("uname", uname);
            uInfo.put("real_name", realName);
            uInfo.put("id_number", identityCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("u_info", SecureStringUtils.encryptUrlSafe(uInfo.toString(), AppConfig.getEncryptKey(context)));
        // The token here comes from the in-memory AccountConfig filled at login, whereas the other
        // calls read the token saved in AppConfig.
        params.put("access_token", AccountConfig.token);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.bindUrl, params, callback);
    }

    /**
     * payData keys are renamed to server names, for example "money" becomes order_money and
     * "server_id" becomes sid. Any key missing from payData is put as a null value, because
     * HashMap.get returns null.
     */
    public static void requestPay(Context context, HashMap<String, String> payData, String cchData, RSHttpCallback httpCallback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_money", payData.get("money"));
        params.put("app_order_no", payData.get("order_no"));
        params.put("app_subject", payData.get("order_name"));
        params.put("app_ext", payData.get("order_ext"));
        params.put("role_id", payData.get("role_id"));
        params.put("role_name", payData.get("role_name"));
        params.put("role_level", payData.get("role_level"));
        params.put("sid", payData.get("server_id"));
        params.put("sname", payData.get("server_name"));
        params.put("access_token", AppConfig.getToken(context));
        params.put("cch_pay_data", cchData);
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("os", "android");
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("app_ver", AppUtils.getAppVersionName(context));
        // prepare_id is optional and is sent only when present and non-empty.
        if (!TextUtils.isEmpty(payData.get("prepare_id"))) {
            params.put("prepare_id", payData.get("prepare_id"));
        }
        params = ParamSigner.sign(context, params);
        String url = ServerConfig.cchCreateOrderUrl;
        HttpClient.post2(url, params, httpCallback);
    }

    // 获取联运协议
    public static void requestChannelAgreement(Context context, RSHttpCallback callback) {
        String url = "https://channelpnr.example/sdk/v1/hybrid/agreement";
        HashMap<String, String> params = new HashMap<>();
        params = ParamSigner.sign(context, params);
        HttpClient.get2(url, params, callback);
    }


    /**
     * Packs id_confirm, age and the saved uname into the encrypted u_info, then sends it by GET to
     * the channel report URL with AppConfig's saved token.
     */
    public static void submitAgeConfirm(Context context, String id_confirm, String age, RSHttpCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();

        JSONObject uInfo = new JSONObject();
        try {
            uInfo.put("id_confirm", id_confirm);
            uInfo.put("age", age);
            uInfo.put("uname", AppConfig.getUname(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("u_info", SecureStringUtils.encryptUrlSafe(uInfo.toString(), AppConfig.getEncryptKey(context)));
        params.put("access_token", AppConfig.getToken(context));
        params = ParamSigner.sign(context, params);
        HttpClient.get2(ServerConfig.channelReportUrl, params, callback);
    }

    /**
     * Collects MAC, IMEI and device id along with SDK and app versions. app_vercode is made a
     * string by appending "".
     */
    public static void requestInit(Context context, RSHttpCallback callback) {
        String url = "https://gamesdk.example/sdk/v1/init";
        HashMap<String, String> params = new HashMap<>();
        params.put("mac", DeviceIdentifier.getInstance().getMacAddress(context));
        params.put("imei", DeviceIdentifier.getInstance().getImei(context));
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("app_ver", AppUtils.getAppVersionName(context));
        params.put("app_vercode", AppUtils.getAppVersionCode(context) + "");
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params = ParamSigner.sign(context, params);
        HttpClient.get2(url, params, callback);
    }
}
