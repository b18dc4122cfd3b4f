/*
 * Only in the process whose name equals the package name, this Application calls
 * ChuKaiTrackHelper.initEntry as soon as a base context is attached. Then, in onCreate, it
 * publishes the singleton and pre-initializes Umeng analytics when the configured channel id is in
 * the allowed set. Other processes skip all of this, so getInstance returns null there.
 */
package com.ck.module;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.util.JsonUtils;
import com.ck.module.trackcore.ChuKaiTrackHelper;
import com.ck.msdk.CkSDK;
import com.ck.open.common.ProcessUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.Properties;

public class ChuKaiApplication extends Application {
    /**
     * Set only in onCreate of the main process; it is null before that and in every other process.
     */
    private static ChuKaiApplication instance;

    public static ChuKaiApplication getInstance() {
        return instance;
    }

    /**
     * 是否 允许 接入 umeng统计
     */
    private boolean isUmengAllowed() {
        String cchId = CkSDK.getInstance().getAppConfig(this).getCch_id();
        int  cchIdInt=Integer.parseInt(cchId);
        // The id is parsed as a decimal int, and the allowed ids are 100, 185, 212..221 and
        // 807..1006, all inclusive; for example 215 and 807 pass, while 211 and 1007 do not.
        return (cchIdInt == 100 || cchIdInt ==185 || (cchIdInt >= 212 && cchIdInt <= 221)|| (cchIdInt >= 807 && cchIdInt <= 1006));
    }

    /**
     * 初始化 umeng
     */
    private void initUmeng() {
        Properties umProps = JsonUtils.readProperties(this, "sdk_umeng_conf.ini");
        // Pre-init only runs when the properties file loads and holds a non-empty UMAppKey;
        // otherwise Umeng is left untouched, and a missing UMChannel falls back to the literal
        // default below.
        if (umProps != null && umProps.containsKey("UMAppKey") && !TextUtils.isEmpty(umProps.getProperty("UMAppKey"))) {
            String appKey = umProps.getProperty("UMAppKey").trim();
            String channel = umProps.getProperty("UMChannel", "umeng_sjoys").trim();
            UMConfigure.preInit(this, appKey, channel);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        String currentProcessName = ProcessUtils.getCurrentProcessName(context);
        if (currentProcessName.equals(context.getPackageName())) {
            ChuKaiTrackHelper.initEntry(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String currentProcessName = ProcessUtils.getCurrentProcessName(this);
        if (currentProcessName.equals(getPackageName())) {
            instance = this;
            if (isUmengAllowed()) {
                initUmeng();
            }
        }
    }

}
