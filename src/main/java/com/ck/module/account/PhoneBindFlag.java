/*
 * Holds one process-wide boolean that reset clears and LoginStateManager reads.
 */
package com.ck.module.account;

public class PhoneBindFlag {
    public static boolean bound = false;

    public static void reset() {
        bound = false;
    }

    public static boolean getBound() {
        return bound;
    }
}
