/*
 * Single-method callback that consumes a parsed JSON object and may pass a JSONException up to its
 * caller.
 */
package com.ck.module.online;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {

    void handle(JSONObject jsonObject) throws JSONException;
}
