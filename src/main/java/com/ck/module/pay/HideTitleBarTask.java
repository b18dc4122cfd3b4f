/*
 * Runnable that the bridge posts for the page's hideTitleBar call; it holds that bridge.
 */
package com.ck.module.pay;

class HideTitleBarTask implements Runnable {

  final PayJsBridge bridge;

  HideTitleBarTask(PayJsBridge payJsBridge) {
    this.bridge = payJsBridge;
  }

  @Override
  public void run() {
  }
}
