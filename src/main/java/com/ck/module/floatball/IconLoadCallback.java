/*
 * Image-load callback for side menu item icons. A loaded bitmap is shown as is. A failure shows
 * the cksdk_fw_default_icon drawable, resolved against the owning dialog's activity.
 */
package com.ck.module.floatball;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.util.ResourceUtils;

class IconLoadCallback implements com.ck.framework.image.ImageViewCallback {

    /**
     * Read only for its activity, which is needed to look up the fallback drawable id.
     */
    final SideMenuDialog panel;


    IconLoadCallback(SideMenuDialog panel) {
        this.panel = panel;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, String url) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onImageFailed(ImageView imageView, String url, String message) {
        imageView.setImageResource(
                ResourceUtils.getDrawableId("cksdk_fw_default_icon", panel.activity));
    }
}
