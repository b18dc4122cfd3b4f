package com.ck.module.captcha.ui;

import android.content.Context;
import android.widget.ImageView;

import com.ck.framework.callback2.ActionCallback;

/**
 * android ui
 */
public interface SlideView extends ActionCallback {

    /**
     * show slide
     */
    void showSlide(Context context, boolean closeAble, boolean isRetry,
                   String errorType, ImageView bgView, ImageView topView);

    /**
     * set slide view size
     *
     * @param context   context
     * @param width     width
     * @param height    height
     * @param isPortrait is portrait
     */
    void setSlideSize(Context context, float width, float height, float isPortrait);

}
