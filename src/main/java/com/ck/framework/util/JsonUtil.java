/*
 * Null-tolerant readers for org.json objects. A null object or an absent key yields a default
 * (null, "", 0, false or 0L), while a present value of the wrong type still throws JSONException.
 */
package com.ck.framework.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static JSONObject getJsonObjectOrNull(JSONObject json, String key) throws JSONException {
        if (json == null)
            return null;
        if (!json.has(key))
            return null;
        // An empty string value maps to null. Any other value must be an object, or getJSONObject
        // throws.
        if (TextUtils.isEmpty(json.getString(key)))
            return null;
        return json.getJSONObject(key);
    }

    public static String getStringOrEmpty(JSONObject json, String key) throws JSONException {
        if (json == null)
            return "";
        if (!json.has(key))
            return "";
        return json.getString(key);
    }

    public static int getIntOrZero(JSONObject json, String key) throws JSONException {
        if (json == null)
            return 0;
        if (!json.has(key))
            return 0;
        return json.getInt(key);
    }

    public static boolean getBooleanOrFalse(JSONObject json, String key) throws JSONException {
        if (json == null)
            return false;
        if (!json.has(key))
            return false;
        return json.getBoolean(key);
    }

    /**
     * Returns a boxed Long whose default is 0L, never null.
     */
    public static Long getLongOrZero(JSONObject json, String key) throws JSONException {
        if (json == null)
            return 0L;
        if (!json.has(key))
            return 0L;
        return json.getLong(key);
    }

}
