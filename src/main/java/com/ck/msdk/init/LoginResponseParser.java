/*
 * Turns the login server response into the outcome on an RSCLoginCallback. A non-200 code fails,
 * either at once or after a confirm dialog. Otherwise the encrypted uinfo is decrypted and the
 * user fields are saved to AppConfig and AccountConfig. An optional device payload can switch
 * platform and end the call early, and an optional "logined" web dialog may be shown. Last,
 * ActiveFlow runs and success reaches the callback only through LoginSuccessListener, carrying a
 * Bundle built here.
 */
package com.ck.msdk.init;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ck.framework.callback.RSCLoginCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.channel.ServerConfig;
import com.ck.framework.util.DialogUtil;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.account2.AccountConfig;
import com.ck.module.dialog.active.ActiveFlow;
import com.ck.module.track.TrackManager;
import com.ck.msdk.CkSDK;

import org.json.JSONObject;

/**
 * 游戏登录 - response 数据处理
 */
public class LoginResponseParser {

    /**
     * The context must be an Activity whenever the server returns code 1900023, because it is cast
     * for the dialog call.
     */
    public static void handleLoginResponse(final Context context, String responseString, RSCLoginCallback callback) {
        if (TextUtils.isEmpty(responseString)) {
            callback.onFail("server data is null.");
            return;
        }

        try {
            JSONObject mainObj = new JSONObject(responseString);

            int code = mainObj.getInt("code");
            String msg = mainObj.getString("msg");

            if (code != 200) {
                // For this code the failure is deferred: LoginFailListener calls onFail with the
                // same msg only when the user confirms the dialog.
                if (code == 1900023) {
                    // 弹窗提示
                    DialogUtil.showTips((Activity) context, msg, new LoginFailListener(callback, msg));
                } else {
                    callback.onFail(msg);
                }
                return;
            }

            // 登录成功打点
            TrackManager.nodeLog(context, "login_success");

            // data is a JSON string field that is parsed a second time; its raw text is also
            // forwarded unchanged in the result bundle under "data".
            String dataJson = mainObj.getString("data");
            JSONObject dataObj = new JSONObject(dataJson);
            String accessToken = dataObj.getString("access_token");
            String uinfo = dataObj.getString("uinfo");

            // Optional fields default to empty strings, and each later block checks for empty
            // before using the value.
            String cchData = dataObj.has("cch_data") ? dataObj.getString("cch_data") : "";
            String device = dataObj.has("device") ? dataObj.getString("device") : "";
            String dialogJson = dataObj.has("dialog") ? dataObj.getString("dialog") : "";
            String appActive = dataObj.has("app_active") ? dataObj.getString("app_active") : "";
            
            // 解密 uinfo 获取登录信息
            String uinfoJson = SecureStringUtils.decryptUrlSafe(context, uinfo);
            JSONObject uinfoObj = new JSONObject(uinfoJson);
            String uid = uinfoObj.getString("uid");
            String uname = uinfoObj.getString("uname");
            String vname = uinfoObj.getString("vname");
            // getString has already thrown for a missing uid, uname or vname key, which lands in
            // the outer catch. Only present-but-empty uid or token values reach this message.
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(accessToken)) {
                callback.onFail("服务端返回登录数据异常！");
                return;
            }

            // 缓存登录数据
            AppConfig.saveUid(context, uid);
            AppConfig.saveUname(context, uname);
            AppConfig.saveVname(context, vname);
            AppConfig.saveToken(context, accessToken);

            // AccountConfig is cleared and then refilled; it keeps uinfo in its encrypted form,
            // while AppConfig only receives the decrypted fields and the token.
            AccountConfig.clear();
            AccountConfig.uid = uid;
            AccountConfig.uname = uname;
            AccountConfig.vname = vname;
            AccountConfig.token = accessToken;
            AccountConfig.uInfo = uinfo;

            // 处理平台切换逻辑
            if (!TextUtils.isEmpty(device)) {
                // Decryption or parse errors in device are caught here, so a bad device payload
                // leaves the platform switch flag unchanged and login continues.
                try {
                    String deviceJson = SecureStringUtils.decryptUrlSafe(context, device);
                    JSONObject deviceObj = new JSONObject(deviceJson);
                    String platformId = JsonUtil.getStringOrEmpty(deviceObj, "id");

                    // A matching id sets the switch flag, starts CkSDK userLogin and calls
                    // onSwitchPlatform, then returns, so neither the web dialog nor ActiveFlow
                    // runs on this path.
                    if ("JkRxRKO1".equals(platformId)) {
                        AppConfig.setPlatformSwitch(context, true);
                        CkSDK.getInstance().userLogin(context);
                        callback.onSwitchPlatform();
                        return;
                    } else {
                        AppConfig.setPlatformSwitch(context, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(dialogJson)) {
                // Dialog errors are likewise swallowed. isShow is true only when state is exactly
                // "1"; for example "0" or a missing state both pass false.
                try {
                    JSONObject loginDialog = new JSONObject(dialogJson);
                    if (loginDialog.has("logined")) {
                        JSONObject logined = loginDialog.getJSONObject("logined");

                         if (logined != null) {
                            String url = JsonUtil.getStringOrEmpty(logined, "url");
                            boolean isShow = "1".equals(JsonUtil.getStringOrEmpty(logined, "state"));
                            DialogUtil.showWebDialog(context, isShow, url, new NoOpListener());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Token and uid are read back from AppConfig, which was written just above, rather
            // than taken from the local variables.
            Bundle bundle = new Bundle();
            bundle.putString("token", AppConfig.getToken(context));
            bundle.putString("uid", AppConfig.getUid(context));
            bundle.putString("data", dataJson);
            // cch_data is added only when non-empty, so receivers of the bundle must treat that
            // key as optional.
            if (!TextUtils.isEmpty(cchData)) {
                bundle.putString("cch_data", cchData);
            }
            // 开始处理激活逻辑
            ActiveFlow.startActiveFlow(context, appActive, new LoginSuccessListener(callback, bundle));
        } catch (Exception e) {
            // Catches JSON and decryption errors from the main path, for example a missing "msg"
            // or "access_token" key. The login URL is reported to TrackManager and the exception
            // text is sent to onFail.
            e.printStackTrace();
            TrackManager.responseFormatError(context, ServerConfig.cchLoginUrl);
            callback.onFail("login exception --> " + e.toString());
        }
    }
}
