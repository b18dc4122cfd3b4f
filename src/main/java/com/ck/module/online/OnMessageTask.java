/*
 * Carries a received text message onto the handler's thread for the manager's callback.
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
		WebSocketManager.callback.onTextMessage(message);
	}
}
