/*
 * Main-thread wrapper that delivers a socket open event and its handshake response to the shared
 * callback.
 */
package com.ck.module.online;

import okhttp3.Response;

class OpenTask implements Runnable {

    final SocketListener2 listener;
    final Response response;

    OpenTask(SocketListener2 listener, Response response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        WebSocketManager.callback.onOpen(response);
    }
}
