/*
 * Permission helper for an AppCompatActivity: checks and requests use ActivityCompat, and the
 * rationale dialog inherited from SupportPermissionHelper is placed in the activity's support
 * FragmentManager.
 */
package com.ck.plugin.permission.helper;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

class AppCompatPermissionHelper extends SupportPermissionHelper<AppCompatActivity> {

    public AppCompatPermissionHelper(AppCompatActivity host) {
        super(host);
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
    public android.support.v4.app.FragmentManager getFragmentManager() {
        // Supplies the manager that SupportPermissionHelper.showRationale uses to look up and show
        // RationaleDialogFragmentCompat.
        return getHost().getSupportFragmentManager();
    }
}
