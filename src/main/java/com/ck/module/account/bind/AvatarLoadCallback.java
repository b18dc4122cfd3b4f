/*
 * Image-loading callback for the avatar: on success it puts the bitmap into the target view,
 * skipping a null view; on failure it does nothing, so the view keeps whatever it already showed.
 */
package com.ck.module.account.bind;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class AvatarLoadCallback implements ImageViewCallback {
    final AccountDetailPage owner;
    AvatarLoadCallback(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void onImageLoaded(ImageView imageView, Bitmap bitmap, String str) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public void onImageFailed(ImageView imageView, String str, String str2) {
    }
}
