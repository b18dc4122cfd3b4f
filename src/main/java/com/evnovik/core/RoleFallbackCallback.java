/*
 * Handles the one extra upload of a role trace that RoleReportCallback makes after a transport
 * failure. A failure, a non-200 code or a missing code saves the trace. A body that is not JSON is
 * only printed and not saved.
 */
package com.evnovik.core;

import com.evnovik.core.util.Logger2;

import org.json.JSONObject;

class RoleFallbackCallback implements EvnoVikHttpCallback {
    final RoleReportCallback owner;

    RoleFallbackCallback(RoleReportCallback owner) {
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
                Logger2.log("role report success!");
            } else {
                owner.store.save(owner.infos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
