/*
 * What a rationale dialog shows and asks for: title, message, positive button label, theme,
 * request code and permissions. It travels in the dialog fragment's arguments (toBundle and the
 * Bundle constructor) and builds the dialog, a support AlertDialog for the AppCompat fragment or
 * a framework one. The negative button is the system's Cancel; a theme of 0 or less keeps the
 * context's dialog theme.
 */
package com.ck.plugin.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

class PermissionRequestInfo {
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_POSITIVE_BUTTON = "positiveButton";
    private static final String KEY_THEME = "theme";
    private static final String KEY_REQUEST_CODE = "requestCode";
    private static final String KEY_PERMISSIONS = "permissions";

    String title;
    String message;
    String positiveButton;
    int theme;
    int requestCode;
    String[] permissions;

    PermissionRequestInfo(String title, String message, String positiveButton, int theme, int requestCode,
                          String[] permissions) {
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.theme = theme;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    PermissionRequestInfo(Bundle bundle) {
        title = bundle.getString(KEY_TITLE);
        message = bundle.getString(KEY_MESSAGE);
        positiveButton = bundle.getString(KEY_POSITIVE_BUTTON);
        theme = bundle.getInt(KEY_THEME);
        requestCode = bundle.getInt(KEY_REQUEST_CODE);
        permissions = bundle.getStringArray(KEY_PERMISSIONS);
    }

    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_POSITIVE_BUTTON, positiveButton);
        bundle.putInt(KEY_THEME, theme);
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        bundle.putStringArray(KEY_PERMISSIONS, permissions);
        return bundle;
    }

    android.support.v7.app.AlertDialog createDialog(Context context, DialogInterface.OnClickListener listener) {
        return new android.support.v7.app.AlertDialog.Builder(context, theme > 0 ? theme : 0)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
    }

    AlertDialog createFrameworkDialog(Activity activity, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(activity, theme)
                : new AlertDialog.Builder(activity);
        return builder
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create();
    }
}
