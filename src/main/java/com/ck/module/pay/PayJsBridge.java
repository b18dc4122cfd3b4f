/*
 * Object that the payment page calls from JavaScript. Each exposed method builds a Runnable task
 * and posts it to mHandler instead of acting directly, because JavaScript interface calls arrive
 * on a WebView background thread, while the tasks dismiss the dialog and drive the WebView. Every
 * task receives this bridge and reaches the dialog through its dialog field.
 */
package com.ck.module.pay;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ck.framework.webview.CommonWebInterface;
import com.ck.framework.webview.PayWebInterface;
import com.ck.framework.webview.SdkWebBridge;

/**
 * 支付嵌入H5页面的交互 方法名不能做任何改动
 */
class PayJsBridge extends SdkWebBridge implements CommonWebInterface, PayWebInterface {

  /**
   * Shared by all tasks: they read its webViewHolder and callback and call dismiss on it.
   */
  final PayWebDialog dialog;

  public PayJsBridge(PayWebDialog dialog, Context context) {
    super(context);
    this.dialog = dialog;
  }

  @JavascriptInterface
  @Override
  public void paySuccess() {
    mHandler.post(new PaySuccessTask(PayJsBridge.this));
  }

  @JavascriptInterface
  @Override
  public void payFail() {
    mHandler.post(new PayFailTask(PayJsBridge.this));
  }

  @JavascriptInterface
  @Override
  public void payUpomp(String data) {
  }

  @JavascriptInterface
  @Override
  public void payWeixin(final String data) {
    // The raw string is passed on unparsed; WeixinPayTask validates it on the handler thread.
    mHandler.post(new WeixinPayTask(PayJsBridge.this, data));
  }


  @JavascriptInterface
  @Override
  public void payClose() {
    mHandler.post(new PayCloseTask(PayJsBridge.this));
  }

  @JavascriptInterface
  @Override
  public void showTitleBar(String data) {
    mHandler.post(new ShowTitleBarTask(PayJsBridge.this));
  }

  @JavascriptInterface
  @Override
  public void hideTitleBar() {
    mHandler.post(new HideTitleBarTask(PayJsBridge.this));
  }

  @JavascriptInterface
  @Override
  public void goBack() {
    mHandler.post(new GoBackTask(PayJsBridge.this));
  }

  @JavascriptInterface
  @Override
  public void goForward() {
    mHandler.post(new GoForwardTask(PayJsBridge.this));
  }

  @JavascriptInterface
  @Override
  public void showFullScreen() {
  }

  @JavascriptInterface
  @Override
  public void showSmallScreen() {
  }

  @JavascriptInterface
  @Override
  public void enClose() {
    mHandler.post(new CloseTask(PayJsBridge.this));
  }
}
