/*
 * Image-load callback for the float ball manager. It sets a loaded bitmap on a non-null target
 * view. When loading fails it does nothing, so the view keeps its current image.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ViewBitmapCallback implements com.ck.framework.image.ImageViewCallback {


    final FloatBallManager floatBall;

    ViewBitmapCallback(FloatBallManager floatBall) {
        this.floatBall = floatBall;
    }

    @Override
    public void onImageLoaded(ImageView iconImg, Bitmap bitmap, String url) {
        if (iconImg != null) {
            iconImg.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onImageFailed(ImageView iconImg, String message, String detail) {
    }
}
