/*
 * Carries the code and reason of a close the server started onto the main thread for
 * WebSocketManager's callback.
 */
package com.ck.module.online;

class ClosingTask implements Runnable {

    final SocketListener2 listener;
    final int code;
    final String reason;

    ClosingTask(SocketListener2 listener, int code, String reason) {
        this.listener = listener;
        this.code = code;
        this.reason = reason;
    }

    @Override
    public void run() {
        WebSocketManager.callback.onClosing(code, reason);
    }
}
