/*
 * Builds and sends the signed HTTP requests for both captcha kinds, slide and graph. Each response
 * goes to a small callback class that turns it into a Bundle for the CaptchaCallback. Every public
 * method reads the same app, channel, model, SDK and device values from AppConfig and
 * DeviceIdentifier, adds its own fields, signs the map with signParams and posts it with
 * HttpClient.post2. fetchCaptchaConfig posts to the init URL, the two image fetches post to the
 * token URL, and the two submits post to the check URL. The static captchaVersion is shared by
 * every request that sends capt_ver, and the config response replaces it.
 */
package com.ck.module.captcha.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.device.DeviceIdentifier;
import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;
import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.TimeUtils;
import com.ck.module.captcha.CaptchaCallback;
import com.ck.module.captcha.proto.ActionType;
import com.ck.module.captcha.proto.CaptchaRequest;
import com.ck.module.captcha.proto.DataApiOsType;
import com.ck.open.common.EncodeUtils;
import com.ck.open.common.EncryptUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行为验证
 */
public class CaptchaManager {

    /**
     * Sent as capt_type by the slide submit; SlideDataCallback also tags its Bundle with the
     * literal 1.
     */
    private static final int CAPTCHA_TYPE_SLIDE = 1;
    /**
     * Sent as capt_type by the graph submit and graph image fetch; GraphVerifyCallback tags its
     * Bundle with the literal 2.
     */
    private static final int CAPTCHA_TYPE_GRAPH = 2;

    /**
     * Maps the action string to the protobuf ActionType by exact, case-sensitive match; null or
     * any unlisted string gives ACTION_UNKNOWN. Only submitSlideCaptcha uses this, while the other
     * methods send the raw string.
     */
    private static ActionType parseAction(String msg) {
        ActionType type = ActionType.ACTION_UNKNOWN;
        if ("reg_visitor".equals(msg)) {
            type = ActionType.REG_VISITOR;//游客
        } else if ("reg_account".equals(msg)) {
            type = ActionType.REG_ACCOUNT;//非游客注册账号
        } else if ("reg_mobile".equals(msg)) {
            type = ActionType.REG_MOBILE;//手机注册账号
        } else if ("sms_reg".equals(msg)) {
            type = ActionType.SMS_REG; //注册-发送短信
        } else if ("sms_find_pwd".equals(msg)) {
            type = ActionType.SMS_FIND_PWD; //找回密码-发送短信
        } else if ("sms_bind".equals(msg)) {
            type = ActionType.SMS_BIND; //绑定手机号
        } else if ("sms_change_bind".equals(msg)) {
            type = ActionType.SMS_CHANGE_BIND; //换绑手机号
        } else if ("sms_up_pwd".equals(msg)) {
            type = ActionType.SMS_UPDATE_PWD; //修改密码-短信验证码
        } else if ("sms_confirm".equals(msg)) {
            type = ActionType.SMS_CONFIRM; //手机号验证
        } else if ("sms_unbind".equals(msg)) {
            type = ActionType.SMS_UNBIND; //手机号换绑
        } else if ("sms_verify".equals(msg)) {
            type = ActionType.SMS_VERIFY; //短信验证码校验
        } else if ("sms_login".equals(msg)) {
            type = ActionType.SMS_LOGIN; //短信验证码登录
        } else if ("account_login".equals(msg)) {
            type = ActionType.ACCOUNT_LOGIN; //登录
        } else if ("auto_login".equals(msg)) {
            type = ActionType.AUTO_LOGIN; //自动登录
        } else if ("bind_login".equals(msg)) {
            type = ActionType.BIND_LOGIN; //绑定手机号登录
        }
        return type;
    }

    /**
     * Signs the map in place and returns the same instance, or null for a null map. Values are
     * trimmed and keys sorted, and each non-empty pair is joined as key=value& with the secret
     * appended; the lowercased MD5 of that text is stored under sign. Example: {tm="100", app_id="
     * 7 "} gives app_id=7&tm=100& followed by the secret, and the map then holds app_id="7" plus
     * sign.
     */
    private static HashMap<String, String> signParams(HashMap<String, String> params, String signSecret) {
        if (params == null) {
            return null;
        }
        //过滤字符串首尾的空格
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Trimming happens in the map itself before signing, so the values sent are exactly
            // the values signed.
            if (!TextUtils.isEmpty(entry.getValue())) {
                entry.setValue(entry.getValue().trim());
            }
        }
        //排序
        Set<String> vSet = params.keySet();
        String[] strKeys = new String[vSet.size()];
        int index = 0;
        for (String str : vSet) {
            strKeys[index] = str;
            index++;
        }
        // Sorting makes the signed text independent of HashMap iteration order.
        Arrays.sort(strKeys);
        //拼接字符串
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0, length = strKeys.length; i < length; i++) {
            String key = strKeys[i];
            String value = params.get(key);
            // Null or empty values stay in the map but are left out of the signed text.
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            strBuilder.append(key).append("=").append(value).append("&");
        }
        // The secret follows the last & with no key name of its own.
        String signData = strBuilder.append(signSecret).toString();
        String sign = EncryptUtils.encryptMD5ToString(signData);
        params.put("sign", sign.toLowerCase());
        return params;
    }


    /**
     * Shared mutable capt_ver value. It starts at 1.1 until SlideVerifyCallback stores the
     * server's version, and requests made after that send the new value.
     */
    public static String captchaVersion = "1.1";

    /**
     * 滑动验证码 - 提交滑动数据
     *
     * @param context         context
     * @param action          action type
     * @param dataCallBack http callback
     */
    public static void submitSlideCaptcha(Context context, String action, String token, float innerSize, float slideValue, CaptchaCallback dataCallBack) {
        long serverTime = TimeUtils.getServerTime();
        String channelId = AppConfig.getChannelId(context);
        String signSecret = AppConfig.getSignSecret(context);
        String appId = AppConfig.getAppId(context);
        String modelId = AppConfig.getModelId(context);
        String sdkVersion = AppConfig.getSdkVersion(context);
        String deviceSign = DeviceIdentifier.getInstance().getDeviceId(context);
        HashMap<String, String> params = new HashMap<>();
        // setDeviceId, setSdkVer and setCaptToken throw NullPointerException on null, so a null
        // device id, SDK version or token fails here before any request is made. slideValue is
        // stored in bgWidth and innerSize in runEnv.
        CaptchaRequest request = CaptchaRequest.newBuilder()
                .setOs(DataApiOsType.ANDROID)
                .setAction(parseAction(action))
                .setDeviceId(deviceSign)
                .setSdkVer(sdkVersion)
                .setBgWidth(slideValue)
                .setRunEnv(innerSize)
                .setCaptToken(token)
                .build();
        Log.e("XXXXX", "" + request.getAction());
        params.put("tm", "" + serverTime);
        params.put("cch_id", channelId);
        params.put("app_id", appId);
        params.put("md_id", modelId);
        params.put("capt_type", String.valueOf(CAPTCHA_TYPE_SLIDE));
        params.put("capt_ver", captchaVersion);
        // The protobuf bytes are Base64-encoded so they travel as one string value that signParams
        // covers.
        params.put("data", EncodeUtils.base64Encode2String(request.toByteArray()));
        //计算签名
        params = signParams(params, signSecret);
        // On success SlideTokenCallback does not read the body and returns only the token passed
        // in here.
        HttpClient.post2(ServerConfig.captCheckUrl, params, new SlideTokenCallback(token, dataCallBack));
    }

    /**
     * 获取行为验证码配置
     *
     * @param context         context
     * @param action          action type
     * @param dataCallBack http callback
     */
    public static void fetchCaptchaConfig(Context context, String action, String uinfo, CaptchaCallback dataCallBack) {
        long serverTime = TimeUtils.getServerTime();
        String appId = AppConfig.getAppId(context);
        String channelId = AppConfig.getChannelId(context);
        String signSecret = AppConfig.getSignSecret(context);
        String modelId = AppConfig.getModelId(context);
        String sdkVersion = AppConfig.getSdkVersion(context);
        String deviceSign = DeviceIdentifier.getInstance().getDeviceId(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("tm", "" + serverTime);
        params.put("app_id", appId);
        params.put("cch_id", channelId);
        params.put("md_id", modelId);
        params.put("device_id", deviceSign);
        params.put("sdk_ver", sdkVersion);
        // uinfo is added only when non-empty, so the key is absent from the request rather than
        // just left out of the signature.
        if (!TextUtils.isEmpty(uinfo)) {
            params.put("uinfo", uinfo);
        }
        params.put("action", action);
        // os travels here as the plain string 1, while the slide submit carries it as
        // DataApiOsType.ANDROID inside the protobuf.
        params.put("os", "1");
        //计算签名
        params = signParams(params, signSecret);
        //发起请求
        HttpClient.post2(ServerConfig.captInitUrl, params, new SlideVerifyCallback(dataCallBack));
    }

    /**
     * 图形验证码 - 提交输入数据
     *
     * @param context      context
     * @param action       action type
     * @param entryData    entryData
     * @param captCallBack http callback
     */
    public static void submitGraphCaptcha(Context context, String action, String token, String entryData, CaptchaCallback captCallBack) throws UnsupportedEncodingException {
        long serverTime = TimeUtils.getServerTime();
        String channelId = AppConfig.getChannelId(context);
        String signSecret = AppConfig.getSignSecret(context);
        String appId = AppConfig.getAppId(context);
        String modelId = AppConfig.getModelId(context);
        String sdkVersion = AppConfig.getSdkVersion(context);
        String deviceSign = DeviceIdentifier.getInstance().getDeviceId(context);
        // Inner payload. org.json's put removes a key whose value is null, so a null entryData,
        // action or token leaves that key out. A JSONException is only printed, and the request
        // still goes on with the fields added so far.
        JSONObject signParams = new JSONObject();
        try {
            signParams.put("os", 1);
            signParams.put("device_id", deviceSign);
            signParams.put("sdk_ver", sdkVersion);
            signParams.put("entry_data", entryData);
            signParams.put("action", action);
            signParams.put("capt_token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Random 16-character string whose UTF-8 bytes are passed as the IV argument below.
        String cipherText = JsonUtils.randomString(16);
        // The AES key is the lowercased MD5 string of the sign secret, used as its UTF-8 bytes.
        String aesKey = EncryptUtils.encryptMD5ToString(signSecret).toLowerCase();
        // The charset-name form of getBytes is why the method declares
        // UnsupportedEncodingException; every Java platform supports UTF-8.
        byte[] encodeAes = aesKey.getBytes("UTF-8");
        byte[] seAes = cipherText.getBytes("UTF-8");
        // the random string serves as IV and is sent in front of the encrypted data
        String enCryptData = cipherText + EncryptUtils.encryptAES2Base64String(EncodeUtils.base64Encode(signParams.toString()), encodeAes, seAes);
        // The plaintext was the Base64 of the JSON, and the AES output is Base64 text after the IV
        // string; that whole string is Base64-encoded once more to form ciphertext.
        String ciphertext = EncodeUtils.base64Encode2String(enCryptData.getBytes("UTF-8"));
        // A fresh 12-character random nonce is drawn on every call.
        String nonce = JsonUtils.randomString(12);
        // Envelope version, separate from captchaVersion, which goes into the outer capt_ver.
        String version = "1.0";
        String associated_data = "";
        // This map holds exactly the four values put into the envelope JSON below, so a change to
        // one place needs the same change in the other.
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("ciphertext", ciphertext);
        signMap.put("version", version);
        signMap.put("nonce", nonce);
        signMap.put("associated_data", associated_data);
        //计算签名
        String sign = ParamSigner.sign(signMap, signSecret);
        JSONObject params = new JSONObject();
        try {
            params.put("ciphertext", ciphertext);
            params.put("version", version);
            params.put("sign", sign);
            params.put("nonce", nonce);
            params.put("associated_data", associated_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("XXXXX", "" + params.toString());
        // The whole envelope JSON becomes the single Base64 data field of the outer request.
        String data = EncodeUtils.base64Encode2String(params.toString().getBytes("UTF-8"));
        HashMap<String, String> baseParams = new HashMap<>();
        baseParams.put("tm", "" + serverTime);
        baseParams.put("cch_id", channelId);
        baseParams.put("app_id", appId);
        baseParams.put("md_id", modelId);
        baseParams.put("capt_type", String.valueOf(CAPTCHA_TYPE_GRAPH));
        baseParams.put("capt_ver", captchaVersion);
        baseParams.put("data", data);
        // The outer map is signed as in the other requests, so the payload carries two signatures:
        // the envelope sign and this one.
        HashMap<String, String> signedParams = signParams(baseParams, signSecret);
        // GraphTokenCallback ignores the body and reports success with the token passed in.
        HttpClient.post2(ServerConfig.captCheckUrl, signedParams, new GraphTokenCallback(token, captCallBack));
    }

    /**
     * 滑动验证码 - 获取验证图片
     *
     * @param context         context
     * @param action          action type
     * @param httpDataCallBack http callback
     */
    public static void fetchSlideCaptchaImages(Context context, String action, String token, CaptchaCallback httpDataCallBack) {
        long serverTime = TimeUtils.getServerTime();
        String appId = AppConfig.getAppId(context);
        String channelId = AppConfig.getChannelId(context);
        String signSecret = AppConfig.getSignSecret(context);
        String modelId = AppConfig.getModelId(context);
        String sdkVersion = AppConfig.getSdkVersion(context);
        String deviceSign = DeviceIdentifier.getInstance().getDeviceId(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("tm", "" + serverTime);
        params.put("app_id", appId);
        params.put("cch_id", channelId);
        params.put("md_id", modelId);
        params.put("device_id", deviceSign);
        params.put("capt_ver", captchaVersion);
        params.put("capt_token", token);
        params.put("sdk_ver", sdkVersion);
        params.put("os", "1");
        // The literal 1 equals CAPTCHA_TYPE_SLIDE.
        params.put("capt_type", "1");
        // The response goes to SlideDataCallback, which needs a slide_wrap object holding bg_img
        // and cover_img.
        params.put("action", action);
        //计算签名
        params = signParams(params, signSecret);
        //发起请求
        HttpClient.post2(ServerConfig.captTokenUrl, params, new SlideDataCallback(token, httpDataCallBack));
    }

    /**
     * 图形验证码 - 获取验证图片
     *
     * @param context         context
     * @param action          action type
     * @param httpDataCallBack http callback
     */
    public static void fetchGraphCaptchaImage(Context context, String action, String token, CaptchaCallback httpDataCallBack) {
        long serverTime = TimeUtils.getServerTime();
        String appId = AppConfig.getAppId(context);
        String channelId = AppConfig.getChannelId(context);
        String signSecret = AppConfig.getSignSecret(context);
        String modelId = AppConfig.getModelId(context);
        String sdkVersion = AppConfig.getSdkVersion(context);
        String deviceSign = DeviceIdentifier.getInstance().getDeviceId(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("tm", "" + serverTime);
        params.put("app_id", appId);
        params.put("cch_id", channelId);
        params.put("md_id", modelId);
        params.put("device_id", deviceSign);
        params.put("capt_ver", captchaVersion);
        params.put("capt_token", token);
        params.put("sdk_ver", sdkVersion);
        params.put("os", "1");
        // This request matches the slide image fetch except for capt_type 2 and
        // GraphVerifyCallback, which needs a graph object.
        params.put("capt_type", String.valueOf(CAPTCHA_TYPE_GRAPH));
        params.put("action", action);
        //计算签名
        params = signParams(params, signSecret);
        //发起请求
        HttpClient.post2(ServerConfig.captTokenUrl, params, new GraphVerifyCallback(token, httpDataCallBack));
    }

}
