/*
 * Names the operations a slide-captcha presenter offers, on top of ResultCallback typed on
 * SlideView; it holds no state and sets no call order.
 */
package com.ck.module.captcha.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.listener.ResultCallback;

/**
 * slide captcha logic
 */
public interface SlidePresenter extends ResultCallback<SlideView> {

    /**
     * show slide state
     */
    void showState(int state);

    void showError(int state, String message);

    void setSlideImage(ImageView view, Bitmap topImage, String type);

    /**
     * show tips
     */
    void showTips(String tips, String errorType);


    void showMessage(int type, String message);
}
