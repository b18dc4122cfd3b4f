/*
 * Stand-in for the Base64 helpers of the utility bundle under com.ck.open.common (also the
 * EncodeUtils that com.evnovik.core uses). Standard Base64 alphabet without line breaks.
 */
package com.ck.open.common;

import android.util.Base64;

import java.nio.charset.Charset;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** Base64 of the UTF-8 bytes of input, as bytes. */
    public static byte[] base64Encode(String input) {
        return Base64.encode(input.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
