/*
 * Process-wide entry point that wraps one AsyncImageLoader and adapts its callbacks to
 * ImageView-oriented ones. getInstance uses double-checked locking on a volatile field. Only the
 * Context passed on the first call is used, and later calls ignore theirs.
 */
package com.ck.framework.image;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

    final static String IMAGE_TAG = "image";

    private AsyncImageLoader loader;
    private volatile static ImageLoader instance;

    private ImageLoader(Context context) {
        loader = new AsyncImageLoader(context);
    }

    public static ImageLoader getInstance(Context context) {
        return (instance == null)?
                createInstance(context) : (instance);
    }

    private static ImageLoader createInstance(Context context) {
        synchronized (ImageLoader.class) {
            if (instance == null) {
                instance = new ImageLoader(context);
            }
            return instance;
        }
    }

    /**
     *
     * @param url image address.
     * @param imageView the imageView to execute this loading operation.
     * @param callback callback to listen progress.
     */
    public void load(String url, final ImageView imageView, final ImageViewCallback callback) {
        // The adapter carries imageView so the callback receives it together with the result.
        loader.load(url,new ImageCallbackAdapter(this,callback,imageView));
    }
}
