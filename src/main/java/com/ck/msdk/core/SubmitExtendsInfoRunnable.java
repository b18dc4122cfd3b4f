/*
 * Passes an info key and a parameter map to the platform's submitExtendsInfo when run, so the
 * submission can be posted to a handler.
 */
package com.ck.msdk.core;

import java.util.HashMap;

/**
 * Runnable：提交扩展信息
 *
 */
class SubmitExtendsInfoRunnable implements Runnable {

	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** 扩展信息类型标识 */
	final String infoKey;
	/** 扩展信息数据参数 */
	final HashMap params;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param infoKey 扩展信息类型
	 * @param params 扩展信息数据参数
	 */
	SubmitExtendsInfoRunnable(MsdkManager sdk, String infoKey, HashMap params) {
		this.sdk = sdk;
		this.infoKey = infoKey;
		this.params = params;
	}

	/**
	 * 执行扩展信息提交流程
	 */
	@Override
	public void run() {
		// The key and the map go through unchanged. Any checking is left to the platform.
		this.sdk.platform.submitExtendsInfo(this.infoKey, this.params);
	}
}
