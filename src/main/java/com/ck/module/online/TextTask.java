/*
 * Main-thread wrapper that delivers one received text frame to the shared callback.
 */
package com.ck.module.online;

class TextTask implements Runnable {

    final SocketListener2 listener;
    final String text;

    TextTask(SocketListener2 listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        WebSocketManager.callback.onTextMessage(text);
    }
}
