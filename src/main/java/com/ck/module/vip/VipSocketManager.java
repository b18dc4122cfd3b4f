/*
 * State of the VIP and customer-service pages. active is set while the VIP or the live chat page
 * is open, paused while the live chat page is open or the page has cleared its red dot, so that
 * WebBridge shows no new dot. OnLineManager hands over the float-window manager as the chat
 * session; disconnect, on logout and account switch, closes the session state and lets that
 * manager redraw its message badge.
 */
package com.ck.module.vip;

import android.content.Context;

import com.ck.framework.log.LogUtils;
import com.ck.module.auth.FWManager;

public class VipSocketManager {
    private static final String TAG = "VipSocketManager";
    public static boolean active;
    public static boolean paused;
    private static VipSocketManager instance;
    private FWManager chatSession;

    private VipSocketManager() {
    }

    public static synchronized VipSocketManager getInstance() {
        if (instance == null) {
            instance = new VipSocketManager();
        }
        return instance;
    }

    public void setChatSession(FWManager session) {
        this.chatSession = session;
    }

    public void disconnect(Context context) {
        LogUtils.logDebugTagged(TAG, "disconnect do.");
        active = false;
        paused = false;
        if (chatSession != null) {
            chatSession.refreshMessageState();
        }
    }
}
