/*
 * Starts the SDK core initialization with a stored context once an action callback reports its
 * result.
 */
package com.ck.msdk.core;

import android.content.Context;

import com.ck.module.dialog.ActionCallback;

/**
 * ActionCallback回调监听器
 * 回调时开始SDK核心初始化
 *
 */
class ContextActionListener implements ActionCallback {

	/** 持有MsdkManager引用 */
	final MsdkManager sdk;
	/** SDK上下文 */
	final Context context;

	/**
	 * 构造函数
	 * @param sdk MsdkManager实例
	 * @param context SDK上下文
	 */
	ContextActionListener(MsdkManager sdk, Context context) {
		this.sdk = sdk;
		this.context = context;
	}

	/**
	 * 开始SDK核心初始化
	 */
	@Override
	public void onResult() {
		// Every result starts initialization in the same way; this listener has no failure path.
		this.sdk.startInit(this.context);
	}
}
