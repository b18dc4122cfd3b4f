/*
 * Holds the process-wide gift red-dot flag of the float-ball menu; reset clears it.
 */
package com.ck.module.account;

public class PhoneBindFlag {
    public static boolean giftRedDot = false;

    public static void reset() {
        giftRedDot = false;
    }

    public static boolean getGiftRedDot() {
        return giftRedDot;
    }
}
