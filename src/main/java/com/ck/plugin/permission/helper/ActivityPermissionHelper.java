/*
 * Permission helper for a plain framework Activity: checks and requests go through ActivityCompat,
 * and rationales are shown as a RationaleDialogFragment in the activity's framework
 * FragmentManager.
 */
package com.ck.plugin.permission.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.ck.plugin.permission.RationaleDialogFragment;

class ActivityPermissionHelper extends PermissionHelper<Activity> {

    private static final String TAG = "ActPermissionHelper";

    public ActivityPermissionHelper(Activity activity) {
        super(activity);
    }

    @Override
    public Context getContext() {
        return getHost();
    }

    @Override
    public boolean shouldShowRationale2(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(getHost(), perm);
    }

    @Override
    public void requestPermissions2(int requestCode, String... perms) {
        ActivityCompat.requestPermissions(getHost(),perms,requestCode);
    }

    @Override
    public void showRationale(String positiveButton, String title, String message, int themeResId,
                              int requestCode, String... permissions) {
        FragmentManager fm = getHost().getFragmentManager();

        // Looking up the tag prevents a second rationale dialog while one is already attached; the
        // new request is then dropped and only logged.
        Fragment fragment = fm.findFragmentByTag(RationaleDialogFragment.FRAGMENT_TAG);
        if (fragment instanceof RationaleDialogFragment) {
            Log.d(TAG, "Found existing fragment, not showing rationale.");
        } else {
            // Arguments go in title, message, positiveButton order to match this newInstance;
            // showSafely may still skip showing if state was already saved.
            RationaleDialogFragment
                    .newInstance(title, message, positiveButton, themeResId, requestCode, permissions)
                    .showSafely(fm, RationaleDialogFragment.FRAGMENT_TAG);
        }
    }

}
