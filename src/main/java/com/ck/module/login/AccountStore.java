/*
 * Keeps the signed-in account across launches in two encrypted AppConfig slots, and builds
 * encrypted request bodies. The user-data slot holds a JSON record (uName, vName, pwd, isVisitor)
 * encrypted with a fixed key. Its pwd field is encrypted a second time, with the key from
 * account2's getSysConfigName. The login-data slot holds a raw JSON string that storeRawAccount
 * writes and loadSavedToken reads back. updateStoredPassword joins the two slots: it reads the
 * record, checks that it matches the user, then rewrites the login-data JSON.
 */
package com.ck.module.login;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.login.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountStore {

    /**
     * Returns null when nothing is saved, or when the decrypted text is not a JSON object holding
     * all four keys. getString and getBoolean throw on a missing key, so a partial record also
     * ends in null.
     */
    public static UserInfo loadAccount(Context context) {
        String encrypted = AppConfig.getUserData(context);
        if (TextUtils.isEmpty(encrypted))
            return null;

        String decrypted = SecureStringUtils.decrypt(encrypted, "YOUR_STORAGE_KEY");

        try {
            JSONObject json = new JSONObject(decrypted);

            UserInfo user = new UserInfo();
            user.setAccount(json.getString("uName"));
            user.setName(json.getString("vName"));
            user.setPwd(SecureStringUtils.decrypt(json.getString("pwd"),
                    com.ck.module.account2.AccountStore.getSysConfigName(context)));
            // The visitor flag is kept under the key isVisitor, and saveAccount writes the same
            // key, so the two must change together.
            user.setVisitor(json.getBoolean("isVisitor"));

            return user;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the record in the shape loadAccount reads: the password is encrypted on its own, then
     * the whole JSON is encrypted into the user-data slot. A null user writes nothing.
     */
    public static void saveAccount(Context context, UserInfo user) {
        if (user == null) {
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("uName", user.getAccount());
            json.put("vName", user.getName());
            json.put("pwd", SecureStringUtils.encrypt(user.getPwd(),
                    com.ck.module.account2.AccountStore.getSysConfigName(context)));
            json.put("isVisitor", user.isVisitor());

            String encrypted = SecureStringUtils.encrypt(json.toString(), "YOUR_STORAGE_KEY");
            AppConfig.setUserData(context, encrypted);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties only the login-data slot that loadSavedToken reads; the user-data record that
     * loadAccount reads stays in place.
     */
    public static void clearAccount(Context context) {
        AppConfig.setLoginData(context, "");
    }

    /**
     * Returns the decrypted login-data string, or null when the slot is empty or decrypts to
     * exactly "2". updateStoredPassword parses the result as a JSON object.
     */
    public static String loadSavedToken(Context context) {
        String encrypted = AppConfig.getLoginData(context);
        if (TextUtils.isEmpty(encrypted))
            return null;

        String token = SecureStringUtils.decrypt(encrypted, "YOUR_STORAGE_KEY");
        if (token.equals("2"))
            return null;

        return token;
    }

    /**
     * Each request builder wraps its fields in one JSON object and encrypts it with the app key,
     * not the storage key. For example, encryptVNameAndPwd(ctx, "a", "b") encrypts
     * {"vname":"a","pwd":"b"}.
     */
    public static String encryptVName(Context context, String vName) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("vname", vName);
        return SecureStringUtils.encryptUrlSafe(json.toString(), AppConfig.getAppKey(context));
    }

    public static String encryptVNameAndPwd(Context context, String vName, String pwd) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("vname", vName);
        json.put("pwd", pwd);
        return SecureStringUtils.encryptUrlSafe(json.toString(), AppConfig.getAppKey(context));
    }

    public static String encryptBindRequest(Context context, String uname, String bindVal) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uname", uname);
        json.put("bind_val", bindVal);
        return SecureStringUtils.encryptUrlSafe(json.toString(), AppConfig.getAppKey(context));
    }

    public static String encryptSingleField(Context context, String key, String value) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(key, value);
        return SecureStringUtils.encryptUrlSafe(json.toString(), AppConfig.getAppKey(context));
    }

    /**
     * Null is ignored, so this never clears the slot; any other string, JSON or not, is encrypted
     * and stored as given.
     */
    public static void storeRawAccount(Context context, String rawJson) {
        if (rawJson == null) {
            return;
        }

        String encrypted = SecureStringUtils.encrypt(rawJson, "YOUR_STORAGE_KEY");
        AppConfig.setLoginData(context, encrypted);
    }

    /**
     * Changes pwd and vname in the saved login-data JSON only when three things hold: a stored
     * record exists, its uName equals the user's account or name, and login-data JSON is present.
     * If any is missing, or either text fails to parse as JSON, storage is left unchanged.
     */
    public static void updateStoredPassword(Context context, UserInfo user) {
        String encrypted = AppConfig.getUserData(context);
        if (TextUtils.isEmpty(encrypted))
            return;

        String decrypted = SecureStringUtils.decrypt(encrypted, "YOUR_STORAGE_KEY");

        try {
            JSONObject json = new JSONObject(decrypted);
            UserInfo stored = new UserInfo();
            stored.setAccount(json.getString("uName"));
            stored.setName(json.getString("vName"));
            stored.setPwd(SecureStringUtils.decrypt(json.getString("pwd"),
                    com.ck.module.account2.AccountStore.getSysConfigName(context)));
            stored.setVisitor(json.getBoolean("isVisitor"));

            if (!stored.getAccount().equals(user.getAccount()) &&
                    !stored.getAccount().equals(user.getName())) {
                return;
            }

            String tokenJson = loadSavedToken(context);
            if (tokenJson == null) {
                return;
            }

            try {
                JSONObject tokenObj = new JSONObject(tokenJson);
                tokenObj.put("pwd", user.getPwd());
                tokenObj.put("vname", user.getName());
                storeRawAccount(context, tokenObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
