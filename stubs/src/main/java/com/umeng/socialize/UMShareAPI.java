/*
 * Stands in for the Umeng share SDK's UMShareAPI. getPlatformInfo signs in a test user of the
 * platform with no platform app involved: on the main thread it calls onStart, then onComplete
 * with the user's fields (openid, unionid, uid, name). The ids are the same for every sign-in of
 * the same platform, app id and app package, so a later sign-in finds the same account.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMShareConfig shareConfig;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 0, testUser(activity, platform));
            }
        });
    }

    private static Map<String, String> testUser(Activity activity, SHARE_MEDIA platform) {
        String seed = platform + ":" + PlatformConfig.appIds.get(platform) + ":" + activity.getPackageName();
        Map<String, String> user = new HashMap<>();
        user.put("openid", id("openid:" + seed));
        user.put("unionid", id("unionid:" + seed));
        user.put("uid", id("unionid:" + seed));
        user.put("name", platform + " test user");
        return user;
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    /**
     * Sign-ins here finish without leaving the app, so no activity result is waited for.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Drops the sign-ins not yet delivered.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
