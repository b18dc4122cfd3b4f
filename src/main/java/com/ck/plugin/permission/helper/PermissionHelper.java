/*
 * Hides which API a host uses to check and request runtime permissions. The factories pick a
 * subclass by API level and host type. Each subclass supplies the primitives shouldShowRationale2,
 * requestPermissions2, showRationale and getContext, and the shared methods here combine them.
 * requestOrShowRationale is the usual entry: it shows a rationale dialog if any permission needs
 * one, otherwise it requests them straight away.
 */
package com.ck.plugin.permission.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

/**
 * Permissions helper which handles the differences in checking/requesting permissions between
 * {@link Activity} and {@link android.support.v4.app.Fragment} hosts.
 *
 */
public abstract class PermissionHelper<T> {

    private T host;

    public static PermissionHelper<? extends Activity> forActivity(Activity activity) {
        // The API check comes first, so below API 23 every activity, AppCompat or not, gets the
        // legacy helper.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LegacyPermissionHelper<>(activity);
        } else if (activity instanceof AppCompatActivity) {
            return new AppCompatPermissionHelper((AppCompatActivity) activity);
        } else {
            return new ActivityPermissionHelper(activity);
        }

    }

    public static PermissionHelper<Fragment> forFragment(Fragment fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new LegacyPermissionHelper<>(fragment);
        } else {
            return new FragmentPermissionHelper(fragment);
        }
    }

    public PermissionHelper(T host) {
        this.host = host;
    }

    /**
     * Stops at the first permission whose rationale should be shown; an empty array yields false.
     */
    private boolean shouldShowAnyRationale(String... perms) {
        for (String perm : perms) {
            if (shouldShowRationale2(perm)) {
                return true;
            }
        }
        return false;
    }

    // true if at least one permission should not show a rationale
    public boolean listShouldShowRationale(List<String> perms) {
        for (String perm : perms) {
            if (shouldNotShowRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    public boolean shouldShowRationale(String... perms) {
        return shouldShowAnyRationale(perms);
    }

    public boolean shouldNotShowRationale(String perm) {
        return !shouldShowRationale2(perm);
    }

    public abstract Context getContext();
    public abstract boolean shouldShowRationale2(String perm);
    public abstract void requestPermissions2(int requestCode, String... perms);
    public abstract void showRationale(String positiveButton, String title, String message, int themeResId,
                              int requestCode, String... permissions);

    public T getHost() {
        return host;
    }


    /**
     * Example: for [A, B] where only B needs a rationale, the dialog is shown for both A and B. On
     * the legacy helper this always takes the request branch, which throws, so callers must not
     * use it below API 23.
     */
    public void requestOrShowRationale(String positiveButton, String title, String message, int themeResId,
                              int requestCode, String... permissions) {
        if (shouldShowAnyRationale(permissions)) {
            showRationale(positiveButton, title, message, themeResId, requestCode, permissions);
        } else {
            requestPermissions2(requestCode, permissions);
        }
    }


}
