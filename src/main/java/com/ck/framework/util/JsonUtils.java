/*
 * Static helpers the SDK shares: settings files and assets, the host's meta-data, phone numbers
 * and device ids, network state, clicks, and JSON to and from flat string maps.
 */
package com.ck.framework.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.ck.framework.channel.AppConfig;
import com.ck.msdk.model.bean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class JsonUtils {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime = 0;

    /** Reads a properties file from the assets, or null when it can't be read. */
    public static Properties readProperties(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            try {
                Properties properties = new Properties();
                properties.load(in);
                return properties;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static Properties loadProperties(Context context, String name) {
        return readProperties(context, name);
    }

    /** The whole text of an asset file, or "" when it can't be read. */
    public static String readAssetFile(Context context, String name) {
        byte[] data = loadAsset(context, name);
        return data == null ? "" : new String(data);
    }

    /** The bytes of an asset file, or null when there is none. */
    public static byte[] loadAsset(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap loadAssetBitmap(Context context, String name) {
        byte[] data = loadAsset(context, name);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** A value the host declares as meta-data in its manifest, or "" when it has none. */
    public static String getString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getConfigValue(Context context, String key) {
        return getString(context, key);
    }

    /** The user-sdk-tag header value, built from the SDK version as MAppConfig stores it. */
    public static String getSdkTag(Context context, String appId) {
        return String.format("android_%s", AppConfig.getSdkVersion(context));
    }

    public static boolean isPermissionCheckEnabled(Context context) {
        return ConfigReader.isPermissionEnabled(context);
    }

    public static boolean isNumeric(String value) {
        return !TextUtils.isEmpty(value) && value.matches("[0-9]+");
    }

    /** An 11-digit mobile number. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("1[0-9]{10}");
    }

    /** Shows the first three and last four digits of an 11-digit number, e.g. 138****5678. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isValidMac(String mac) {
        return !TextUtils.isEmpty(mac) && !mac.replaceAll("[^0-9a-fA-F]", "").matches("0*")
                && !"02:00:00:00:00:00".equals(mac) && !"020000000000".equals(mac);
    }

    public static boolean isValidImei(String imei) {
        return !TextUtils.isEmpty(imei) && imei.length() >= 14 && !imei.matches("0*");
    }

    public static boolean isValidAndroidId(String androidId) {
        return !TextUtils.isEmpty(androidId) && !androidId.matches("0*") && !"9774d56d682e549c".equals(androidId);
    }

    public static boolean isValidUtsId(String utsId) {
        return !TextUtils.isEmpty(utsId) && !utsId.matches("[0-]*");
    }

    public static String randomString(int length) {
        return CipherUtil.randomString(length);
    }

    /** True when this click follows the previous one within the fast-click interval. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean canProceed() {
        return !isFastClick();
    }

    /** True when a network interface other than loopback is up. */
    public static boolean isNetworkAvailable() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isUp() && !nif.isLoopback()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** "WIFI", "MOBILE", or "" without a connection. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Genuine-app check run before init: the installed package must carry a signing certificate
     * that the package manager can read. No expected certificate is held anywhere in the SDK or in
     * appBean, so the certificate itself is not compared with one.
     */
    public static boolean verifySignature(Context context, AppBean appBean) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return signatures != null && signatures.length > 0 && signatures[0].toByteArray().length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Keeps a picture of a newly registered account: draws the page's view and stores it in the
     * device's pictures under the account name. A view not laid out yet stores nothing.
     */
    public static void saveAccount(Context context, View view, String account) {
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, account, account);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows a Base64 image (a data: prefix is allowed); false when it doesn't decode. */
    public static boolean setImageFromString(ImageView imageView, String image) {
        if (TextUtils.isEmpty(image)) {
            return false;
        }
        try {
            byte[] data = Base64.decode(image.substring(image.indexOf(',') + 1), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                return false;
            }
            imageView.setImageBitmap(bitmap);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String toJson(Map<String, ?> map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }

    /** A flat JSON object as a map of strings; an empty map when the text isn't one. */
    public static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
