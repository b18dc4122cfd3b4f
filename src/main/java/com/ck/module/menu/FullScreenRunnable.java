/*
 * Posted by WebBridge.showFullScreen. Its run method performs no action.
 */
package com.ck.module.menu;

class FullScreenRunnable implements Runnable {
    final WebBridge bridge;

    FullScreenRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
    }
}
