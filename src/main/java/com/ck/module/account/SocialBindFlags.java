/*
 * Keeps the kefu, msg and gift red-dot flags plus an aggregate anyRedDot. The aggregate is
 * updated only when refreshAnyRedDot runs.
 */
package com.ck.module.account;

public class SocialBindFlags {
    public static boolean anyRedDot = false;
    public static boolean msgRedDot = false;
    public static boolean kefuRedDot = false;
    public static boolean giftRedDot = false;

    public static void reset() {
        anyRedDot = false;
        msgRedDot = false;
        kefuRedDot = false;
        giftRedDot = false;
    }

    /**
     * Recomputes anyRedDot as the OR of the three flags. For example, kefuRedDot true and the others
     * false sets anyRedDot true and returns true.
     */
    public static boolean refreshAnyRedDot() {
        boolean result = msgRedDot || kefuRedDot || giftRedDot;
        anyRedDot = result;
        return result;
    }
}
