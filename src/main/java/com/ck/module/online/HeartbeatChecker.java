/*
 * Heartbeat run on manager.handler: each run sends a ping and, if it went out, reposts
 * manager.heartbeatTask 30 seconds later.
 */
package com.ck.module.online;

import com.ck.framework.log.LogUtils;

class HeartbeatChecker implements Runnable {

    final OnLineManager manager;

    HeartbeatChecker(OnLineManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        LogUtils.logInfoTagged("OnLine", "心跳监测" + OnLineManager.PING_MSG);
        boolean success = manager.sendPing();
        try {
            // A failed ping marks the client state -1 and clears every pending task on the
            // handler, which stops the heartbeat until it is started again; a thrown error clears
            // the same way.
            if (!success) {
                if (manager.webSocketClient != null) {
                    manager.webSocketClient.setState(-1);
                }
                manager.handler.removeCallbacksAndMessages(null);
            } else {
                // Clearing before reposting keeps at most one heartbeat queued.
                manager.handler.removeCallbacksAndMessages(null);
                manager.handler.postDelayed(manager.heartbeatTask, 30000L);

            }
        } catch (Throwable e) {
            e.printStackTrace();
            manager.handler.removeCallbacksAndMessages(null);
        }
    }
}
