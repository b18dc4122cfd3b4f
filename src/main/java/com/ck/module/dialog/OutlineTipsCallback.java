/*
 * Receives the outline-tips reply for PlatformOutlineDialog and never touches views directly.
 * Success posts OutlineTipsParseTask, and failure posts OutlineTipsFallbackTask, to the dialog's
 * main-looper handler.
 */
package com.ck.module.dialog;

import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;

class OutlineTipsCallback extends BaseHttpCallback {
    final PlatformOutlineDialog owner;
    OutlineTipsCallback(PlatformOutlineDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onDataReceived(HttpResponse response) {
        if (owner.mainHandler != null) {
            // The raw response is handed over, so parsing happens on the main thread too.
            owner.mainHandler.post(new OutlineTipsParseTask(this, response));
        }
    }

    @Override
    public void handleFailure(int statusCode, String logMsg) {
        if (owner.mainHandler != null) {
            owner.mainHandler.post(new OutlineTipsFallbackTask(this));
        }
    }
}
