/*
 * Detects and strips characters treated as emoji, using one shared code point test. containsEmoji
 * tests code points. removeEmoji tests each char separately, which is how it drops both halves of
 * a surrogate pair.
 */
package com.ck.framework.util;

import android.text.TextUtils;

public class EmojiUtil {

    /**
     * Judge the char is emoji or not.
     */
    private static boolean isEmojiCodePoint(final int codePoint) {
        // The first clause flags control characters other than tab, LF and CR, the surrogates
        // 0xD800 to 0xDFFF, and 0xFFFE to 0xFFFF; 0x0 is excluded. The other clauses add listed
        // symbols and ranges, including the 0x1F000 to 0x1FFFF block.
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) && (codePoint != 0xD)
                && ((codePoint < 0x20) || (codePoint > 0xD7FF)) && ((codePoint < 0xE000) || (codePoint > 0xFFFD))
                && (codePoint < 0x10000)
                || (codePoint == 0xA9 || codePoint == 0xAE || codePoint == 0x2122 || codePoint == 0x3030)
                || ((codePoint >= 0x25B6) && (codePoint <= 0x27BF))
                || ((codePoint == 0x2328))
                || ((codePoint >= 0x23e9) && (codePoint <= 0x23fa))
                || ((codePoint >= 0x1f000) && (codePoint <= 0x1ffff))
                || ((codePoint >= 0x2702) && (codePoint <= 0x27b0))
                || ((codePoint >= 0x1F601) && (codePoint <= 0x1F64F));
    }

    /**
     * Judge the string contains emoji or not.
     */
    public static boolean containsEmoji(final String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        final int len = source.length();
        for (int i = 0; i < len; i++) {
            // Stepping by char index, a supplementary character is seen whole at its high
            // surrogate and again as the lone low surrogate at the next index.
            final int codePoint = source.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filter emoji in the string.
     */
    public static String removeEmoji(final String src) {
        if (!containsEmoji(src)) {
            return src;
        }
        StringBuilder sb = null;
        final int len = src.length();
        for (int i = 0; i < len; i++) {
            final char c = src.charAt(i);
            // A char is at most 0xFFFF, so characters above that match only through the surrogate
            // range. For example, U+1F600 is stored as D83D DE00, and both halves are dropped.
            if (isEmojiCodePoint(c)) {
                continue;
            }
            if (sb == null) {
                sb = new StringBuilder(src.length());
            }
            sb.append(c);
        }
        // sb stays null when every char was removed, which yields "".
        if (sb == null) {
            return "";
        } else {
            return sb.toString();
        }
    }
}
