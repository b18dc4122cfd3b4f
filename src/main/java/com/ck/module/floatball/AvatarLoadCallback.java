/*
 * Image-load callback for the avatar view. Both outcomes do nothing when the target view is null.
 * Otherwise a loaded bitmap is set directly, and a failure shows the cksdk_fw_default_avatar
 * drawable looked up through the dialog's activity.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.util.ResourceUtils;

class AvatarLoadCallback implements com.ck.framework.image.ImageViewCallback {

    final SideMenuDialog panel;

    AvatarLoadCallback(SideMenuDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, String url) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onImageFailed(ImageView imageView, String url, String message) {
        if (imageView != null) {
            imageView.setImageResource(
                    ResourceUtils.getDrawableId("cksdk_fw_default_avatar", panel.activity));
        }
    }
}
