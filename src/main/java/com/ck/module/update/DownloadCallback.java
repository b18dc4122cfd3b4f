/*
 * Mirrors the update package download in the update dialog. onStart swaps the prompt layout for
 * the progress layout, and onLoading fills in the bar, speed and size text. onSuccess swaps back
 * and hands the file to the installer. onFail shows a tip whose confirm action retries through the
 * network check.
 */
package com.ck.module.update;

import android.view.View;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.DialogUtil;
import com.ck.open.main.OpenDownloadUtils;

import java.io.File;

class DownloadCallback implements OpenDownloadUtils.OpenDownLoadCallBack {

    final UpdateDialog dialog;

    DownloadCallback(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFail(String message) {
        LogUtils.logInfoTagged(UpdateDialog.TAG, "onFail. message --> " + message);
        // When cancelable is true the tip offers only a retry. Otherwise the tip is shown with the
        // true flag and also has a cancel action, which dismisses the update dialog.
        if (dialog.cancelable) {
            DialogUtil.showTips(dialog.mContext,
                    "游戏包下载异常，请重新下载！",
                    new RetryDownloadListener(this));
        } else {
            DialogUtil.showTips(dialog.mContext, true,
                    "游戏包下载异常，请重新下载！",
                    new InstallPromptListener(this));
        }
    }

    @Override
    public void onLoading(long current, long total, long speed, float percent) {
        LogUtils.logInfoTagged(UpdateDialog.TAG, "onLoading. " +
                "\ncurrent --> " + current + "\ntotal --> " + total
                + "\nspeed --> " + speed + "\npercent --> " + percent);
        // percent is truncated to an int, so 99.9 shows as 99. The sizes use
        // UpdateUtils.formatSize, so a current of 1536000 bytes reads as 1MB.
        dialog.progressBar.setProgress((int) percent);
        dialog.speedText.setText(UpdateUtils.formatSize(speed) + "/S");
        dialog.progressText.setText(UpdateUtils.formatSize(current) + "/" + UpdateUtils.formatSize(total));
    }

    @Override
    public void onStart() {
        LogUtils.logInfoTagged(UpdateDialog.TAG, "onStart.");
        dialog.normalLayout.setVisibility(View.GONE);
        dialog.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(File file) {
        LogUtils.logInfoTagged(UpdateDialog.TAG, "onSuccess. file --> " + file.getAbsolutePath());
        dialog.normalLayout.setVisibility(View.VISIBLE);
        dialog.loadingLayout.setVisibility(View.GONE);
        UpdateUtils.installApk(dialog.mContext, file);
    }

}
