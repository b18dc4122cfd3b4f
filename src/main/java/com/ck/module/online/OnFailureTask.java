/*
 * Carries a connection failure onto the handler's thread and reports it to the manager's callback.
 * The throwable and response are passed through exactly as received.
 */
package com.ck.module.online;

import okhttp3.Response;

class OnFailureTask implements Runnable {
	final SocketListener outer;
	final Throwable throwable;
	final Response response;

    OnFailureTask(SocketListener outer, Throwable throwable, Response response) {
    	this.outer = outer;
    	this.throwable = throwable;
    	this.response = response;
	}

	public void run() {
		WebSocketManager.callback.onFailure(throwable, response);
	}
}
