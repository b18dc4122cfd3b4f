/*
 * Fills an image view from a loader callback. A loaded bitmap goes straight in, and on failure the
 * view shows the default icon drawable, found by name through the side menu's activity.
 */
package com.ck.module.menu;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;
import com.ck.framework.util.ResourceUtils;

class ImageLoadCallback implements ImageViewCallback {
	final SideMenuView page;

	ImageLoadCallback(SideMenuView view) {
		page = view;
	}
	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, String url) {
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onImageFailed(ImageView imageView, String url, String error) {
		imageView.setImageResource(
				ResourceUtils.getDrawableId(
						"cksdk_fw_default_icon",
						page.activity));
	}
}
