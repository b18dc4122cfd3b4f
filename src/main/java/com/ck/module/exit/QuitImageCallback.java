/*
 * Image-loader callback for the exit dialog that puts a loaded bitmap into the requesting
 * ImageView. A failed load does nothing, so the view keeps whatever it showed before.
 */
package com.ck.module.exit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class QuitImageCallback implements ImageViewCallback {
    final NormalExitDialog dialog;

    QuitImageCallback(NormalExitDialog normalExitDialog) {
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
