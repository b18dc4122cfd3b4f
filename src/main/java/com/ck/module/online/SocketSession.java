/*
 * Describes a connection that sends text or binary frames, connects and closes on demand, and
 * exposes an integer state and the underlying WebSocket.
 */
package com.ck.module.online;

import okhttp3.WebSocket;
import okio.ByteString;

public interface SocketSession {

    public abstract boolean sendText(String lstr);

    public abstract boolean sendBytes(ByteString lbytes);

    public abstract void close();

    public abstract boolean isConnected();

    public abstract void setState(int state);

    public abstract WebSocket getSocket();

    public abstract void connect();

    public abstract int getState();

}
