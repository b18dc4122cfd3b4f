/*
 * Parses the outline-tips response on the main thread and fills PlatformOutlineDialog's title and
 * body.
 */
package com.ck.module.dialog;

import android.text.TextUtils;

import com.ck.framework.http.HttpResponse;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OutlineTipsParseTask implements Runnable {
    final OutlineTipsCallback owner;
    final HttpResponse response;
    OutlineTipsParseTask(OutlineTipsCallback owner, HttpResponse response) {
        this.owner = owner;
        this.response = response;
    }
    @Override
    public void run() {
        try {
            // An empty body changes nothing, leaving the text as it was, which is blank on first
            // show.
            if (!TextUtils.isEmpty(this.response.content)) {
                JSONObject jsonObject = new JSONObject(this.response.content);
                int state = JsonUtil.getIntOrZero(jsonObject,"state");
                String strContent = JsonUtil.getStringOrEmpty(jsonObject,"content");
                String strTitle = JsonUtil.getStringOrEmpty(jsonObject,"title");
                // Only state 1 uses the server's text: {"state":1,"title":"T","content":"C"} shows
                // T and C. Any other state shows the built-in tip and keeps the current title.
                if (state == 1) {
                    this.owner.owner.contentText.setText(strContent);
                    this.owner.owner.titleText.setText(strTitle);
                } else {
                    this.owner.owner.contentText.setText(ResourceUtils.getStringId("rsdk_verify_tips_content", this.owner.owner.mContext));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is logged, and the built-in tip is shown.
            e.printStackTrace();
            this.owner.owner.contentText.setText(ResourceUtils.getStringId("rsdk_verify_tips_content", this.owner.owner.mContext));
        }
    }
}
