/*
 * Receives WebSocket callbacks and updates the WebSocketManager on open and on failure, as
 * SocketListener2 does. Each event is then relayed to the manager's callback on the main thread. A
 * callback arriving on another thread is wrapped in a task, posted to the manager's handler, and
 * the method returns. On the main thread the callback is called directly, and when no callback is
 * set the event is dropped.
 */
package com.ck.module.online;

import android.os.Looper;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Forwards socket events to the manager's callback, on the main thread.
 */
class SocketListener extends WebSocketListener {

	final WebSocketManager client;

	SocketListener(WebSocketManager client) {
		this.client = client;
	}

	@Override
	public void onOpen(WebSocket webSocket, Response response) {
		// The socket is stored, the state set to 1 and a pending reconnect cancelled before the
		// callback is told. These steps run on the callback thread whether or not a callback exists.
		WebSocketManager.socket = webSocket;
		client.setState(1);
		client.resetReconnect();
		if (WebSocketManager.callback != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnOpenTask(this, response));
				return;
			}
			WebSocketManager.callback.onOpen(response);
		}
	}

	@Override
	public void onMessage(WebSocket webSocket, String text) {
		System.out.println("onMessage-----》");
		if (WebSocketManager.callback != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnMessageTask(this, text));
				return;
			}
			WebSocketManager.callback.onTextMessage(text);
		}
	}

	@Override
	public void onMessage(WebSocket webSocket, ByteString bytes) {
		if (WebSocketManager.callback != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnBytesTask(this, bytes));
				return;
			}
			WebSocketManager.callback.onBinaryMessage(bytes);
		}
	}

	@Override
	public void onClosed(WebSocket webSocket, int code, String reason) {
		if (WebSocketManager.callback != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnClosedTask(this, code, reason));
				return;
			}
			WebSocketManager.callback.onClose(code, reason);
		}
	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {
		if (WebSocketManager.callback != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnClosingTask(this, code, reason));
				return;
			}
			WebSocketManager.callback.onClosing(code, reason);
		}
	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response) {
		// The reconnect is scheduled before the callback check, so it happens even with no
		// callback registered.
		client.scheduleReconnect();
		if (WebSocketManager.callback != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnFailureTask(this, t, response));
				return;
			}
			WebSocketManager.callback.onFailure(t, response);
		}
	}

}
