/*
 * Wraps CipherUtil so callers can pass either a Context, from which AppConfig supplies the key, or
 * an explicit key string. The URL-safe variants rewrite the encrypted text so it can be placed in
 * URLs.
 */
package com.ck.framework.util;

import android.content.Context;
import com.ck.framework.channel.AppConfig;

/**
 * 字符串加密与解密工具类。
 */
public class SecureStringUtils {

    public static String encrypt(Context context, String value) {
        return CipherUtil.encrypt(value, AppConfig.getCipherKey(context));
    }

    public static String encrypt(String value, String cipherKey) {
        return CipherUtil.encrypt(value, cipherKey);
    }

    public static String decrypt(Context context, String encoded) {
        return CipherUtil.decrypt(encoded, AppConfig.getCipherKey(context));
    }

    public static String decrypt(String encoded, String cipherKey) {
        return CipherUtil.decrypt(encoded, cipherKey);
    }

    public static String encryptUrlSafe(Context context, String value) {
        // Removes every '=' and maps '/' to '_' and '+' to '-'; the '+' is escaped because
        // replaceAll takes a regular expression.
        return CipherUtil.encrypt(value, AppConfig.getCipherKey(context)).replaceAll("=", "").replaceAll("/", "_").replaceAll("\\+", "-");
    }

    public static String encryptUrlSafe(String value, String cipherKey) {
        return CipherUtil.encrypt(value, cipherKey).replaceAll("=", "").replaceAll("/", "_").replaceAll("\\+", "-");
    }

    public static String decryptUrlSafe(Context context, String encoded) {
        // Maps '_' back to '/' and '-' back to '+' before decrypting, so input is expected to come
        // from the matching encryptUrlSafe method.
        return CipherUtil.decrypt(encoded.replaceAll("_", "/").replaceAll("-", "\\+"), AppConfig.getCipherKey(context));
    }

    public static String decryptUrlSafe(String encoded, String cipherKey) {
        return CipherUtil.decrypt(encoded.replaceAll("_", "/").replaceAll("-", "\\+"), cipherKey);
    }

}
