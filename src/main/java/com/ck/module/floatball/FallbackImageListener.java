/*
 * Handles the callback for the fallback load in the same way as UrlImageListener. It sets the
 * bitmap on success, and on failure shows the cksdk_fw_default_icon drawable resolved through the
 * owner's context.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;
import com.ck.framework.util.ResourceUtils;

class FallbackImageListener implements ImageViewCallback {
    final UrlImageLoader owner;
    FallbackImageListener(UrlImageLoader urlImageLoader) {
        owner = urlImageLoader;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, String s) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onImageFailed(ImageView imageView, String s, String s1) {
        imageView.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_default_icon", owner.context));
    }
}
