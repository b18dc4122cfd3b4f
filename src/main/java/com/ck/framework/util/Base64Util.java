/*
 * Standard padded Base64 for CipherUtil and RandomIdGenerator; decoding also takes text whose
 * padding is missing.
 */
package com.ck.framework.util;

import android.util.Base64;

public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
