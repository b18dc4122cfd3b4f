/*
 * Handles the one extra upload of an error trace that ErrorReportCallback makes after a transport
 * failure. A failure, a non-200 code or a missing code saves the trace. A body that is not JSON is
 * only printed and not saved.
 */
package com.evnovik.core;

import com.evnovik.core.util.Logger2;

import org.json.JSONObject;

class ErrorFallbackCallback implements EvnoVikHttpCallback {
    final ErrorReportCallback owner;

    ErrorFallbackCallback(ErrorReportCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFail(int code, String message) {
        owner.store.save(owner.infos);
    }

    @Override
    public void onSuccess(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                Logger2.log("Runrror: report success!");
            } else {
                owner.store.save(owner.infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
