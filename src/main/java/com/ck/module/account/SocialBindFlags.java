/*
 * Keeps static flags for three social bindings plus an aggregate anyBound. The aggregate is
 * updated only when refreshAnyBound runs.
 */
package com.ck.module.account;

public class SocialBindFlags {
    public static boolean anyBound = false;
    public static boolean wechatBound = false;
    public static boolean qqBound = false;
    public static boolean weiboBound = false;

    public static void reset() {
        anyBound = false;
        wechatBound = false;
        qqBound = false;
        weiboBound = false;
    }

    /**
     * Recomputes anyBound as the OR of the three flags. For example, qqBound true and the others
     * false sets anyBound true and returns true.
     */
    public static boolean refreshAnyBound() {
        boolean result = wechatBound || qqBound || weiboBound;
        anyBound = result;
        return result;
    }
}
