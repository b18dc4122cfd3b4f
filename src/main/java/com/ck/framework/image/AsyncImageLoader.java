/*
 * Loads network images off the calling thread. load derives a cache key from the URL, builds a
 * ResultHandler bound to the caller's Looper, and queues a LoadRunnable on a two-thread pool. The
 * runnable checks the memory cache through getCachedBitmap, otherwise calls downloadBitmap, and
 * after a successful download writes the bitmap to diskCache and putInMemory. Results return to
 * the caller's thread through the handler. The pool is created lazily and can be discarded with
 * shutdown, after which the next load builds a fresh one.
 */
package com.ck.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载网络图片，带内存缓存，下载结果同时写入磁盘
 */
public class AsyncImageLoader {

    private LruCache<String, Bitmap> memoryCache;
    /**
     * Package-visible so LoadRunnable can save downloaded bitmaps to disk.
     */
    ImageDiskCache diskCache;

    public AsyncImageLoader(Context context) {
        // Example: with a heap limit of 268435456 bytes, 268435456 / 8 = 33554432 is passed to
        // MemoryCache.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;       //以1/8的内存大小作为缓存
        memoryCache = new MemoryCache(this, cacheSize);
        diskCache = new ImageDiskCache(this, context);
    }

    /**
     * 从内存缓存中加载资源
     *
     * @param key
     * @return
     */
    private Bitmap getFromMemory(String key) {
        return memoryCache.get(key);
    }

    /**
     * 将bitmap加入缓存
     *
     * @param key
     * @param bitmap
     */
    void putInMemory(String key, Bitmap bitmap) {
        // An existing entry is kept and a null bitmap is ignored, so a repeated download of the
        // same key never replaces what is cached.
        if (getFromMemory(key) == null) {
            if (bitmap != null) {
                memoryCache.put(key, bitmap);
            }
        }
    }

    /**
     * 从内存缓存中获取图片
     *
     * @param key
     * @return
     */
    final Bitmap getCachedBitmap(String key) {
        // Only the memory cache is consulted here; a miss returns null.
        Bitmap bitmap = getFromMemory(key);
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }

    private volatile ExecutorService executor = null;

    private ExecutorService getExecutor() {
        // The pool is created on first use; after shutdown sets it back to null, the next call
        // builds a new pool.
        if (executor == null) {
            synchronized (this) {
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(2);
                }
            }
        }
        return executor;
    }

    /**
     * @param urlString url of the target image
     * @return
     */
    final Bitmap downloadBitmap(String urlString) {
        InputStream stream = null;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 8 seconds. A timeout, a malformed URL or an
            // HTTP error is caught and yields null, as does data that BitmapFactory cannot decode.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setDoInput(true);
            stream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(stream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // Disconnecting in finally releases the connection whether decoding succeeded or
                // threw.
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * 关闭线程池
     */
    synchronized public void shutdown() {
        if (executor != null) {
            // shutdownNow interrupts running downloads and drops queued ones, so callbacks for
            // dropped tasks are never sent.
            executor.shutdownNow();
            executor = null;
        }
    }

    public void load(final String url,final ImageLoadCallback callback) {
        // A null or empty URL returns without ever invoking the callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 去掉非单词字符作为缓存键
        final String key = url.replaceAll("[^\\w]","");

        ResultHandler resultHandler = new ResultHandler(this,Looper.myLooper(),callback,url);
        synchronized (this) {
            getExecutor().execute(new LoadRunnable(this,resultHandler,key,url));
        }
    }
}
