/*
 * Sends account requests to the servers named in ServerConfig and routes each response to the
 * caller's BaseHttpCallback. Most operations take two steps. First RealNameApi.fetchDeviceToken
 * is sent with a package-private callback built from the caller's arguments. That callback's
 * onDataReceived then sends the real request with the token from the upload response. The other
 * methods send one request directly: user fields go into a JSON string encrypted with
 * AppConfig.getEncryptKey under u_info, AccountConfig.token is added, and the map is signed
 * with ParamSigner.sign and posted. AccountConfig.uname and token are read when each
 * request is built, so they must be set first.
 */
package com.ck.module.account;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.verify.RealNameApi;
import com.ck.module.account2.AccountConfig;

public class AccountApi {
    /**
     * Passes its arguments unchanged to account2.AccountApi.sendVerifyCode; unlike the other methods it
     * neither uploads device info first nor builds parameters here.
     */
    public static void sendVerifyCode(Context context, BaseHttpCallback callback, String vname, String vcode, String sign) {
        com.ck.module.account2.AccountApi.sendVerifyCode(context, callback, vname, vcode, sign);
    }

    // The callbacks below take the token returned by this first request and send the actual account request with it.
    public static void checkSignIn(Context context, BaseHttpCallback callback) {
        // The caller's callback is wrapped, so it sees only the response of the second request,
        // which AccessTokenCallback posts to ServerConfig.isSignUrl.
        RealNameApi.fetchDeviceToken(context, new AccessTokenCallback(context, callback));
    }

    public static void verifyRealName(Context context, String realName, String idNumber, String type, String phone, String code, BaseHttpCallback callback) throws JSONException {
        // The argument order differs from RealNameCallback's constructor (realName, idNumber,
        // context, type, phone, code), so keep this mapping when adding parameters; type decides
        // which optional fields are sent.
        RealNameApi.fetchDeviceToken(context, new RealNameCallback(realName, idNumber, context, type, phone, code, callback));
    }

    public static void bindMobile(Context context, String code, String phone, String oldPhone, BaseHttpCallback callback) throws JSONException {
        // phone and code change places relative to this method's signature, and oldPhone becomes
        // the callback's fToken, sent as the separate f_token parameter to
        // ServerConfig.bindMobileUrl.
        RealNameApi.fetchDeviceToken(context, new MobileVerifyCallback(phone, code, context, oldPhone, callback));
    }

    public static void changeMobile(Context context, String code, String phone, String oldPhone, BaseHttpCallback callback) throws JSONException {
        // Same argument mapping as bindMobile, but MobileCheckCallback posts to
        // ServerConfig.mobileChangeUrl.
        RealNameApi.fetchDeviceToken(context, new MobileCheckCallback(phone, code, context, oldPhone, callback));
    }

    public static void checkVcode(Context context, String code, String value, String kind, BaseHttpCallback callback) throws JSONException {
        // value becomes the encrypted bind_val, code the vcode, and kind the type that picks
        // call_id in BindConfirmCallback; a kind other than "phone" or "email" sends no call_id.
        RealNameApi.fetchDeviceToken(context, new BindConfirmCallback(value, code, kind, context, callback));
    }

    public static void fetchUserInfo(Context context, BaseHttpCallback callback) throws JSONException {
        // UserInfoCallback posts the current user name to ServerConfig.userInfoByUidUrl; nothing
        // here clears AccountConfig.
        RealNameApi.fetchDeviceToken(context, new UserInfoCallback(context, callback));
    }

    public static void fetchBindInfo(Context context, BaseHttpCallback callback) throws JSONException {
        // BindCheckCallback sends AccountConfig.vname rather than uname, and adds no
        // access_token.
        RealNameApi.fetchDeviceToken(context, new BindCheckCallback(context, callback));
    }

    public static void signIn(Context context, BaseHttpCallback callback) {
        RealNameApi.fetchDeviceToken(context, new TokenCallback(context, callback));
    }

    public static void updateSex(Context context, String sex, BaseHttpCallback callback) throws JSONException {
        // Each of the three profile updates sends one extra field inside u_info next to uname,
        // each to its own ServerConfig URL.
        RealNameApi.fetchDeviceToken(context, new UpdateSexCallback(sex, context, callback));
    }

    public static void updateArea(Context context, String area, BaseHttpCallback callback) throws JSONException {
        RealNameApi.fetchDeviceToken(context, new UpdateAreaCallback(area, context, callback));
    }

    public static void updateBirthday(Context context, String birthday, BaseHttpCallback callback) throws JSONException {
        RealNameApi.fetchDeviceToken(context, new UpdateBirthdayCallback(birthday, context, callback));
    }

    public static void changePassword(Context context, String oldPwd, String newPwd, BaseHttpCallback callback) throws JSONException {
        // newPwd goes into the encrypted u_info as pwd, while oldPwd becomes SetPasswordCallback's
        // fToken and travels as f_token outside the encrypted block.
        RealNameApi.fetchDeviceToken(context, new SetPasswordCallback(newPwd, context, oldPwd, callback));
    }

    /**
     * Sent directly, with no device upload first. JSONObject.put drops a key whose value is null,
     * so a null name or pwd is simply absent from u_info.
     */
    public static void upgradeVisitorToMobile(Context context, String name, String code, String pwd, BaseHttpCallback callback) throws JSONException {
        JSONObject uInfo = new JSONObject();
        uInfo.put("vname", name);
        uInfo.put("pwd", pwd);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("vcode", code);
        // call_id and call_pos are fixed values, the same pair that MobileVerifyCallback and
        // MobileCheckCallback send.
        params.put("call_id", "100");
        params.put("call_pos", "103");
        // Signing comes after every entry is in the map, so a parameter added after this line
        // would not be seen by the signer.
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.mobile2PerUrl, params, callback);
    }

    /**
     * fetchVipInfo, fetchIdConfirmInfo, fetchExtraInfo and checkIdBlacklist build the same
     * encrypted {uname} block and differ only in URL, plus sdk_ver for fetchIdConfirmInfo.
     */
    public static void fetchVipInfo(Context context, BaseHttpCallback callback) throws JSONException {
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.vipInfoUrl, params, callback);
    }

    /**
     * Same u_info content as upgradeVisitorToMobile, but with no vcode or call fields, and posted to
     * ServerConfig.visitor2PerUrl.
     */
    public static void upgradeVisitorToAccount(Context context, String name, String pwd, BaseHttpCallback callback) throws JSONException {
        JSONObject uInfo = new JSONObject();
        uInfo.put("vname", name);
        uInfo.put("pwd", pwd);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.visitor2PerUrl, params, callback);
    }

    public static void fetchIdConfirmInfo(Context context, BaseHttpCallback callback) throws JSONException {
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.idConfirmUrl, params, callback);
    }

    public static void fetchExtraInfo(Context context, BaseHttpCallback callback) throws JSONException {
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.extraInfoUrl, params, callback);
    }

    /**
     * Sends an unsigned GET with an empty parameter map; context is not used.
     */
    public static void fetchAvatarList(Context context, BaseHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        HttpClient.get2(ServerConfig.avatarListUrl, params, callback);
    }

    public static void checkIdBlacklist(Context context, BaseHttpCallback callback) throws JSONException {
        JSONObject uInfo = new JSONObject();
        uInfo.put("uname", AccountConfig.uname);
        String sString = uInfo.toString();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_info", SecureStringUtils.encryptUrlSafe(sString, AppConfig.getEncryptKey(context)));
        params.put("access_token", AccountConfig.token);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.blacklistCheckUrl, params, callback);
    }

    /**
     * The only direct request without u_info: it identifies the device through DeviceIdentifier
     * instead of a user name.
     */
    public static void fetchUnderageTips(Context context, BaseHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sdk_ver", AppConfig.getSdkVersion(context));
        params.put("device_id", DeviceIdentifier.getInstance().getDeviceId(context));
        params.put("access_token", AccountConfig.token);
        ParamSigner.sign(context, params);
        HttpClient.post2(ServerConfig.underageTipsUrl, params, callback);
    }

    public static void updateAvatar(Context context, String value, BaseHttpCallback callback) throws JSONException {
        // This and the next two methods hand one value to AvatarUpdateCallback,
        // NicknameUpdateCallback or PasswordUpdateCallback after the device upload.
        RealNameApi.fetchDeviceToken(context, new AvatarUpdateCallback(value, context, callback));
    }

    public static void updateNickname(Context context, String value, BaseHttpCallback callback) throws JSONException {
        RealNameApi.fetchDeviceToken(context, new NicknameUpdateCallback(value, context, callback));
    }

    public static void checkPassword(Context context, String pwd, BaseHttpCallback callback) throws JSONException {
        RealNameApi.fetchDeviceToken(context, new PasswordUpdateCallback(pwd, context, callback));
    }
}
