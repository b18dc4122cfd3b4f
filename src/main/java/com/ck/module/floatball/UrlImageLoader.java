/*
 * Shows one image in an ImageView from either a remote address or a bundled drawable name. Any
 * value containing "http" anywhere, not only as a prefix, goes to the shared ImageLoader with a
 * callback; any other value is looked up as a drawable by name. load uses the primary value with
 * UrlImageListener, and loadFallback uses the second value with FallbackImageListener.
 */
package com.ck.module.floatball;

import android.content.Context;
import android.widget.ImageView;

import com.ck.framework.image.ImageLoader;
import com.ck.framework.util.ResourceUtils;

public class UrlImageLoader {
    private ImageView imageView;
    private String imageUrl;
    private String fallbackUrl;
    Context context;

    public UrlImageLoader(Context context, ImageView imageView, String imageUrl,
                          String fallbackUrl) {
        this.context = context;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.fallbackUrl = fallbackUrl;
    }

    public void load() {
        if (imageUrl.contains("http")) {
            ImageLoader.getInstance(context).load(imageUrl, imageView, new UrlImageListener(this));
        } else {
            imageView.setImageResource(ResourceUtils.getDrawableId(imageUrl, context));
        }
    }

    public void loadFallback() {
        if (fallbackUrl.contains("http")) {
            ImageLoader.getInstance(context).load(fallbackUrl, imageView, new FallbackImageListener(this));
        } else {
            imageView.setImageResource(ResourceUtils.getDrawableId(fallbackUrl, context));
        }
    }
}
