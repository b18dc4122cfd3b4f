/*
 * Posted by WebBridge.showSmallScreen. Its run method has an empty body.
 */
package com.ck.module.menu;

class SmallScreenRunnable implements Runnable {
    final WebBridge bridge;

    SmallScreenRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
    }
}
