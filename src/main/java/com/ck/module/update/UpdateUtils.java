/*
 * Static helpers that begin and end the update flow. One creates and shows the animated, dimmed
 * UpdateDialog. Others turn a download URL into a local .apk file name and byte counts into short
 * size text for the progress views. The last hands a downloaded file to the system package
 * installer.
 */
package com.ck.module.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Update tools
 */
public class UpdateUtils {

    public static String formatSize(long size) {
        // Sizes use binary multiples and whole units, truncated. For example, 1536 gives 1KB and
        // 5242879 gives 4MB. Values of 1GB or more leave at the first branch, so the (int) casts
        // below never see a value too large for an int.
        if (size >= 1024 * 1024 * 1024) {
            return (int) (size / (1024 * 1024 * 1024)) + "GB";
        } else if (size >= 1048576) {
            return (int) size / (1024 * 1024) + "MB";
        } else if (size >= 1024) {
            return (int) size / 1024 + "KB";
        } else {
            return (int) size + "B";
        }
    }

    public static String buildFileName(Context context, String url) {
        // Takes the text after the last slash; with no slash the whole URL is used. Non-word
        // characters and every "apk" are removed, then one .apk suffix is added, so app-v1.2.apk
        // becomes appv12.apk. A URL ending in a slash falls back to a timestamp name.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        if (!TextUtils.isEmpty(fileName)) {
            fileName = fileName.replaceAll("[^\\w]", "").replaceAll("apk", "") + ".apk";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            fileName = format.format(new Date()) + "_update.apk";
        }
        return fileName;
    }

    /**
     * Install apk
     *
     * @param context c
     * @param file    apk file
     */
    public static void installApk(Context context, File file) {
        if (!isValidFile(file)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= 24) {
            // 通过FileProvider生成content Uri
            String authority = context.getApplicationContext()
                    .getPackageName() + ".rastar.fileprovider";
            // From API 24 a file URI cannot be shared with another app, so a content URI is built
            // from the package name plus a fixed suffix. That authority must match a FileProvider
            // declared in the manifest.
            data = FileProvider.getUriForFile(context.getApplicationContext(), authority, file);
            // setFlags replaces every existing flag, so it has to run before the addFlags call
            // below, or it would clear NEW_TASK.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        //给目标应用一个临时授权
        context.getApplicationContext().grantUriPermission(context.getApplicationContext().getPackageName(),
                data, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Required when the context is not an Activity. addFlags keeps the read grant set above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * show update dialog
     *
     * @param context    c
     * @param recall     dialog dismiss back call
     * @param updateInfo version update info
     */
    public static void showUpdateDialog(Context context, boolean forceUpdate, String downloadUrl, String updateInfo, DismissCallback recall) {
        // forceUpdate becomes the dialog's cancelable flag. When true, the cancel button is hidden
        // and back-key and outside-touch cancelling are turned off.
        UpdateDialog dialog = new UpdateDialog(context, forceUpdate, downloadUrl, updateInfo, recall);
        dialog.showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true)
                .show();
    }

    private static boolean isValidFile(File file) {
        return file != null && file.exists();
    }

}
