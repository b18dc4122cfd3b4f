/*
 * Carries a received binary message onto the handler's thread and passes it to the listener's byte
 * overload of onMessage.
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
		outer.client.listener.onMessage(bytes);
	}
}
