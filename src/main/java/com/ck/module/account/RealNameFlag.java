/*
 * Holds the msg red-dot flag of the float-ball menu, cleared by reset and read through getMsgRedDot.
 */
package com.ck.module.account;

public class RealNameFlag {
    public static boolean msgRedDot = false;

    public static void reset() {
        msgRedDot = false;
    }

    public static boolean getMsgRedDot() {
        return msgRedDot;
    }
}
