/*
 * Carries a socket failure onto the main thread for WebSocketManager's callback, with the
 * throwable and response as received.
 */
package com.ck.module.online;

import okhttp3.Response;

class FailureTask implements Runnable {

    final SocketListener2 listener;
    final Throwable throwable;
    final Response response;

    FailureTask(SocketListener2 listener, Throwable throwable, Response response) {
        this.listener = listener;
        this.throwable = throwable;
        this.response = response;
    }

    @Override
    public void run() {
        WebSocketManager.callback.onFailure(throwable, response);
    }
}
