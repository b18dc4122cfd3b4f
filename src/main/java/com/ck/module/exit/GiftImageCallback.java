/*
 * Image-loader callback for the gift image: a loaded bitmap is set on the ImageView. The failure
 * method does nothing, so the view keeps its earlier content when loading fails.
 */
package com.ck.module.exit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class GiftImageCallback implements ImageViewCallback {
    final NormalExitDialog dialog;

    GiftImageCallback(NormalExitDialog normalExitDialog) {
        this.dialog = normalExitDialog;
    }

    @Override
    public void onImageFailed(ImageView imageView, String message, String requestUrl) {
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, String requestUrl) {
        imageView.setImageBitmap(bitmap);
    }
}
