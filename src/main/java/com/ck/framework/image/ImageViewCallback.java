/*
 * Receives a loaded bitmap or a failure message, together with the target ImageView and URL.
 */
package com.ck.framework.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageViewCallback {

    void onImageLoaded(ImageView imageView, Bitmap bitmap, String imageUrl);

    void onImageFailed(ImageView imageView, String errorMessage, String imageUrl);
}
