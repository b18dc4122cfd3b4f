/*
 * Image-loader callback for the forum image that shows a loaded bitmap in its ImageView. A failure
 * leaves the view as it was, because the failure method does nothing.
 */
package com.ck.module.exit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class BbsImageCallback implements ImageViewCallback {
    final NormalExitDialog dialog;

    BbsImageCallback(NormalExitDialog normalExitDialog) {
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
