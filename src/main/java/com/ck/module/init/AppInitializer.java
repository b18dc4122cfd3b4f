/*
 * Resets the stored user account values and clears AccountConfig, reports success through a
 * caller-supplied callback, then requests the banner, icon and splash images. One shared instance
 * comes from getInstance. init stores the callback and clears the flag before running the reset,
 * and the reset sets the flag only after the callback returns.
 */
package com.ck.module.init;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ck.framework.callback.RSResultCallback;
import com.ck.framework.channel.AppConfig;
import com.ck.framework.config.ImageUrls;
import com.ck.framework.image.ImageLoader;
import com.ck.module.account2.AccountConfig;

public class AppInitializer {

    private boolean initialized;
    private static volatile AppInitializer instance;
    public RSResultCallback callback;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        // The unlocked read serves later calls; only a null instance leads into the locked
        // createInstance, which re-checks so a single instance is built.
        return instance != null ? instance : createInstance();
    }

    private void initSdk(Context context) {
        // 设置默认值
        AppConfig.saveUserId(context, ""); // 默认空
        AppConfig.saveUserName(context, ""); // 默认空
        AppConfig.saveToken(context, ""); // 默认空
        AppConfig.savePassword(context, ""); // 默认空
        AppConfig.saveLoginState(context, false); // 默认false
        AppConfig.savePhone(context, ""); // 默认空

        AccountConfig.clear();
        // The flag is set after this call, so isInitialized() still returns false inside
        // onSuccess; a null callback makes this throw NullPointerException.
        callback.onSuccess(new Bundle());
        initialized = true;

        loadImages(context);
    }

    private void loadImages(Context context) {
        // TextUtils.isEmpty is true for null or empty, so each image is requested only when its
        // URL is set; with only iconUrl set, exactly one request starts.
        if (!TextUtils.isEmpty(ImageUrls.bannerUrl)) {
            ImageLoader.getInstance(context).load(ImageUrls.bannerUrl, null, new BannerLoadListener(this));
        }
        if (!TextUtils.isEmpty(ImageUrls.iconUrl)) {
            ImageLoader.getInstance(context).load(ImageUrls.iconUrl, null, new IconLoadListener(this));
        }
        if (!TextUtils.isEmpty(ImageUrls.splashUrl)) {
            ImageLoader.getInstance(context).load(ImageUrls.splashUrl, null, new SplashLoadListener(this));
        }
    }

    private static AppInitializer createInstance() {
        synchronized (AppInitializer.class) {
            if (instance == null) {
                instance = new AppInitializer();
            }
            return instance;
        }
    }

    public void init(Context context, RSResultCallback callback) {
        this.callback = callback;
        initialized = false;
        initSdk(context);
    }

    public void release() {
    }

    public boolean isInitialized() {
        return initialized;
    }

}
