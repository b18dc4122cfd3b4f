/*
 * Entry point for checking runtime permissions and for routing the system's answer to a request.
 * hasPermissions is true only when every permission is held; below API 23 permissions are granted
 * at install time, so it is always true there. onRequestPermissionsResult splits the answer into
 * granted and denied permissions and tells each receiver that is a PermissionResultListener2
 * about each non-empty group.
 */
package com.ck.plugin.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RsdkPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionResultListener2)) {
                continue;
            }
            if (!granted.isEmpty()) {
                ((PermissionResultListener2) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionResultListener2) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
