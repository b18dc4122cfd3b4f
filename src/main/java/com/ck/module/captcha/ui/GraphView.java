package com.ck.module.captcha.ui;

import android.content.Context;
import android.widget.ImageView;

import com.ck.framework.callback2.ActionCallback;

public interface GraphView extends ActionCallback {

    /**
     * show captcha
     *
     * @param closeAble is closeAble
     * @param isRetry   is retry
     * @param errorType error type
     * @param graphView graphView
     */
    void showGraph(Context context, boolean closeAble, boolean isRetry,
                   String errorType, ImageView graphView);

    /**
     * setup graph view
     *
     * @param width  width
     */
    void setupGraph(Context context, String width);

}
