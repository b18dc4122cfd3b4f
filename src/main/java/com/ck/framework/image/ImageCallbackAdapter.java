/*
 * Bridges ImageLoadCallback to ImageViewCallback by forwarding each result along with the
 * ImageView captured at construction, so the view-level callback knows which view the bitmap or
 * error belongs to.
 */
package com.ck.framework.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ImageCallbackAdapter implements ImageLoadCallback {

       final ImageLoader imageLoader;
       final ImageViewCallback viewCallback;
       final ImageView view;

    ImageCallbackAdapter(ImageLoader imageLoader,ImageViewCallback viewCallback, ImageView view) {
        this.imageLoader = imageLoader;
        this.viewCallback = viewCallback;
        this.view = view;
    }

    @Override
    public void onLoaded(Bitmap bitmap, String imageUrl) {
        viewCallback.onImageLoaded(view, bitmap,imageUrl);
    }

    @Override
    public void onError(String errorMessage, String imageUrl) {
        viewCallback.onImageFailed(view,errorMessage,imageUrl);
    }
}
