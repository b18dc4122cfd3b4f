/*
 * Image-loader callback that sets a loaded bitmap on the requesting ImageView. It ignores
 * failures, so the view keeps its earlier content when a download does not succeed.
 */
package com.ck.module.exit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class WebsiteImageCallback implements ImageViewCallback {
    final NormalExitDialog dialog;

    WebsiteImageCallback(NormalExitDialog normalExitDialog) {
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
