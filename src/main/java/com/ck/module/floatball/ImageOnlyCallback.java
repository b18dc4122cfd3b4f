/*
 * Image-load callback for the float ball manager. It sets a loaded bitmap on the target view when
 * that view is non-null, and leaves the view unchanged when loading fails.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageOnlyCallback implements com.ck.framework.image.ImageViewCallback {


    final FloatBallManager floatBall;

    ImageOnlyCallback(FloatBallManager floatBall) {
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
