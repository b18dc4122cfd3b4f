package com.ck.module.account;

import com.ck.module.account2.AccountConfig;

/**
 * Holds process-wide login and binding flags as static booleans. needsSetup and isVerifiedLevel
 * derive answers from them, and checkComplete also refreshes cachedComplete. Other classes set
 * these fields directly, and reset clears them all.
 */
public class BindState {
    public static boolean loggedIn = false;
    public static boolean passwordSet = false;
    public static boolean faceVerified = false;
    public static boolean mobileBound = false;
    public static boolean idBound = false;
    public static boolean mobileVerified = false;
    public static boolean idVerified = false;
    public static boolean cachedComplete = false;

    public static void reset() {
        loggedIn = false;
        passwordSet = false;
        faceVerified = false;
        mobileBound = false;
        idBound = false;
        mobileVerified = false;
        idVerified = false;
        cachedComplete = false;
    }

    public static boolean needsSetup() {
        // Evaluates as (!loggedIn && !passwordSet) || (!bindOptional && checkComplete()).
        // checkComplete, which updates cachedComplete, runs only when the first group is false and
        // binding is not optional. For example, loggedIn true with only mobileBound set gives
        // true, because the id is still missing.
        return !loggedIn && !passwordSet || !AccountConfig.bindOptional && checkComplete();
    }

    // Caches whether both mobile and id are covered; returns true while either is still missing.
    public static boolean checkComplete() {
        boolean mobileChecked = mobileVerified || mobileBound;
        boolean idChecked = idVerified || idBound;
        cachedComplete = mobileChecked && idChecked;
        return !cachedComplete;
    }

    /**
     * Returns true if face verification comes with a set password or a login, or if a logged-in
     * user has both a mobile and an id covered, each by either the bound or the verified flag. The
     * four mobile and id branches together equal loggedIn && (mobileVerified || mobileBound) &&
     * (idVerified || idBound).
     */
    public static boolean isVerifiedLevel() {
        if (faceVerified && passwordSet) {
            return true;
        }
        if (loggedIn && faceVerified) {
            return true;
        }
        if (loggedIn && mobileBound && idBound) {
            return true;
        }
        if (loggedIn && mobileVerified && idBound) {
            return true;
        }
        if (loggedIn && idVerified && mobileBound) {
            return true;
        }
        return loggedIn && idVerified && mobileVerified;
    }
}
