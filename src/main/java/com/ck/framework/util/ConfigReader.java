/*
 * Reads feature switches from the JSON asset ckconfig/rconf.ini. Each public method rereads and
 * reparses the whole asset on every call; no result is cached. A missing, empty or malformed file
 * yields false or null instead of an exception, and parse errors are printed and swallowed.
 */
package com.ck.framework.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigReader {

    // Read file
    private static String readAssetText(final Context context, final String name) {
        // Lines are joined without separators, which keeps JSON valid but drops line breaks inside
        // string values. If opening or reading fails, result holds whatever was read before the
        // failure, usually "".
        String result, line;
        result = "";
        BufferedReader bufReader = null;
        try {
            // The asset bytes are decoded with the platform default charset.
            final InputStreamReader inputReader = new InputStreamReader( context.getResources().getAssets().open(name));
            bufReader = new BufferedReader(inputReader);
            line = "";
            while((line = bufReader.readLine()) != null) {
                result += line;
            }
        } catch(final Exception e) {
            e.printStackTrace();
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (final Exception ignored) {
                }
            }
        }
        return result;
    }

    /**
     * Read permission enabled flag.
     */
    public static boolean isPermissionEnabled(final Context context) {
        // Returns false for a missing file and for a missing "permisson" section, not only for
        // employ set to false.
        return readPermissionEmploy(context);
    }

    /**
     * Read permission platforms.
     */
    public static List<String> getPlatforms(final Context context) {
        // Returns null, not an empty list, when permission is off or the file cannot be used.
        return readPlatforms(context);
    }

    /**
     * Read update flag.
     */
    public static boolean isUpdateEnabled(final Context context) {
        return readUpdateFlag(context);
    }

    // Read permission employ
    private static boolean readPermissionEmploy(final Context context) {
        String str = readAssetText(context, "ckconfig" + File.separator + "rconf.ini");


        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            try {
                JSONObject json = new JSONObject(str);
                // getJSONObject throws when "permisson" is absent, so such a file ends in the
                // catch and returns false.
                json = json.getJSONObject("permisson");
                return json.getBoolean("employ");
            } catch (final JSONException je) {
                je.printStackTrace();
                return false;
            }
        }
    }

    // Read permission platform
    private static List<String> readPlatforms(final Context context) {
        String str = readAssetText(context, "ckconfig" + File.separator + "rconf.ini");
        if (TextUtils.isEmpty(str)) return null;
        else {
            try {
                JSONObject json = new JSONObject(str);
                // Unlike readPermissionEmploy, a missing or empty "permisson" value returns null
                // here without an exception.
                json = JsonUtil.getJsonObjectOrNull(json, "permisson");
                if (json == null) return null;
                // A missing "employ" key throws, and the catch turns that into null.
                final boolean employ = json.getBoolean("employ");
                if (employ) {
                    final List<String> platformList = new ArrayList<String>();
                    // When employ is true, "platform" must be an array whose elements are read as
                    // strings, so ["a","b"] becomes the list [a, b].
                    final JSONArray jArray = json.getJSONArray("platform");
                    for(int i = 0; i < jArray.length(); i++) {
                        platformList.add(jArray.getString(i));
                    }
                    return platformList;
                } else return null;
            } catch (final JSONException je) {
                je.printStackTrace();
                return null;
            }
        }
    }

    // Read update flag
    private static boolean readUpdateFlag(final Context context) {
        String str = readAssetText(context, "ckconfig" + File.separator + "rconf.ini");
        if (TextUtils.isEmpty(str)) return false;
        else {
            try {
                JSONObject json = new JSONObject(str);
                // A missing "update" key gives false through getBooleanOrFalse; a value that
                // cannot be read as a boolean throws and also gives false.
                return JsonUtil.getBooleanOrFalse(json, "update");
            } catch (final JSONException je) {
                je.printStackTrace();
                return false;
            }
        }
    }

}
