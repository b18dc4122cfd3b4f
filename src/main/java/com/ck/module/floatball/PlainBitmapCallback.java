/*
 * Image-load callback holding the float ball manager. On success it shows the bitmap in a non-null
 * view. On failure it does nothing, keeping the view's current content.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

class PlainBitmapCallback implements com.ck.framework.image.ImageViewCallback {


    final FloatBallManager floatBall;

    PlainBitmapCallback(FloatBallManager floatBall) {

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
