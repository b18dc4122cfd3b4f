/*
 * Runs the platform login with the stored context when posted, which lets a caller move the login
 * call onto a handler's thread.
 */
package com.ck.msdk.core;

import android.content.Context;

/**
 * Runnable：启动用户登录流程
 *
 */
class UserLoginRunnable implements Runnable {

	/** 持有MsdkManager引用，用于获取平台管理器 */
	final MsdkManager sdk;
	/** SDK上下文，用于传递到PlatformAdapter的userLogin方法 */
	final Context context;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param context SDK上下文
	 */
	UserLoginRunnable(MsdkManager sdk, Context context) {
		this.sdk = sdk;
		this.context = context;
	}

	/**
	 * 执行登录流程
	 */
	@Override
	public void run() {
		// The platform is read from the manager when the runnable runs, not when it is created.
		this.sdk.platform.userLogin(this.context);
	}
}
