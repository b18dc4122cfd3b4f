/*
 * Carries the open response onto the handler's thread and passes it to the manager's callback.
 */
package com.ck.module.online;

import okhttp3.Response;

class OnOpenTask implements Runnable {
	final SocketListener outer;
	final Response response;

    OnOpenTask(SocketListener outer, Response response) {
    	this.outer = outer;
    	this.response = response;
	}

	public void run() {
		WebSocketManager.callback.onOpen(response);
	}
}
