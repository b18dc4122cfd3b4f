/*
 * Main-thread wrapper that delivers one received binary frame to the shared callback's
 * onBinaryMessage.
 */
package com.ck.module.online;

import okio.ByteString;

class BytesTask implements Runnable {

    final SocketListener2 listener;
    final ByteString bytes;

    BytesTask(SocketListener2 listener, ByteString bytes) {
        this.listener = listener;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        WebSocketManager.callback.onBinaryMessage(bytes);
    }
}
