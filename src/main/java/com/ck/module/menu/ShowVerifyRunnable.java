/*
 * Posted by WebBridge.showFWVerify. On the handler it calls onStart on the SdkFacade singleton.
 */
package com.ck.module.menu;

import com.ck.sdk.SdkFacade;

class ShowVerifyRunnable implements Runnable {
    final WebBridge bridge;

    ShowVerifyRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().onStart();
    }
}
