/*
 * Shared rationale display for hosts that use support-library fragments; subclasses only choose
 * the FragmentManager, and showRationale uses it to show at most one RationaleDialogFragmentCompat
 * at a time.
 */
package com.ck.plugin.permission.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.ck.plugin.permission.RationaleDialogFragmentCompat;

public abstract class SupportPermissionHelper<T> extends PermissionHelper<T> {


    private static final String TAG = "BSPermissionsHelper";

    public SupportPermissionHelper(T host) {
        super(host);
    }

    @Override
    public void showRationale(String positiveButton, String title, String message, int themeResId,
                              int requestCode, String... permissions) {
        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm
                .findFragmentByTag(RationaleDialogFragmentCompat.FRAGMENT_TAG);
        // An existing dialog under the same tag means a rationale is already on screen, so this
        // request is only logged and dropped.
        if (fragment instanceof RationaleDialogFragmentCompat) {
            Log.d(TAG, "Found existing fragment, not showing rationale.");
        } else {
            RationaleDialogFragmentCompat
                    .newInstance(positiveButton, title, message, themeResId, requestCode, permissions)
                    .showSafely(fm, RationaleDialogFragmentCompat.FRAGMENT_TAG);
        }

    }

    public abstract FragmentManager getFragmentManager();
}
