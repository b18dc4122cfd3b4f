package com.ck.module.account;

/**
 * Combines the static account flags into one check and clears them all together.
 */
public class LoginStateManager {
    /**
     * The checks short-circuit from left to right, so refreshAnyRedDot, and its update of anyRedDot,
     * runs only when BindState.needsSetup() is false.
     */
    public static boolean needsBinding() {
        return BindState.needsSetup()
                || SocialBindFlags.refreshAnyRedDot()
                || RealNameFlag.getMsgRedDot()
                || PhoneBindFlag.getGiftRedDot()
                || ProfileFlag.getKefuRedDot();
    }

    public static void resetAll() {
        BindState.reset();
        SocialBindFlags.reset();
        RealNameFlag.reset();
        PhoneBindFlag.reset();
        ProfileFlag.reset();
    }
}
