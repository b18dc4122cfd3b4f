/*
 * OkHttp listener for WebSocketManager that records the open socket and state, then forwards each
 * event to the shared static callback. Events arriving off the main thread are wrapped in
 * OpenTask, TextTask, BytesTask, ClosingTask, ClosedTask or FailureTask and posted to the
 * manager's main-thread handler, so the callback always runs on the main thread; events already on
 * it are delivered directly. Events are dropped when no callback is set.
 */
package com.ck.module.online;

import android.os.Looper;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

class SocketListener2 extends WebSocketListener {

    final WebSocketManager manager;

    SocketListener2(WebSocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // The socket is stored here rather than in openSocket, so sendMessage can use it only
        // after the handshake; reaching state 1 also cancels any pending reconnect.
        WebSocketManager.socket = webSocket;
        manager.setState(1);
        manager.resetReconnect();
        if (WebSocketManager.callback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                manager.handler.post(new OpenTask(this, response));
            } else {
                WebSocketManager.callback.onOpen(response);
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (WebSocketManager.callback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                manager.handler.post(new TextTask(this, text));
            } else {
                WebSocketManager.callback.onTextMessage(text);
            }
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        if (WebSocketManager.callback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                manager.handler.post(new BytesTask(this, bytes));
            } else {
                WebSocketManager.callback.onBinaryMessage(bytes);
            }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (WebSocketManager.callback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                manager.handler.post(new ClosingTask(this, code, reason));
            } else {
                WebSocketManager.callback.onClosing(code, reason);
            }
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // A close does not schedule a reconnect; only onFailure does.
        if (WebSocketManager.callback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                manager.handler.post(new ClosedTask(this, code, reason));
            } else {
                WebSocketManager.callback.onClose(code, reason);
            }
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Reconnect is scheduled before the callback hears of the failure, whether or not a
        // callback is set; scheduleReconnect sets state 2.
        manager.scheduleReconnect();
        if (WebSocketManager.callback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                manager.handler.post(new FailureTask(this, t, response));
            } else {
                WebSocketManager.callback.onFailure(t, response);
            }
        }
    }
}
