/*
 * Logs the download progress of apps promoted by an ad, as the SDK reports it, writing byte
 * counts, file name and app name through AdLog. Nothing is forwarded to a result callback, and the
 * idle state is ignored.
 */
package com.ck.module.csjad.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.ck.module.csjad.log.AdLog;

public class DownloadStatusListener implements TTAppDownloadListener {

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // currBytes against totalBytes gives progress; for example, 25 of 100 bytes is logged as
        // totalBytes=100,currBytes=25.
        AdLog.log("onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" +currBytes+ ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AdLog.log("onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" +currBytes+ ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdLog.log("onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" +currBytes+ ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdLog.log("onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        // Only names are logged here, since the SDK passes no byte counts for this state.
        AdLog.log("onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
    }
}
