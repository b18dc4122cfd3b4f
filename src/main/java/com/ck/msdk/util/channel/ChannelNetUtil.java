/*
 * Static helpers for channel adapters, with no shared state. They are thin wrappers over
 * HttpClient, readers for text and Properties from assets, a string-map-to-JSON converter, and
 * pass-through wrappers over SecureStringUtils. startLogin in BaseChannelSdk uses mapToJson to
 * build its login body.
 */
package com.ck.msdk.util.channel;

import android.content.Context;

import com.ck.framework.callback.RSHttpCallback;
import com.ck.framework.http.HttpClient;
import com.ck.framework.util.SecureStringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络、资源读取、加解密与集合转换工具。
 */
public class ChannelNetUtil {

    public static void postJson(Context context, String url, HashMap<String, String> params,
                                RSHttpCallback callback) {
        // Forwards url, params and callback to HttpClient.get2.
        HttpClient.get2(url, params, callback);
    }

    public static void postForm(Context context, String url, HashMap<String, String> params,
                                    RSHttpCallback callback) {
        // Forwards url, params and callback to HttpClient.post2.
        HttpClient.post2(url, params, callback);
    }

    public static String readAssetText(Context context, String fileName) {
        String result = "";
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(fileName);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with nothing between
                // them: a file of "a" and "b" on two lines returns "ab".
                result += line;
            }
        } catch (Exception e) {
            // On any exception the text read so far is returned, which is "" if open itself fails.
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static Properties loadAssetProperties(Context context, String fileName) {
        InputStream is = null;
        Properties props = null;
        try {
            is = context.getResources().getAssets().open(fileName);
            props = new Properties();
            props.load(is);
        } catch (IOException e) {
            // An IOException, including a missing asset, gives null rather than an empty
            // Properties, so callers must check for null.
            props = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return props;
    }

    public static String mapToJson(HashMap<String, String> params) {
        if (params == null || params.isEmpty()) {
            // Null or empty input gives "" rather than "{}".
            return "";
        }
        Iterator<String> it = params.keySet().iterator();
        JSONObject json = new JSONObject();
        while (it.hasNext()) {
            String key = it.next();
            try {
                // Keys are visited in HashMap iteration order, so the field order in the JSON text
                // is not fixed.
                json.put(key, params.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }

    public static String loadSecret(Context context, String str) {
        // Each wrapper here passes its arguments unchanged to the SecureStringUtils method it
        // calls. That method, not the wrapper's name, decides between encrypt and decrypt and
        // between the plain and URL-safe forms.
        return SecureStringUtils.encrypt(context, str);
    }

    public static String decodeValue(String str, String key) {
        return SecureStringUtils.encrypt(str, key);
    }
    
    public static String loadAltSecret(Context context, String str) {
        return SecureStringUtils.decrypt(context, str);
    }

    public static String decodeAltValue(String str, String key) {
        return SecureStringUtils.decrypt(str, key);
    }

    public static String loadCfgValue(Context context, String str) {
        return SecureStringUtils.encryptUrlSafe(context, str);
    }

    public static String decodeCfgValue(String str, String key) {
        return SecureStringUtils.encryptUrlSafe(str, key);
    }

    public static String loadExtraValue(Context context, String str) {
        return SecureStringUtils.decryptUrlSafe(context, str);
    }

    public static String decodeExtraValue(String str, String key) {
        return SecureStringUtils.decryptUrlSafe(str, key);
    }

    public static String decodeDefaultHost(String str) {
        // Uses a fixed built-in key, the same constant that MacBean.unzip passes to
        // decryptUrlSafe.
        return SecureStringUtils.encryptUrlSafe(str, "www.sdk-vendor.example");
    }
}
