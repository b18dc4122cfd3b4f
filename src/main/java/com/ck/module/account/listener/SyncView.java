/*
 * Extends ActionCallback with a sync-start signal and a sync-result callback taking five strings.
 */
package com.ck.module.account.listener;

import com.ck.framework.callback2.ActionCallback;

public interface SyncView extends ActionCallback {

    void showSyncResult(String syncTitle, String syncText, String syncTime, String duration, String count);

    void showSyncStart();
}
