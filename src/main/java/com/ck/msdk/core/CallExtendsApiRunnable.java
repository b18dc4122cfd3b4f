/*
 * Passes a bundle to the platform's callExtendsAPI when run, so the call can happen on a handler's
 * thread.
 */
package com.ck.msdk.core;

import android.os.Bundle;

/**
 * Runnable：调用扩展API
 *
 */
class CallExtendsApiRunnable implements Runnable {

	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** 扩展API调用参数Bundle */
	final Bundle bundle;
	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param bundle 扩展API调用参数Bundle
	 */
	CallExtendsApiRunnable(MsdkManager sdk, Bundle bundle) {
		this.sdk = sdk;
		this.bundle = bundle;
	}
	/**
	 * 执行扩展API调用流程
	 */
	@Override
	public void run() {
		// The bundle is the caller's instance, forwarded unchanged.
		this.sdk.platform.callExtendsAPI(this.bundle);
	}
}
