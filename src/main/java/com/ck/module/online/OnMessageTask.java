/*
 * Carries a received text message onto the handler's thread for the client's listener.
 */
package com.ck.module.online;

class OnMessageTask implements Runnable {
	final SocketListener outer;
	final String message;

    OnMessageTask(SocketListener outer, String message) {
    	this.outer = outer;
    	this.message = message;
	}

	public void run() {
		outer.client.listener.onMessage(message);
	}
}
