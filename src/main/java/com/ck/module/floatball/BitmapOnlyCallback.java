/*
 * Float ball image callback. A loaded bitmap replaces the view's image if the view exists. A
 * failure is ignored, so the previous image stays in place.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapOnlyCallback implements com.ck.framework.image.ImageViewCallback {


    final FloatBallManager floatBall;

    BitmapOnlyCallback(FloatBallManager floatBall) {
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
