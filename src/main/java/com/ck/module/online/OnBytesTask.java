/*
 * Carries a received binary message onto the handler's thread and passes it to the callback's
 * onBinaryMessage.
 */
package com.ck.module.online;

import okio.ByteString;

class OnBytesTask implements Runnable {
	final SocketListener outer;
	final ByteString bytes;

    OnBytesTask(SocketListener outer, ByteString bytes) {
    	this.outer = outer;
    	this.bytes = bytes;
	}

	public void run() {
		WebSocketManager.callback.onBinaryMessage(bytes);
	}
}
