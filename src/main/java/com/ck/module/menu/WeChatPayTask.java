package com.ck.module.menu;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ck.framework.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class WeChatPayTask implements Runnable {
    final PayWebBridge bridge;
    final String data;

    WeChatPayTask(PayWebBridge bridge, String data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(data)) {
            bridge.page.showError2("WeChat pay fail.");
        } else {
            try {
                JSONObject payJson = new JSONObject(data);
                String payUrl = payJson.getString("payUrl");
                // The value is thrown away, but getString throws JSONException when the key is
                // missing, so such data ends in the catch below.
                payJson.getString("queryUrl");
                if (payUrl.contains("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(payUrl));
                    // Checked first because startActivity throws when no app can handle the
                    // intent. In that case a message is shown instead.
                    if (JsonUtils.isIntentAvailable(bridge.mContext, intent)) {
                        bridge.mContext.startActivity(intent);
                    } else {
                        bridge.page.showError2("需安装微信");
                    }
                } else {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://3rd-managercenter.example");
                    // The Referer header is sent only on this in-page load, not with the intent
                    // path.
                    bridge.page.webHolder.getSdkWebView().loadUrl(payUrl, extraHeaders);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                bridge.page.showError2("WeChat pay exception.");
            }
        }
    }
}
