/*
 * Carries the code and reason of a closed connection onto the handler's thread for the manager's
 * callback.
 */
package com.ck.module.online;

class OnClosedTask implements Runnable {

	final SocketListener outer;
	final int code;
	final String reason;

    OnClosedTask(SocketListener outer, int code, String reason) {
    	this.outer = outer;
    	this.code = code;
    	this.reason = reason;
	}

	public void run() {
		WebSocketManager.callback.onClose(code, reason);
	}
	
}
