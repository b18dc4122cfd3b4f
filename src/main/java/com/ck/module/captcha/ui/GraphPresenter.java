package com.ck.module.captcha.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.listener.ResultCallback;

/**
 * graph captcha logic
 */
public interface GraphPresenter extends ResultCallback<GraphView> {

    /**
     * show error msg
     *
     * @param type    error type
     * @param message msg
     */
    void showMessage(int type, String message);

    /**
     * show tips
     */
    void showTips(String tips, String errorType);

    /**
     * show error
     */
    void showError(int state, String message);

    /**
     * show captchaImage
     */
    void setGraphImage(ImageView view, Bitmap topImage, String type);

    /**
     * show tips, state
     */
    void showState(int state, String msg);

}
