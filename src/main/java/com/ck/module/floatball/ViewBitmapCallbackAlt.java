/*
 * Another float ball image callback. The bitmap is applied only when the view is non-null. Failed
 * loads are dropped silently, leaving the view exactly as it was before.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ViewBitmapCallbackAlt implements com.ck.framework.image.ImageViewCallback {


    final FloatBallManager floatBall;

    ViewBitmapCallbackAlt(FloatBallManager floatBall) {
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
