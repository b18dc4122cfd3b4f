/*
 * Handles the callback for the primary image load: on success the loaded bitmap is set on the
 * view. On failure the view shows the cksdk_fw_default_icon drawable, looked up through the owning
 * loader's context.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;
import com.ck.framework.util.ResourceUtils;

class UrlImageListener implements ImageViewCallback {
    final UrlImageLoader owner;

    UrlImageListener(UrlImageLoader urlImageLoader) {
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
