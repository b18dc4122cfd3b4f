/*
 * Load callback for the first game icon. On success it puts the bitmap into the view the loader
 * passes back. On failure it does nothing, so the view keeps what it already showed.
 */
package com.ck.module.exit;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class GameOneIconLoadListener implements ImageViewCallback {

    final GameRecommendExitDialog dialog;

    GameOneIconLoadListener(GameRecommendExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, String url) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onImageFailed(ImageView imageView, String url, String error) {

    }

}
