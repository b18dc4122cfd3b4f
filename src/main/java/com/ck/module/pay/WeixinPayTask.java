/*
 * Starts WeChat payment from the JSON that the page passes to payWeixin. After checking that the
 * payload is non-empty and the WeChat package is installed, it reads payUrl and opens it according
 * to its scheme. A weixin link is sent to an ACTION_VIEW intent, an http or https link loads in
 * the payment web view with a Referer header, and anything else shows a failure toast.
 */
package com.ck.module.pay;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class WeixinPayTask implements Runnable {
  final PayJsBridge bridge;
  final String payload;

  WeixinPayTask(PayJsBridge payJsBridge, String data) {
    this.bridge = payJsBridge;
    this.payload = data;
  }

  @Override
  public void run() {
    if (TextUtils.isEmpty(payload)) {
      bridge.dialog.showToast("WeChat pay fail.");
      return;
    }

    //如果没有安装微信 提示
    if (!JsonUtils.isAppInstalled(bridge.mContext, "com.tencent.mm")) {
      bridge.dialog.showToast(bridge.mContext.getString(ResourceUtils.getStringId("rsdk_common_user_pay_tips", bridge.mContext)));
      return;
    }

    try {
      JSONObject jsonObject = new JSONObject(payload);
      // payUrl and queryUrl are both required; a missing key or malformed JSON throws
      // JSONException, which is caught below and shows the exception toast.
      String wechatPayUrl = jsonObject.getString("payUrl");
      jsonObject.getString("queryUrl");
      Uri payUri = Uri.parse(wechatPayUrl);
      String scheme = payUri.getScheme();
      // The comparison ignores case, and a URL with no scheme yields null, which matches no branch
      // and shows the failure toast.
      if ("weixin".equalsIgnoreCase(scheme)) {
        Intent in = new Intent();
        in.setAction(Intent.ACTION_VIEW);
        in.setData(payUri);
        bridge.mContext.startActivity(in);
      } else if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "https://pay-center.example");
        bridge.dialog.webViewHolder.getSdkWebView().loadUrl(wechatPayUrl, header);
      } else {
        bridge.dialog.showToast("WeChat pay fail.");
      }
    } catch (JSONException e) {
      e.printStackTrace();
      bridge.dialog.showToast("WeChat pay exception.");
    }
  }
}
