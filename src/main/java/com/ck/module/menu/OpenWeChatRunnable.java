/*
 * Posted by WebBridge.openFWWeChat. On the handler it starts the WeChat app through its launch
 * intent; when WeChat is not installed the page shows a message instead.
 */
package com.ck.module.menu;

import android.content.Intent;

class OpenWeChatRunnable implements Runnable {
    final WebBridge bridge;

    OpenWeChatRunnable(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Intent intent = bridge.mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            bridge.mContext.startActivity(intent);
        } else {
            bridge.page.showError2("需安装微信");
        }
    }
}
