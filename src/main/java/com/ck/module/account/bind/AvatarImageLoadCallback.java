/*
 * Load callback that applies a bitmap only if the ImageView is still tagged with the requested
 * URL.
 */
package com.ck.module.account.bind;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class AvatarImageLoadCallback implements ImageViewCallback {
    final AvatarGridAdapter adapter;

    AvatarImageLoadCallback(AvatarGridAdapter avatarGridAdapterVar) {
        this.adapter = avatarGridAdapterVar;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, String url) {
        // Example: a cell first bound to URL A is reused for URL B. When A's load finishes, the
        // tag reads B, so A's bitmap is discarded. Failures leave the view unchanged.
        if (((String) imageView.getTag()).equals(url)) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onImageFailed(ImageView imageView, String msg, String reason) {
    }
}
