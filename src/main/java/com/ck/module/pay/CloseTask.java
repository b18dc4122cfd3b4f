/*
 * Runnable that the bridge posts for the page's enClose call; it holds that bridge.
 */
package com.ck.module.pay;

class CloseTask implements Runnable {

  final PayJsBridge bridge;

  CloseTask(PayJsBridge payJsBridge) {
    this.bridge = payJsBridge;
  }

  @Override
  public void run() {

  }
}
