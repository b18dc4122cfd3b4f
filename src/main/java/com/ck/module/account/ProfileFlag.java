/*
 * Holds the kefu red-dot flag of the float-ball menu; reset clears it and getKefuRedDot returns it.
 */
package com.ck.module.account;

public class ProfileFlag {
    public static boolean kefuRedDot = false;

    public static void reset() {
        kefuRedDot = false;
    }

    public static boolean getKefuRedDot() {
        return kefuRedDot;
    }
}
