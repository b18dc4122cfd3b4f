/*
 * Callback for float ball image loads. It applies the bitmap to the given view unless that view is
 * null. Failed loads change nothing and report nothing.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

class SimpleBitmapCallback implements com.ck.framework.image.ImageViewCallback {


    final FloatBallManager floatBall;

    SimpleBitmapCallback(FloatBallManager floatBall) {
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
