/*
 * Reacts to the tracking result by posting InitTrackRunnable to MsdkManager's mainHandler2, so the
 * remaining initialization runs on that handler's thread.
 */
package com.ck.msdk.core;

import com.ck.module.trackcore.ChuKaiTrackResult;

/**
 * Track结果回调
 * 收到结果后把InitTrackRunnable投递到MsdkManager的Handler执行
 *
 */
class TrackResultPoster implements ChuKaiTrackResult {

	/** 持有外部MsdkManager引用，用于后续执行初始化逻辑 */
	final MsdkManager owner;

	/**
	 * 构造函数
	 * @param owner MsdkManager实例
	 */
	TrackResultPoster(MsdkManager owner) {
		this.owner = owner;
	}

	/**
	 * Track结果回调
	 * 把InitTrackRunnable投递到Handler，完成后续初始化逻辑
	 */
	@Override
	public void onResult() {
		// post queues the runnable instead of running it inline, so initialization continues after
		// this callback has returned.
		this.owner.mainHandler2.post(new InitTrackRunnable(this));
	}
}
