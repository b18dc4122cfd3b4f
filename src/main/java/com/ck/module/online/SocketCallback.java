/*
 * Receiver of WebSocketManager's socket events, which SocketListener2 delivers on the main thread:
 * open, a text or binary message, the server starting or finishing a close, a failure, and each
 * reconnect attempt that ReconnectTask makes.
 */
package com.ck.module.online;

import okhttp3.Response;
import okio.ByteString;

public abstract class SocketCallback {

    public abstract void onOpen(Response response);

    public abstract void onTextMessage(String text);

    public abstract void onBinaryMessage(ByteString bytes);

    public abstract void onClosing(int code, String reason);

    public abstract void onClose(int code, String reason);

    public abstract void onFailure(Throwable t, Response response);

    public abstract void onReconnect();
}
