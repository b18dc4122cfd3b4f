/*
 * Steps the payment web view back one page when it has history. With no history, or no web view
 * yet, it dismisses the dialog instead, without reporting anything to the callback.
 */
package com.ck.module.pay;

class GoBackTask implements Runnable {

  final PayJsBridge bridge;

  GoBackTask(PayJsBridge payJsBridge) {
    this.bridge = payJsBridge;
  }

  @Override
  public void run() {
    if (bridge.dialog.webViewHolder != null
        && bridge.dialog.webViewHolder.getSdkWebView() != null
        && bridge.dialog.webViewHolder.getSdkWebView().canGoBack()) {
      bridge.dialog.webViewHolder.getSdkWebView().goBack();
    } else {
      bridge.dialog.dismiss();
    }
  }
}
