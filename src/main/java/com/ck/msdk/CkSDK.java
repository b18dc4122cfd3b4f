/*
 * Holds one process-wide facade and one channel platform object. Each is created lazily on first
 * request, with a null check both before and inside its own synchronized block.
 */
package com.ck.msdk;

import com.ck.msdk.util.ExtendsCallLogger;
import com.ck.msdk.util.channel.BaseChannelSdk;
import com.ck.msdk.util.channel.ChannelLifecycle;

public class CkSDK extends MsdkFacade {

	/**
	 * Using two separate locks lets the facade and the platform be created without either waiting
	 * on the other.
	 */
	protected static byte[] lock = new byte[]{};
	protected static byte[] lock2 = new byte[]{};
	public static volatile CkSDK instance ;
	public static volatile BaseChannelSdk platform;
	public CkSDK() {
		// Hands a fresh ChannelLifecycle to MsdkFacade, which passes it to its MsdkManager.
		super(new ChannelLifecycle());
	}
	public static CkSDK getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new CkSDK();
				}
			}
		}
		return instance;
	}
	public static  BaseChannelSdk getPlatform() {
		if (platform == null) {
			synchronized (lock2){
				if (platform == null){
					// ExtendsCallLogger is created only when the public platform field is still
					// null, so a value assigned beforehand is returned instead.
					platform = new ExtendsCallLogger();
				}
			}
		}
		return platform;
	}

}
