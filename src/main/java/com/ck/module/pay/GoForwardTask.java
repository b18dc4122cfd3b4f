/*
 * Steps the payment web view forward when it has forward history. Otherwise it does nothing,
 * including when the web view has not been created yet.
 */
package com.ck.module.pay;

class GoForwardTask implements Runnable {

  final PayJsBridge bridge;

  GoForwardTask(PayJsBridge payJsBridge) {
    this.bridge = payJsBridge;
  }

  @Override
  public void run() {
    if (bridge.dialog.webViewHolder != null
        && bridge.dialog.webViewHolder.getSdkWebView() != null
        && bridge.dialog.webViewHolder.getSdkWebView().canGoForward()) {
      bridge.dialog.webViewHolder.getSdkWebView().goForward();
    }
  }
}
