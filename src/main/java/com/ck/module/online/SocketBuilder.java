/*
 * Collects the context, HTTP client, URL and reconnect flag. build passes the builder itself to
 * WebSocketManager.getInstance, whose first call reads these package-visible fields; every build
 * hands the manager its URL, which carries the new session's token. Reconnect stays on unless
 * setReconnect(false) is called.
 */
package com.ck.module.online;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class SocketBuilder {

	/* package */ Context context;
	/* package */ OkHttpClient httpClient;
	/* package */ String url;
	/* package */ boolean reconnect = true;

	public SocketBuilder(Context context) {
		this.context = context;
	}

	public SocketBuilder setHttpClient(OkHttpClient httpClient) {
		this.httpClient = httpClient;
		return this;
	}

	public SocketBuilder setUrl(String url) {
		this.url = url;
		return this;
	}

	public SocketBuilder setReconnect(boolean reconnect) {
		this.reconnect = reconnect;
		return this;
	}

	public WebSocketManager build() {
		WebSocketManager manager = WebSocketManager.getInstance(this);
		manager.url = url;
		return manager;
	}

}
