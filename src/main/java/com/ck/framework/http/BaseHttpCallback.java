/*
 * Serves as the base for callbacks that expect a JSON body with code, msg and data fields.
 * Subclasses implement handleFailure and onDataReceived. They may also override onResponseParsed,
 * which sees every parsed envelope before the code is checked.
 */
package com.ck.framework.http;

import android.text.TextUtils;

import com.ck.framework.callback.RSHttpCallback;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the code/msg/data envelope of a response and dispatches success (code 200) or failure.
 */
public abstract class BaseHttpCallback implements RSHttpCallback {
    public static final int PARSE_ERROR_CODE = 1001;

    public BaseHttpCallback() {
    }

    public abstract void handleFailure(int code, String message);

    public void onResponseParsed(HttpResponse response) {
    }

    public abstract void onDataReceived(HttpResponse response) throws UnsupportedEncodingException, JSONException;

    public void onFail(int code, String message) {
        this.handleFailure(code, message);
    }

    public void onSuccess(String response) {
        String errorMsg = "";
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                HttpResponse baseResp = new HttpResponse();
                // getInt and getString throw JSONException when a field is missing, so all three
                // fields must be present, and an object in data arrives as its JSON text, for
                // example {"a":1}.
                baseResp.code = json.getInt("code");
                baseResp.msg = json.getString("msg");
                baseResp.data = json.getString("data");
                baseResp.statusCode = baseResp.code;
                baseResp.message = baseResp.msg;
                baseResp.body = baseResp.content = baseResp.data;
                this.onResponseParsed(baseResp);
                if (baseResp.code == 200) {
                    this.onDataReceived(baseResp);
                    return;
                } else {
                    // Any code other than 200, such as 403, goes to handleFailure with the
                    // server's msg.
                    this.handleFailure(baseResp.code, baseResp.msg);
                    return;
                }
            } catch (UnsupportedEncodingException | JSONException e) {
                e.printStackTrace();
                errorMsg = e.toString();
            }
        } else {
            errorMsg = "http response data is null.";
        }

        // This line is reached for an empty body, a parse error, or an exception thrown by
        // onDataReceived, and the code is always PARSE_ERROR_CODE.
        this.handleFailure(PARSE_ERROR_CODE, errorMsg);
    }
}
