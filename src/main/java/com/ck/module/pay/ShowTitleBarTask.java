/*
 * Runnable that the bridge posts for the page's showTitleBar call; it holds that bridge.
 */
package com.ck.module.pay;

class ShowTitleBarTask implements Runnable {

  final PayJsBridge bridge;

  ShowTitleBarTask(PayJsBridge payJsBridge) {
    this.bridge = payJsBridge;
  }

  @Override
  public void run() {
  }
}
