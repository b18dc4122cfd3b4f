/*
 * Runs MsdkManager's payPlatform with a context and parameter map captured at construction, so the
 * call can be posted to a handler.
 */
package com.ck.msdk.core;

import android.content.Context;

import java.util.HashMap;

/**
 * 发起支付请求的Runnable
 *
 */
class InitWithParamsRunnable implements Runnable {

	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** SDK上下文 */
	final Context context;
	/** 支付参数 */
	final HashMap params;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param context SDK上下文
	 * @param params 支付参数
	 */
	InitWithParamsRunnable(MsdkManager sdk, Context context, HashMap params) {
		this.sdk = sdk;
		this.context = context;
		this.params = params;
	}

	/**
	 * 执行支付流程
	 */
	@Override
	public void run() {
		// The map is the caller's own object, so later changes to it before run are seen here.
		this.sdk.payPlatform(this.context, this.params);
	}
}
