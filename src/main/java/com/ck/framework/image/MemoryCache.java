/*
 * The in-memory bitmap cache of one AsyncImageLoader, sized in bytes.
 */
package com.ck.framework.image;

import android.graphics.Bitmap;
import android.util.LruCache;

class MemoryCache extends LruCache<String, Bitmap> {
    final AsyncImageLoader loader;

    MemoryCache(AsyncImageLoader loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
