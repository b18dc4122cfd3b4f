/*
 * Holds one static flag that reset clears and getComplete returns.
 */
package com.ck.module.account;

public class ProfileFlag {
    public static boolean complete = false;

    public static void reset() {
        complete = false;
    }

    public static boolean getComplete() {
        return complete;
    }
}
