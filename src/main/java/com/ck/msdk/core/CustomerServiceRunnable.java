/*
 * Opens the platform's customer service with a stored context when run, so the call can be posted
 * to a handler.
 */
package com.ck.msdk.core;

import android.content.Context;

/**
 * 打开SDK客服的Runnable
 *
 */
class CustomerServiceRunnable implements Runnable {
	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** SDK上下文 */
	final Context context;
	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param context SDK上下文
	 */
	CustomerServiceRunnable(MsdkManager sdk, Context context) {	
		this.sdk = sdk;
		this.context = context;
	}
	/**
	 * 打开SDK客服
	 */
	@Override
	public void run() {
		// The platform is looked up on the manager at run time.
		this.sdk.platform.openSdkCustomerService(this.context);
	}
}
