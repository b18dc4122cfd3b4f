/*
 * Runs on the manager's handler after a backoff delay: tells the callback a reconnect is starting,
 * then refetches a token with up to five attempts.
 */
package com.ck.module.online;

class ReconnectTask implements Runnable {
    final WebSocketManager manager;

    ReconnectTask(WebSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (WebSocketManager.callback != null)
            WebSocketManager.callback.onReconnect();
        manager.fetchToken(manager.context, 5);
    }
}
