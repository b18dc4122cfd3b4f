/*
 * Symmetric string cipher built from MD5 and RC4. encrypt hashes the key into two halves and mixes
 * half A with a fresh 4-character salt to form the RC4 key. It then prefixes the text with a fixed
 * 10-character block and a 16-character MD5 check, RC4-encrypts the result, Base64-encodes it and
 * puts the salt in front. decrypt reads the salt back and rebuilds the same RC4 key. It accepts
 * the text only when the check matches, and retries with added Base64 padding if it does not.
 */
package com.ck.framework.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class CipherUtil {

    /**
     * Maps a signed byte to 0..255, so -1 becomes 255 and -128 becomes 128, letting it index the
     * 256-entry state.
     */
    private static int toUnsigned(final byte b) {
        return (b + 256) % 256;
    }

    /**
     * Draws length characters from a 35-character alphabet with no 'i'; nextInt(35) covers every
     * index from 0 to 34. This string is encrypt's salt, so two encryptions of the same text
     * differ.
     */
    static String randomString(final int length) {
        final char[] str = "abcdefghjklmnopqrstuvwxyz0123456789".toCharArray();
        final Random rand = new Random();
        String result = "";
        for (int i = 0; i < length; i++) {
            result += str[Math.abs(rand.nextInt(35))];
        }
        return result;
    }

    /**
     * Returns the lowercase 32-character hex MD5 of str's bytes in the platform default charset.
     * Each byte is padded to two digits, so 0x0a becomes "0a". If MD5 is unavailable, the result
     * is "" instead of an exception.
     */
    private static String md5Hex(final String str) {
        final StringBuffer buf = new StringBuffer();
        try {
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            final byte[] bys = md5.digest(str.getBytes());

            for (int i = 0; i < bys.length; i++) {
                int c = bys[i] & 0XFF;
                String s = Integer.toHexString(c);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                buf.append(s);
            }
        } catch (final NoSuchAlgorithmException nsae) {
        }
        return buf.toString();
    }

    private static String substringFrom(final String str, final int start) {
        return safeSubstring(str, start, str.length());
    }

    /**
     * Clamped substring that takes a start and a length, not an end index. A negative start
     * shortens the length by that amount and starts at 0: ("abcdef", -2, 5) gives "abc". A
     * negative length takes that many characters ending at start: ("abcdef", 4, -2) gives "cd".
     * Both negative give "". A start past the end gives "", and the length is cut to what remains:
     * ("abc", 1, 10) gives "bc".
     */
    private static String safeSubstring(final String str, int start, int length) {
        if (start < 0) {
            if (length < 0) {
                return "";
            } else {
                length = length + start;
                if (length <= 0) {
                    return "";
                } else {
                    start = 0;
                }
            }
        } else {
            if (length < 0) {
                length = -length;
                if (start - length < 0) {
                    length = start;
                    start = 0;
                } else {
                    start = start - length;
                }
            }
            if (start > str.length()) {
                return "";
            }
        }
        if (str.length() - start < length) {
            length = str.length() - start;
        }
        return str.substring(start, start + length);
    }

    /**
     * Returns "" for a null data or key, or when any step throws. A successful result is never
     * empty, because it carries the 4-character salt and an encrypted 26-character header.
     */
    public static String encrypt(final String data, final String key) {
        if (data == null || key == null) {
            return "";
        }
        try {
            // md5Key is 32 hex characters. Its two 16-character halves are hashed again: A feeds
            // the RC4 key and B the integrity check.
            final String md5Key = md5Hex(key);
            final String md5KeyA = md5Hex(safeSubstring(md5Key, 0, 16));
            final String md5KeyB = md5Hex(safeSubstring(md5Key, 16, 16));
            // The salt goes out in clear as the first four output characters and changes the RC4
            // key on every call.
            final String randomKey = randomString(4);
            final String cryptKey = md5KeyA + md5Hex(md5KeyA + randomKey);
            final String dataKey = md5KeyB;
            final String expiredKey = "0000000000";
            // The check is the first 16 hex characters of MD5(data + md5KeyB); decrypt recomputes
            // it from the recovered text.
            final String keyingKey = safeSubstring(md5Hex(data + dataKey), 0, 16);
            // The plaintext is laid out as 10 fixed characters, then the 16 check characters, then
            // data, so the payload always starts at offset 26.
            final String cryptData = expiredKey + keyingKey + data;

            final String result = randomKey + Base64Util.encode(rc4Crypt(cryptData.getBytes("UTF-8"), cryptKey));
            return result;
        } catch (final Exception ex) {
        }
        return "";
    }

    /**
     * RC4 key scheduling over length entries. It starts from the identity permutation and swaps
     * each entry with one picked by the running sum of state and key bytes, cycling through the
     * key. Key bytes are used signed, which gives the same result as unsigned for the ASCII hex
     * keys built here.
     */
    private static byte[] initKeyState(final byte[] secretKey, final int length) {
        final byte[] state = new byte[length];
        for (int i = 0; i < length; i++) {
            state[i] = (byte) i;
        }
        int j = 0;
        int k = 0;
        for (int i = 0; i < length; i++) {
            k = (k + toUnsigned(state[i]) + secretKey[j]) % length;
            final byte temp = state[i];
            state[i] = state[k];
            state[k] = temp;
            j = (j + 1) % secretKey.length;
        }
        return state;
    }

    /**
     * RC4 stream step. For each byte it advances i and j, swaps those entries and XORs the byte
     * with the selected state entry, so one call both encrypts and decrypts. A null input or key
     * returns null.
     */
    private static byte[] rc4Crypt(final byte[] unEncodeBytes, final String cryptKey) {
        if (unEncodeBytes == null || cryptKey == null) {
            return null;
        }
        final byte[] result = new byte[unEncodeBytes.length];
        int i = 0, j = 0;
        byte[] state = initKeyState(cryptKey.getBytes(), 256);
        for (int start = 0; start < unEncodeBytes.length; start++) {
            i = (i + 1) % state.length;
            j = (j + toUnsigned(state[i])) % state.length;
            final byte temp = state[i];
            state[i] = state[j];
            state[j] = temp;

            final int t = (toUnsigned(state[i]) + toUnsigned(state[j])) % state.length;
            result[start] = (byte) (unEncodeBytes[start] ^ toUnsigned(state[t]));
        }
        return result;
    }

    /**
     * Returns the text after the 26-character header when the embedded check matches. It returns
     * "" for null arguments or any exception, and "2" when no padding variant passes the check.
     */
    public static String decrypt(final String data, final String key) {
        if (data == null || key == null) {
            return "";
        }

        try {
            final String md5Key = md5Hex(key);
            final String md5KeyA = md5Hex(safeSubstring(md5Key, 0, 16));
            final String md5KeyB = md5Hex(safeSubstring(md5Key, 16, 16));
            // The salt is the first four characters, exactly as encrypt prepended it.
            final String randomKey = safeSubstring(data, 0, 4);
            final String cryptKey = md5KeyA + md5Hex(md5KeyA + randomKey);

            final byte[] decryptData = Base64Util.decode(substringFrom(data, 4));
            String decryptResult = new String(rc4Crypt(decryptData, cryptKey));

            // Compares characters 10 to 25 with the check recomputed from everything after offset
            // 26 plus md5KeyB.
            if (safeSubstring(decryptResult, 10, 16).equals(safeSubstring(md5Hex(substringFrom(decryptResult, 26) + md5KeyB), 0, 16))) {
                return substringFrom(decryptResult, 26);
            } else {
                // Retry with the Base64 padding restored
                final byte[] decryptData2 = Base64Util.decode(substringFrom(data + "=", 4));
                decryptResult = new String(rc4Crypt(decryptData2, cryptKey));
                if (safeSubstring(decryptResult, 10, 16).equals(safeSubstring(md5Hex(substringFrom(decryptResult, 26) + md5KeyB), 0, 16))) {
                    return substringFrom(decryptResult, 26);
                }
                final byte[] decryptData3 = Base64Util.decode(substringFrom(data + "==", 4));
                decryptResult = new String(rc4Crypt(decryptData3, cryptKey));
                if (safeSubstring(decryptResult, 10, 16).equals(safeSubstring(md5Hex(substringFrom(decryptResult, 26) + md5KeyB), 0, 16))) {
                    return substringFrom(decryptResult, 26);
                }
            }
        } catch (final Exception ex) {
            return "";
        }

        return "2";
    }

    /**
     * Maps the URL-safe Base64 alphabet back, '_' to '/' and '-' to '+', before decrypting. A null
     * data throws NullPointerException here, because the null guard is inside decrypt.
     */
    public static String decryptUrlSafe(String data, final String key) {
        data = data.replaceAll("_", "/");
        data = data.replaceAll("-", "\\+");
        return decrypt(data, key);
    }
}
