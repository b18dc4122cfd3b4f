/*
 * Runs the image captcha for a GraphPresenter view. Each request goes to CaptchaManager with a
 * small listener that holds this presenter and reports back to the view. showGraph either runs a
 * verify step first, whose listener may then call loadImage, or loads the image at once.
 * setupGraph sends the answer and reports success through showTips. The verify listener rewrites
 * token and captchaType before the image request reads them.
 */
package com.ck.module.captcha.control;

import android.content.Context;
import android.widget.ImageView;

import com.ck.module.captcha.api.CaptchaManager;
import com.ck.module.captcha.ui.GraphPresenter;
import com.ck.module.captcha.ui.GraphView;

import java.io.UnsupportedEncodingException;

/**
 * 图片验证表现者
 */
public class ImageCaptchaPresenter implements GraphView {

    final String captchaId;
    /**
     * Not final, because VerifyCaptchaListener replaces it with the returned capt_token, and later
     * requests read the current value.
     */
    String token;
    final GraphPresenter view;
    /**
     * Overwritten from capt_type by VerifyCaptchaListener and handed to the view by
     * GraphImageLoadListener.
     */
    int captchaType;

    public ImageCaptchaPresenter(GraphPresenter view, String captchaId, int captchaType, String token) {
        this.view = view;
        this.captchaId = captchaId;
        this.captchaType = captchaType;
        this.token = token;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setupGraph(Context context, String action) {
        try {
            CaptchaManager.submitGraphCaptcha(context, captchaId, token, action,
                    new CaptchaRetryListener(this));
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, and no listener runs, so the view gets no
            // message.
            e.printStackTrace();
        }
    }

    @Override
    public void showGraph(Context context, boolean showProgress, final boolean userAction, String action, final ImageView ivCaptcha) {
        if (showProgress) {
            CaptchaManager.fetchCaptchaConfig(context, captchaId, action, new VerifyCaptchaListener(this, userAction, context, ivCaptcha));
        } else {
            loadImage(context, captchaId, ivCaptcha);
        }
    }

    /**
     * 加载图片验证码
     *
     * @param captchaId     验证码Id
     * @param ivCaptcha     图片ImageView
     */
    final void loadImage(Context context, String captchaId, ImageView ivCaptcha) {
        //加载图片验证码
        CaptchaManager.fetchGraphCaptchaImage(context, captchaId, token, new GraphImageLoadListener(this, ivCaptcha));
    }

    @Override
    public void onEnd() {
    }
}
