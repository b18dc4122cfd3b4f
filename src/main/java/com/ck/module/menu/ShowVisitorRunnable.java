/*
 * Posted by WebBridge.showFWVisitor. On the handler it calls onStop on the SdkFacade singleton.
 */
package com.ck.module.menu;

import com.ck.sdk.SdkFacade;

class ShowVisitorRunnable implements Runnable {
    final WebBridge bridge;

    ShowVisitorRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().onStop();
    }
}
