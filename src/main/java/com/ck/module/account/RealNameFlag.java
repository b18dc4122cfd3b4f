/*
 * Holds a single static boolean, cleared by reset and read through getVerified.
 */
package com.ck.module.account;

public class RealNameFlag {
    public static boolean verified = false;

    public static void reset() {
        verified = false;
    }

    public static boolean getVerified() {
        return verified;
    }
}
