/*
 * Builds the app-level AppBean from assets sdk_config.ini. It takes md_id from an attribution SDK
 * channel when one is enabled, and otherwise from the file. It then checks the required keys and
 * writes them into AppConfig before filling the bean. Any missing required key shows a toast and
 * returns null before anything is written. A failed properties read returns null with only a log
 * warning.
 */
package com.ck.msdk.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.hume.readapk.HumeSDK;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.http.HttpClient;
import com.ck.framework.util.DialogUtil;
import com.ck.framework.util.JsonUtils;
import com.ck.module.gdt.GdtTrackerImpl;
import com.ck.module.toutiao.ToutiaoTrackerImpl;
import com.ck.msdk.model.bean.AppBean;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import java.util.Properties;

/** 从 assets/sdk_config.ini 加载 App 级配置的辅助类。 */
public class MAppConfig {
    private static String CONFIG_FILE_NAME = "sdk_config.ini";

    /** 读取 sdk_config.ini 构建 {@link AppBean}，解析失败返回 null。 */
    public static AppBean initConfig(Context context) {
        AppBean appBean = new AppBean();
        Properties prope = JsonUtils.readProperties(context, CONFIG_FILE_NAME);
        if (prope != null) {
            String appId = prope.getProperty("app_id");
            String cchId = prope.getProperty("cch_id");
            String mdId = "";
            String debug = null;
            String sdkVersion = null;
            String floatWindowLacation = null;
            String requestPermissions = null;

            //渠道逻辑
            if(ToutiaoTrackerImpl.getInstance(context).isEnabled()){
                mdId = HumeSDK.getChannel(context);
            }

            // This check runs second, so if both trackers are enabled, the ChannelReaderUtil
            // channel replaces the HumeSDK one.
            if(GdtTrackerImpl.getInstance(context).isEnabled()){
                mdId = ChannelReaderUtil.getChannel(context.getApplicationContext());
            }

            System.out.println("sdk channel:"+mdId);
            //为空或者为0时，使用配置中的md_id
            if (TextUtils.isEmpty(mdId) || mdId.equals("0")){
                mdId = prope.getProperty("md_id");
            }
            debug = prope.getProperty("debug");
            sdkVersion = prope.getProperty("sdkversion");
            floatWindowLacation = prope.getProperty("sdk_floatwindow_lacation");
            requestPermissions = prope.getProperty("requestPermissions");

            // The checks run in order: app_id, cch_id, md_id, sdkversion. The first empty one ends
            // the call with a toast and null, and no AppConfig setter has run yet.
            if (TextUtils.isEmpty(appId)) {
                DialogUtil.showToast(context, "please check assets/sdk_config.ini，app_id is null!");
                return null;
            }
            if (TextUtils.isEmpty(cchId)) {
                DialogUtil.showToast(context, "please cheak assets/sdk_config.ini，cch_id  is null!");
                return null;
            }
            if (TextUtils.isEmpty(mdId)) {
                DialogUtil.showToast(context, "please cheak assets/sdk_config.ini，md_id  is null!");
                return null;
            }
            if (TextUtils.isEmpty(sdkVersion)) {
                DialogUtil.showToast(context, "please cheak assets/sdk_config.ini，sdkVersion is null!");
                return null;
            }
            // Only one branch runs. An empty debug becomes "0" and skips both the version check
            // and the float-window defaults. With debug set, sdkversion must equal "1.0.7", or
            // null is returned; for example, "1.0.6" fails. Otherwise, an empty float-window value
            // becomes "0", and a non-empty one defaults an empty requestPermissions to "0".
            if (TextUtils.isEmpty(debug)) {
                debug = "0";
            } else if (!"1.0.7".equals(sdkVersion)) {
                DialogUtil.showToast(context, "please cheak assets/sdk_config.ini，sdkversion is illegal!");
                return null;
            }
            else if(!TextUtils.isEmpty(floatWindowLacation)){
                if(TextUtils.isEmpty(requestPermissions)){
                    requestPermissions = "0";
                }
            }else {
                floatWindowLacation = "0";
            }
            // All values are written here, so when debug is empty, floatWindowLacation and
            // requestPermissions are stored exactly as read.
            AppConfig.setAppId(context, appId);
            AppConfig.setAppKey(context, prope.getProperty("app_key"));
            HttpClient.serverBase = prope.getProperty("server_url", "");
            AppConfig.setCchId(context, cchId);
            AppConfig.setMdId(context, mdId);
            AppConfig.setSdkVersion(context, sdkVersion);
            AppConfig.setFloatWindowLocation(context, floatWindowLacation);
            AppConfig.setRequestPermissions(context, requestPermissions);

            // The tag is built from the version as AppConfig returns it, so a stored "1.0.7" gives
            // "android_1.0.7".
            AppConfig.setUserSdkTag(context, String.format("android_%s", AppConfig.getSdkVersion(context)));

            appBean.setApp_id(appId);
            appBean.setCch_id(cchId);
            appBean.setMd_id(mdId);
            appBean.setSdk_version(sdkVersion);
            // Only the exact string "1" turns debug on; "0", "true" and any other value leave it
            // false. requestPermissions goes only to AppConfig, not into the bean.
            appBean.setDebug("1".equals(debug) ? true : false);
            appBean.setSdk_floatwindow_lacation(floatWindowLacation);
        } else {
            Log.w("RS_M", "sdk_config.ini params read exception, appBean is null.");
            appBean = null;
        }
        return appBean;
    }
}
