/*
 * Sends account requests for binding, logins, SMS and email codes, password recovery and user
 * lookups. The simple calls fill a parameter map, sign it with ParamSigner.sign and send it with
 * HttpClient.post2 or get2. The result goes straight to the caller's callback. The other calls
 * first run RealNameApi.fetchDeviceToken and pass it a package-private callback that holds their
 * arguments. When that first response carries data, the callback reads its "token" field, builds
 * the real request, signs it with ParamSigner.sign and hands the caller's callback on. No state is
 * kept between calls; every value comes from the arguments, AppConfig, AccountConfig or
 * DeviceIdentifier.
 */
package com.ck.module.account2;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.HttpResponse;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.verify.RealNameApi;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi {

    /**
     * Runs in two steps: AccessTokenCallback later sends the access token stored in AppConfig
     * together with the token from the device-info response.
     */
    public static void checkEmptyPassword(Context context, BaseHttpCallback callback) {
        RealNameApi.fetchDeviceToken(context, new AccessTokenCallback(context, callback));
    }

    public static void fetchBindInfo(Context context, BaseHttpCallback callback, String uInfo) {
        RealNameApi.fetchDeviceToken(context, new FindPasswordCallback(uInfo, context, callback));
    }

    /**
     * Sent at once, without a device-info token. The access token is whatever AppConfig holds when
     * this runs, and it is signed together with the bind fields.
     */
    public static void unbindThirdParty(Context context, BaseHttpCallback callback, String bindVse, String bindType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bind_v", bindVse);
        params.put("bind_type", bindType);
        params.put("access_token", AppConfig.getAccessToken(context));
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.thirdUnbindUrl, params, callback);
    }

    /**
     * Same request as unbindThirdParty plus bind_vinfo, sent to a different endpoint.
     */
    public static void bindThirdParty(Context context, BaseHttpCallback callback, String vname, String vinfo, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bind_v", vname);
        params.put("bind_vinfo", vinfo);
        params.put("bind_type", type);
        params.put("access_token", AppConfig.getAccessToken(context));
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.thirdBindUrl, params, callback);
    }

    /**
     * The arguments are reordered because EncryptedLoginCallback takes type first. It packs type,
     * id and vinfo into an encrypted bind_info, so none of them travel as plain parameters.
     */
    public static void thirdPartyLogin(Context context, BaseHttpCallback callback, String loginTime, String captToken,
                                      String id, String vinfo, String type) {
        RealNameApi.fetchDeviceToken(context, new EncryptedLoginCallback(type, id, vinfo, context,
                loginTime, captToken, callback));
    }

    public static void checkBeforeLogin(Context context, String uid, BaseHttpCallback callback) {
        RealNameApi.fetchDeviceToken(context, new UserInfoCallback(context, uid, callback));
    }

    /**
     * A GET with vname and type in clear text. Unlike queryUid, nothing is encrypted here.
     */
    public static void queryBind(Context context, String vname, String type, BaseHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vname", vname);
        params.put("type", type);
        ParamSigner.sign(context, params);
        HttpClient.get2(ServerConfig.queryBindUrl, params, callback);
    }

    /**
     * uInfo is passed through unchanged; QuickLoginCallback sends it as u_info exactly as given.
     */
    public static void smsLogin(Context context, String uInfo, String loginTime, String captToken,
                                BaseHttpCallback callback) {
        RealNameApi.fetchDeviceToken(context, new QuickLoginCallback(context, uInfo, loginTime, captToken, callback));
    }

    public static void mobileVerify(Context context, String mobile, String type, String accessToken, String captToken,
                                    BaseHttpCallback callback) {
        RealNameApi.fetchDeviceToken(context, new MobileVerifyCallback(context, mobile, captToken, type, accessToken, callback));
    }

    public static void oneClickLogin(Context context, String loginTime, String uid, BaseHttpCallback callback) {
        RealNameApi.fetchDeviceToken(context, new PhoneBindCallback(context, loginTime, uid, callback));
    }

    /**
     * The uid is wrapped as {"uid": ...} and encrypted with the app key, so only the encrypted
     * form goes out as u_info.
     */
    public static void queryUid(Context context, String uid, BaseHttpCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(object.toString(), AppConfig.getAppKey(context)));
        ParamSigner.sign(context, params);
        HttpClient.get2(ServerConfig.userInfoByUidUrl, params, callback);
    }

    /**
     * Builds {"vname": AccountConfig.vname} and encrypts it like queryUid, but sends it by POST. A
     * JSON failure here reaches the caller through the throws clause.
     */
    public static void fetchThirdBindInfo(Context context, BaseHttpCallback callback) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("vname", AccountConfig.vname);
        String uInfo = object.toString();

        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(uInfo, AppConfig.getAppKey(context)));
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.thirdBindInfoUrl, params, callback);
    }

    /**
     * capt_token is optional. With a null or empty captToken the key is left out of the signed
     * map, rather than sent empty.
     */
    public static void registerVisitor(Context context, BaseHttpCallback callback, String loginTime, String captToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("login_time", loginTime);
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        if (!TextUtils.isEmpty(captToken)) {
            params.put("capt_token", captToken);
        }
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.visitorRegUrl, params, callback);
    }

    /**
     * Runs a four-hop chain. MobileTypeCallback checks the number, with a SendCodeCallback as its
     * final callback. On success that callback opens a captcha. SendCodeListener then uploads
     * device info again, and CaptchaVerifyCallback finally posts the SMS request to the caller's
     * callback.
     */
    public static void sendVerifyCode(Context context, BaseHttpCallback callback, String mobile, String type,
                                      String accessToken) {
        mobileType(context, mobile, type, accessToken, new SendCodeCallback(context, type, mobile, accessToken, callback));
    }

    // Maps a verification type to the captcha scene name; unknown types give an empty string.
    static String toSmsType(String type) {
        if ("reg".equals(type)) {
            return "sms_reg";
        }
        if ("findpwd".equals(type)) {
            return "sms_find_pwd";
        }
        if ("bind".equals(type)) {
            return "sms_bind";
        }
        if ("change_bind".equals(type)) {
            return "sms_change_bind";
        }
        if ("up_pwd".equals(type)) {
            return "sms_up_pwd";
        }
        if ("confirm".equals(type)) {
            return "sms_confirm";
        }
        if ("login".equals(type)) {
            return "sms_login";
        }
        // This is the only type that maps to itself with no "sms_" prefix.
        if ("account_login".equals(type)) {
            return "account_login";
        }
        return "";
    }

    /**
     * Standalone check of a mobile number. sendVerifyCode reuses it, so a successful check is what
     * starts the captcha.
     */
    public static void mobileType(Context context, String mobile, String type, String accessToken,
                                  BaseHttpCallback callback) {
        RealNameApi.fetchDeviceToken(context, new MobileTypeCallback(context, mobile, type, accessToken, callback));
    }

    public static void fetchGeneratedName(Context context, BaseHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.getAccountUrl, params, callback);
    }

    public static void changePassword(Context context, BaseHttpCallback callback, String uInfo, String token) {
        RealNameApi.fetchDeviceToken(context, new TokenBindCallback(uInfo, token, context, callback));
    }

    /**
     * The email code request carries the device id. access_token is added only when non-empty, so
     * the same call works before and after login.
     */
    public static void sendEmailCode(Context context, BaseHttpCallback callback, String email, String type, String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("email", email);
        params.put("type", type);
        if (!TextUtils.isEmpty(accessToken)) {
            params.put("access_token", accessToken);
        }
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.emailVcodeUrl, params, callback);
    }

    /**
     * The key here is uinfo, not u_info as in queryUid. Any exception from JSON, encryption or
     * signing is printed and no request is sent, so callback is never called.
     */
    public static void fetchUnderageTips(Context context, BaseHttpCallback callback) {
        try {
            HashMap<String, String> params = new HashMap<>();
            JSONObject object = new JSONObject();
            object.put("uname", AccountConfig.uname);
            String uInfo = object.toString();
            params.put("uinfo", SecureStringUtils.encryptUrlSafe(uInfo, AppConfig.getAppKey(context)));
            ParamSigner.sign(context, params);
            HttpClient.get2(ServerConfig.underageTipsUrl, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void verifyCaptcha(Context context, BaseHttpCallback callback, String uInfo, String vcode, String loginTime) {
        RealNameApi.fetchDeviceToken(context, new PhoneBindCallback2(context, uInfo, vcode, loginTime, callback));
    }

    /**
     * An inline form of the two-step pattern. The second request is signed with ParamSigner.sign and
     * sent as a GET with only the token.
     */
    public static void sendTokenRequest(final Context context, final BaseHttpCallback callback) {
        RealNameApi.fetchDeviceToken(context, new BaseHttpCallback() {
            @Override
            public void handleFailure(int status, String msg) {
                callback.handleFailure(status, msg);

            }

            @Override
            public void onDataReceived(HttpResponse response) throws JSONException {
                if (!TextUtils.isEmpty(response.data)) {
                    JSONObject object = new JSONObject(response.data);
                    String token = JsonUtil.getStringOrEmpty(object, "token");

                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", token);
                    ParamSigner.sign(context, params);
                    HttpClient.get2(ServerConfig.checkRegStateUrl, params, callback);
                }
            }
        });
    }

    public static void registerAccount(Context context, BaseHttpCallback callback, String uInfo, String loginTime,
                                     String captToken) {
        RealNameApi.fetchDeviceToken(context, new AccountLoginCallback(context, uInfo, loginTime, captToken, callback));
    }

    /**
     * The argument order differs from FindPwdCallback's constructor, which takes vcode, type and
     * uInfo first.
     */
    public static void findPassword(Context context, BaseHttpCallback callback, String vcode, String type, String uInfo) {
        RealNameApi.fetchDeviceToken(context, new FindPwdCallback(vcode, type, uInfo, context, callback));
    }
}
