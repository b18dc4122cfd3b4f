/*
 * Runs the slider captcha for a SlidePresenter view, and every request carries a listener that
 * reports back to the view. showSlide either runs a verify step, whose listener calls
 * loadSlideImages on success, or loads the images at once. setSlideSize submits the offset after
 * the user lets go. The verify listener rewrites token and captchaType, which later requests then
 * read.
 */
package com.ck.module.captcha.control;

import android.content.Context;
import android.widget.ImageView;

import com.ck.module.captcha.api.CaptchaManager;
import com.ck.module.captcha.ui.SlidePresenter;
import com.ck.module.captcha.ui.SlideView;

/**
 * 滑动验证表现者
 */
public class SliderCaptchaPresenter implements SlideView {

    final String captchaId;
    /**
     * Not final, because SliderVerifyListener replaces it from capt_token.
     */
    String token;
    final SlidePresenter view;
    int captchaType;

    public SliderCaptchaPresenter(SlidePresenter view, String captchaId, int captchaType, String token) {
        this.view = view;
        this.captchaId = captchaId;
        this.captchaType = captchaType;
        this.token = token;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void setSlideSize(Context context, float offsetXDelta, float maxDistance, float containerWidth) {
        // The offset is cut to an int, so 123.9 px is sent as 123. maxDistance is not passed on.
        CaptchaManager.submitSlideCaptcha(context, captchaId, token, (int) offsetXDelta, containerWidth, new SliderResultListener(this));
    }


    /**
     * 加载滑块验证码
     *
     * @param captchaId    验证码Id
     * @param mIvBG        大图ImageView
     * @param mIvComponent 拼图ImageView
     */
    void loadSlideImages(Context context, String captchaId, final ImageView mIvBG, final ImageView mIvComponent) {
        //加载滑块验证码
        CaptchaManager.fetchSlideCaptchaImages(context, captchaId, token, new SliderImageLoader(this, context, mIvBG, mIvComponent));
    }

    @Override
    public void showSlide(Context context, boolean showProgress, final boolean userAction, String action, final ImageView mIvBG, final ImageView mIvComponent) {
        if (showProgress) {
            CaptchaManager.fetchCaptchaConfig(context, captchaId, action, new SliderVerifyListener(this, userAction, context, mIvBG, mIvComponent));
        } else {
            loadSlideImages(context, captchaId, mIvBG, mIvComponent);
        }
    }

    @Override
    public void onEnd() {
    }
}
