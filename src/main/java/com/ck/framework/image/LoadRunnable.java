/*
 * Worker task run on the loader's pool. It looks up the key in memory, downloads on a miss, and
 * sends what 0 with the bitmap or what 1 through the handler. A failed download is tried once more
 * before failure is reported. A successful download is posted first and then written to disk and
 * memory, so the callback can run before caching finishes; a disk write error is printed and
 * memory caching still happens.
 */
package com.ck.framework.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

/**
 * 执行下载并获得结果后传递结果的 Runnable
 */
class LoadRunnable implements Runnable {
	
	final AsyncImageLoader loader;
	final Handler handler;
	/**
	 * 由图片地址生成的缓存键
	 */
	final String key;
	final String imageUrl;
	
	LoadRunnable(AsyncImageLoader loader, Handler handler, String key, String imageUrl) {
		this.loader = loader;
		this.handler = handler;
		this.key = key;
		this.imageUrl = imageUrl;
	}

	@Override
	public void run() {
		// One Message is obtained up front and sent on exactly one of the paths below.
		Message msg = handler.obtainMessage();
		
		/* Load cached bitmap, if exist. */
		Bitmap bitmap = loader.getCachedBitmap(key);

		if (bitmap == null) {
			/* Load the bitmap, if not exist. */
			bitmap = loader.downloadBitmap(imageUrl);

			if (bitmap != null) {
				msg.what = 0;
				msg.obj = bitmap;
				handler.sendMessage(msg);
				/* Save the bitmap to the cache directory. */
				try {
					loader.diskCache.saveBitmap(key, bitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}
				loader.putInMemory(key, bitmap);
				return;
			}else{
				bitmap = loader.downloadBitmap(imageUrl);
				if (bitmap == null) { 
					msg.what = 1;
					handler.sendMessage(msg);
				} else {
					msg.what = 0;
					msg.obj = bitmap;
					handler.sendMessage(msg);
					try {
						loader.diskCache.saveBitmap(key, bitmap);
					} catch (IOException e) {
						e.printStackTrace();
					}
					loader.putInMemory(key, bitmap);
				}
			}
		} else {
			msg.obj = bitmap;
			msg.what = 0;
			handler.sendMessage(msg);
		}
	}
}
