/*
 * Helper used by both factories below API 23. It never reports a rationale, and both requesting
 * and showing a rationale throw IllegalStateException, so callers must branch on API level before
 * asking for permissions.
 */
package com.ck.plugin.permission.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * {@link PermissionHelper} for API < 23, where no permissions need to be requested.
 *
 */
class LegacyPermissionHelper<T> extends PermissionHelper<T> {

    public LegacyPermissionHelper(T host) {
        super(host);
    }

    @Override
    public Context getContext() {
        // Only Activity and support Fragment hosts are accepted, matching what the factories pass
        // in; any other host type throws.
        if (getHost() instanceof Activity) {
            return (Activity) getHost();
        } else if (getHost() instanceof Fragment) {
            return ((Fragment) getHost()).getContext();
        } else {
            throw new IllegalStateException("Unknown host: " + getHost());
        }
    }

    @Override
    public boolean shouldShowRationale2(String perm) {
        return false;
    }

    @Override
    public void requestPermissions2(int requestCode, String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void showRationale(String positiveButton, String title, String message, int themeResId,
                              int requestCode, String... permissions) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }
}
