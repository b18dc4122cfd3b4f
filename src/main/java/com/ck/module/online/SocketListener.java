/*
 * Receives WebSocket callbacks and updates the SocketClient on open and on failure. Each event is
 * then relayed to the client's listener on the main thread. A callback arriving on another thread
 * is wrapped in a task, posted to the client's handler, and the method returns. On the main thread
 * the listener is called directly, and when no listener is set the event is dropped.
 */
package com.ck.module.online;

import android.os.Looper;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Forwards socket events to the client's listener, on the main thread.
 */
class SocketListener extends WebSocketListener {

	final SocketClient client;

	SocketListener(SocketClient client) {
		this.client = client;
	}

	@Override
	public void onOpen(WebSocket webSocket, Response response) {
		// The socket is stored and the state set to 1 before onConnected and before the listener
		// is told. These steps run on the callback thread whether or not a listener exists.
		client.webSocket = webSocket;
		client.setState(1);
		client.onConnected();
		if (client.listener != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnOpenTask(this, response));
				return;
			}
			client.listener.onOpen(response);
		}
	}

	@Override
	public void onMessage(WebSocket webSocket, String text) {
		System.out.println("onMessage-----》");
		if (client.listener != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnMessageTask(this, text));
				return;
			}
			client.listener.onMessage(text);
		}
	}

	@Override
	public void onMessage(WebSocket webSocket, ByteString bytes) {
		if (client.listener != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnBytesTask(this, bytes));
				return;
			}
			client.listener.onMessage(bytes);
		}
	}

	@Override
	public void onClosed(WebSocket webSocket, int code, String reason) {
		if (client.listener != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnClosedTask(this, code, reason));
				return;
			}
			client.listener.onClosed(code, reason);
		}
	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason) {
		if (client.listener != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnClosingTask(this, code, reason));
				return;
			}
			client.listener.onClosing(code, reason);
		}
	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response) {
		// The client's failure handling runs before the listener check, so it happens even with no
		// listener registered.
		client.handleFailure();
		if (client.listener != null) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				client.handler.post(new OnFailureTask(this, t, response));
				return;
			}
			client.listener.onFailure(t, response);
		}
	}

}
