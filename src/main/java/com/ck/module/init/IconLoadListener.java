/*
 * Callback for the icon image request, which AppInitializer.loadImages starts only when iconUrl is
 * non-empty; outer keeps the creating initializer, and each call carries the requested URL.
 */
package com.ck.module.init;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class IconLoadListener implements ImageViewCallback {
    final AppInitializer outer;

    IconLoadListener(AppInitializer initializer) {
        outer = initializer;
    }

    @Override
    public void onImageLoaded(final ImageView container, final Bitmap bitmap, final String url) {
    }

    @Override
    public void onImageFailed(final ImageView container, final String url, final String message) {
    }
}
