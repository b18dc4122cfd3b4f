/*
 * Part of the stand-in for the SDK vendor's server (see StubServer). The wire rules the SDK uses
 * with its app key, written from the SDK side of them:
 * - sign: sort the keys, drop the sign key and empty values, join "k=v&" with trimmed values,
 *   append the key, MD5 as lowercase hex (CaptchaManager.signParams and ParamSigner's callers);
 * - seal/open: the u_info, app_active and activation ciphers of CipherUtil and SecureStringUtils
 *   (URL-safe form: no '=', '/' as '_', '+' as '-');
 * - openBindInfo: the AES bind_info of the third-party login (EncryptedLoginCallback).
 */
package com.ck.stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class WireCodec {

    private static final String NONCE_CHARS = "abcdefghjklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private WireCodec() {
    }

    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sign(Map<String, String> params, String key) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            String value = params.get(k);
            if ("sign".equals(k) || value == null || value.trim().isEmpty()) {
                continue;
            }
            sb.append(k).append('=').append(value.trim()).append('&');
        }
        return md5Hex(sb.append(key).toString());
    }

    static boolean signMatches(Map<String, String> params, String key) {
        String sign = params.get("sign");
        return sign != null && sign.equalsIgnoreCase(sign(params, key));
    }

    /** Encrypts text the way CipherUtil.decrypt reads it, in the URL-safe form. */
    static String seal(String text, String key) {
        String keyA = md5Hex(md5Hex(key).substring(0, 16));
        String keyB = md5Hex(md5Hex(key).substring(16, 32));
        StringBuilder nonce = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            nonce.append(NONCE_CHARS.charAt(RANDOM.nextInt(NONCE_CHARS.length())));
        }
        String plain = "0000000000" + md5Hex(text + keyB).substring(0, 16) + text;
        byte[] box = rc4(plain.getBytes(StandardCharsets.UTF_8), keyA + md5Hex(keyA + nonce));
        return (nonce + Base64.getEncoder().encodeToString(box))
                .replace("=", "").replace('/', '_').replace('+', '-');
    }

    /** Reads text sealed by CipherUtil (plain or URL-safe Base64), or null when it does not check. */
    static String open(String sealed, String key) {
        if (sealed == null || sealed.length() < 5) {
            return null;
        }
        try {
            String keyA = md5Hex(md5Hex(key).substring(0, 16));
            String keyB = md5Hex(md5Hex(key).substring(16, 32));
            String body = sealed.substring(4).replace('_', '/').replace('-', '+').replace("=", "");
            while (body.length() % 4 != 0) {
                body += "=";
            }
            byte[] plain = rc4(Base64.getDecoder().decode(body), keyA + md5Hex(keyA + sealed.substring(0, 4)));
            String text = new String(plain, StandardCharsets.UTF_8);
            if (text.length() < 26 || !text.substring(10, 26).equals(md5Hex(text.substring(26) + keyB).substring(0, 16))) {
                return null;
            }
            return text.substring(26);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] rc4(byte[] data, String cryptKey) {
        byte[] key = cryptKey.getBytes(StandardCharsets.US_ASCII);
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + key[i % key.length]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    /**
     * Reads bind_info: Base64 of (16-char IV + Base64 of AES/CBC/PKCS5 over the Base64 of the
     * JSON), keyed with the 32 ASCII bytes of the lowercase MD5 hex of the app key. Null when it
     * does not decrypt.
     */
    static String openBindInfo(String bindInfo, String appKey) {
        try {
            String outer = new String(Base64.getMimeDecoder().decode(bindInfo), StandardCharsets.UTF_8);
            byte[] iv = outer.substring(0, 16).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5Hex(appKey).getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(iv));
            byte[] inner = cipher.doFinal(Base64.getMimeDecoder().decode(outer.substring(16)));
            return new String(Base64.getMimeDecoder().decode(inner), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Parses a query string or form body (application/x-www-form-urlencoded) into params. */
    static Map<String, String> parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return into;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception e) {
                into.put(pair, "");
            }
        }
        return into;
    }

    static Map<String, String> newParams() {
        return new LinkedHashMap<>();
    }

    static String randomToken(int bytes) {
        byte[] raw = new byte[bytes];
        RANDOM.nextBytes(raw);
        StringBuilder sb = new StringBuilder();
        for (byte b : raw) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    static String randomDigits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
