package com.ck.module.account;

/**
 * Combines the static account flags into one check and clears them all together.
 */
public class LoginStateManager {
    /**
     * The checks short-circuit from left to right, so refreshAnyBound, and its update of anyBound,
     * runs only when BindState.needsSetup() is false.
     */
    public static boolean needsBinding() {
        return BindState.needsSetup()
                || SocialBindFlags.refreshAnyBound()
                || RealNameFlag.getVerified()
                || PhoneBindFlag.getBound()
                || ProfileFlag.getComplete();
    }

    public static void resetAll() {
        BindState.reset();
        SocialBindFlags.reset();
        RealNameFlag.reset();
        PhoneBindFlag.reset();
        ProfileFlag.reset();
    }
}
