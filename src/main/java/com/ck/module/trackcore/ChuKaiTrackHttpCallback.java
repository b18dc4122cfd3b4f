/*
 * Result callback for track requests: onFail takes a code and error text, onSuccess the raw body.
 */
package com.ck.module.trackcore;

import org.json.JSONException;

public interface ChuKaiTrackHttpCallback {

    void onFail(int code, String errorData);

    void onSuccess(String resultStr) throws JSONException;

}
