package com.ck.plugin.permission;

import android.support.v4.app.ActivityCompat;

import java.util.List;

/**
 * Callback interface to receive the results of {@code requestPermissions()} calls from a {@link android.app.Activity}
 * or {@link android.app.Fragment}.
 *
 */

public interface PermissionResultListener2 extends ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Called with the permissions that were granted.
     *
     * @param requestCode Request code used in the original request.
     */
    void onPermissionsGranted(int requestCode, List<String> perms);

    /**
     * Called with the permissions that were denied.
     *
     * @param requestCode Request code used in the original request.
     */
    void onPermissionsDenied(int requestCode, List<String> perms);
}
