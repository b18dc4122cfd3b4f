/*
 * Carries the code and reason of a closing connection onto the handler's thread for the manager's
 * callback.
 */
package com.ck.module.online;

class OnClosingTask implements Runnable {
	final SocketListener outer;
	final int code;
	final String reason;

    OnClosingTask(SocketListener outer, int code, String reason) {
    	this.outer = outer;
    	this.code = code;
    	this.reason = reason;
	}

	public void run() {
		WebSocketManager.callback.onClosing(code, reason);
	}
}
