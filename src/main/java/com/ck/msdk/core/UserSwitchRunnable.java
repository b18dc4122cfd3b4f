/*
 * Starts an account switch on the platform when run, and first marks the switch as pending in a
 * static flag that MsdkManager holds.
 */
package com.ck.msdk.core;

import android.content.Context;

/**
 * Runnable：启动切换账号流程
 *
 */
class UserSwitchRunnable implements Runnable {

	/** 持有MsdkManager引用，用于获取平台管理器 */
	final MsdkManager sdk;
	/** SDK上下文，用于传递到PlatformAdapter的userSwitch方法 */
	final Context context;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param context SDK上下文
	 */
	UserSwitchRunnable(MsdkManager sdk, Context context) {
		this.sdk = sdk;
		this.context = context;
	}

	/**
	 * 标记切换进行中并执行切换账号流程
	 */
	@Override
	public void run() {
		// The flag is set before userSwitch is called, so it is already true when any callback
		// from the switch arrives.
		MsdkManager.switchPending = true;
		this.sdk.platform.userSwitch(this.context);
	}
}
