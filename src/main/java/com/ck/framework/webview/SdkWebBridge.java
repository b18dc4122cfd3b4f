/*
 * Base of the JavaScript objects the SDK's web pages talk to. It gives a page the app and channel
 * ids, the signed-in user's uinfo and, where the subclass allows it, the access token. Bridge
 * methods run on a binder thread, so subclasses post UI work to mHandler, which runs on the main
 * thread.
 */
package com.ck.framework.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.log.LogUtils;
import com.ck.framework.util.SecureStringUtils;
import com.ck.plugin.components.CommonWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkWebBridge {
    private static final String TAG = "SdkWebBridge";

    public Context mContext;
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Off until a subclass turns it on; only then does getSDKAccessToken hand out the token.
     */
    private boolean sdkInterfaceSwitch;

    public SdkWebBridge(Context context) {
        this.mContext = context;
    }

    public void printLog(String msg) {
        LogUtils.logDebugTagged(TAG, msg);
    }

    public void setSdkInterfaceSwitch(boolean sdkInterfaceSwitch) {
        this.sdkInterfaceSwitch = sdkInterfaceSwitch;
    }

    /**
     * Opens the given page in CommonWebActivity.
     */
    @JavascriptInterface
    public void openTemplate(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(mContext, CommonWebActivity.class);
                intent.putExtra(CommonWebActivity.WEB_URL, url);
                if (!(mContext instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            }
        });
    }

    @JavascriptInterface
    public String getSDKAccessToken() {
        return sdkInterfaceSwitch ? AppConfig.getAccessToken(mContext) : "";
    }

    @JavascriptInterface
    public String getSDKAppID() {
        return AppConfig.getAppId(mContext);
    }

    @JavascriptInterface
    public String getSDKMDID() {
        return AppConfig.getMdId(mContext);
    }

    @JavascriptInterface
    public String getSDKCCHID() {
        return AppConfig.getCchId(mContext);
    }

    /**
     * The signed-in user's uid and name as JSON, encrypted with the app key the way the server
     * hands out uinfo.
     */
    @JavascriptInterface
    public String getUInfo() {
        JSONObject uInfo = new JSONObject();
        try {
            uInfo.put("uid", AppConfig.getUid(mContext));
            uInfo.put("uname", AppConfig.getUname(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return SecureStringUtils.encryptUrlSafe(uInfo.toString(), AppConfig.getAppKey(mContext));
    }
}
