/*
 * Posted by WebBridge.showFWPhoneRegist. On the handler it calls checkUpdate on the SdkFacade
 * singleton.
 */
package com.ck.module.menu;

import com.ck.sdk.SdkFacade;

class ShowRegisterRunnable implements Runnable {
    final WebBridge bridge;

    ShowRegisterRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        SdkFacade.getInstance().checkUpdate();
    }
}
