/*
 * Runs on the Looper given at construction and turns LoadRunnable messages into ImageLoadCallback
 * calls. A what of 0 passes obj as the Bitmap to onLoaded, a what of 1 calls onError with a fixed
 * message, and any other code is ignored.
 */
package com.ck.framework.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 执行下载的结果处理显示
 */
class ResultHandler extends Handler {
	
	final AsyncImageLoader loader;
	/**
	 * 结果返回的回调,包括下载成功，失败等各种状态
	 */
	final ImageLoadCallback callback;
	/**
	 * 图片地址
	 */
	final String url;

	ResultHandler(AsyncImageLoader loader, Looper looper,ImageLoadCallback callback, String url) {
		super(looper);
		this.loader = loader;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void handleMessage(Message leg) {
		super.handleMessage(leg);
		
		switch (leg.what) {
		case 0:
			callback.onLoaded((Bitmap) leg.obj,url);
			break;
		case 1:
			callback.onError("AsyncImageLoader load image fail.",url);
			break;
		default:
			break;
		}
	}
}
