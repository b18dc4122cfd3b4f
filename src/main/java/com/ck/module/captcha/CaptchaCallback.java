/*
 * Callback contract through which a human-verification flow reports a cancel, an error or a result
 * bundle.
 */
package com.ck.module.captcha;

import android.os.Bundle;

/**
 * 人机验证回调
 */
public interface CaptchaCallback {

    void onCancel();

    void onError(int errCode, String errMsg);

    void onResult(Bundle data);
}
