/*
 * Shows the slider captcha and relays its outcome to a CaptchaCallback. The static show method
 * keeps one instance, onCreateView finds the widgets, and setUiBeforeShow sizes the dialog, wires
 * the listeners and starts the first load through a SliderCaptchaPresenter. The presenter's
 * listeners call back into showState, showError, setSlideImage, showTips and showMessage, which
 * switch the loading view and controls. They end the dialog by calling the callback and
 * dismissing. Fields that are not private are read by the listener classes in this package.
 */
package com.ck.module.captcha.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.captcha.CaptchaCallback;
import com.ck.module.captcha.control.SliderCaptchaPresenter;
import com.ck.module.captcha.ui.SlidePresenter;
import com.ck.module.captcha.ui.SlideView;
import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;

/**
 * <p>
 *
 * <b>SliderCaptchaDialog</b> 滑动验证码弹框视图
 * </p>
 */
public class SliderCaptchaDialog extends BaseDialog<SliderCaptchaDialog> implements SlidePresenter {

    /**
     * Holds the latest dialog, so show can dismiss an open one before creating the next.
     */
    private static SliderCaptchaDialog instance;
    /**
     * Set by CloseClickListener and read by DialogCancelListener, which then skips onCancel for
     * auto_login.
     */
    static boolean cancelledByUser;

    private View closeButton, backButton, imageContent, progressView;
    View sliderContent, loadingView;
    private TextView loadingTipsText;
    TextView tipsText;
    private ImageView captchaImage;
    ImageView blockImage;
    View sliderStateView;
    ImageView slideBlockButton;
    private ImageButton refreshButton;

    /**
     * Seconds between the last ACTION_DOWN and the release; only the success log reads it.
     */
    private float elapsedSeconds;
    private long startTime; // 记录滑动开始时间（毫秒）

    String action; // 验证场景
    /**
     * May be null, and every call site checks it first.
     */
    CaptchaCallback callback; // 回调
    private String captchaKey; //验证码Key
    private SlideView presenter; // 表现者

    /**
     * Bound to the main looper, so the delayed success and reset steps run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 私有构造方法，强制用静态工厂
     */
    private SliderCaptchaDialog(Context context, String action, String captchaKey, int captchaType, String token, CaptchaCallback callback) {
        super(context, false);
        this.action = action;
        this.callback = callback;
        this.captchaKey = captchaKey;
        // The presenter's captchaId argument receives the action string here, while captchaKey is
        // later passed as the action argument of showSlide.
        this.setPresenter(new SliderCaptchaPresenter(this, action, captchaType, token));
    }

    /**
     * 显示滑动验证对话框
     */
    public static void show(Context context, String action, String captchaKey, int captchaType, String token, CaptchaCallback callback) {
        // 先关闭已有实例
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
            instance = null;
        }

        // A stored dialog that is no longer showing is simply dropped.
        if (instance != null) {
            instance = null;
        }

        // Reset for each new dialog, so a close in an earlier dialog does not suppress this one's
        // cancel callback.
        cancelledByUser = false;
        instance = new SliderCaptchaDialog(context, action, captchaKey, captchaType, token, callback);
        instance.setCanceledOnTouchOutside(false);
        instance.setOnCancelListener(new DialogCancelListener(action, callback));
        instance.show();

        // ---------- 埋点：show_slider_index ---------- //
        TrackManager.nodeLog(context, "show_slider_index");
    }

    /**
     * Called on every ACTION_MOVE with the block x and the maximum travel; it does nothing.
     */
    void onSlideStart(final View v, float posX, float maxLength) {
    }

    /**
     * Called on ACTION_UP. Both controls stay disabled while the offset is checked, and showState,
     * showTips, showMessage or showError turns them back on. Example: a press at 1000 ms and a
     * release at 2350 ms give 1.35 s.
     */
    final void onSlideFinished(final View v, float posX, float maxDistance, float sliderWidth) {
        slideBlockButton.setEnabled(false);
        refreshButton.setEnabled(false);

        float duration = (System.currentTimeMillis() - startTime) / 1000f;
        this.elapsedSeconds = duration;

        presenter.setSlideSize(
                mContext,
                posX,              // 滑块偏移量
                maxDistance,       // 最大滑动距离
                sliderWidth        // 滑槽宽度
        );
    }

    /**
     * Clears the images and disables both controls before asking the presenter, so nothing can
     * slide until showState enables them. When showProgress is true, the verify step runs first.
     * userAction turns a vcaptcha of 0 into a cancel instead of a failure.
     */
    void loadCaptcha(boolean showProgress, boolean userAction) {
        loadingView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        loadingTipsText.setText(ResourceUtils.getStringId("rsdk_captcha_loading", this.mContext));
        tipsText.setText("");

        // 重置图片和状态
        captchaImage.setImageBitmap(null);
        blockImage.setImageBitmap(null);
        // Puts the piece back at the left edge to match the slider reset.
        blockImage.setX(0.0f);
        slideBlockButton.setEnabled(false);
        refreshButton.setEnabled(false);

        presenter.showSlide(mContext, showProgress, userAction, captchaKey, captchaImage, blockImage);
    }

    final void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * Called once both images are in place; status is not used.
     */
    @Override
    public void showState(int status) {
        tipsText.setText(ResourceUtils.getStringId("rsdk_captcha_slide_right_to_move", this.mContext));
        this.loadingView.setVisibility(View.GONE);
        slideBlockButton.setEnabled(true);
        refreshButton.setEnabled(true);
    }

    @Override
    public void showError(int errCode, String message) {
        // Codes 26001 to 26200 and 500 end the flow: the callback gets the error and the dialog
        // closes. Any other code keeps the dialog open, for example -1 from a failed image load.
        // It then shows the load-error tip, enables only refresh and wires a retry tap on the
        // loading view.
        if ((errCode >= 26001 && errCode <= 26200) || errCode == 500) {
            CaptchaCallback cb = this.callback;
            if (cb != null) {
                cb.onError(errCode, message);
            }
            dismiss();
        } else {
            loadingView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            loadingTipsText.setText(ResourceUtils.getStringId("rsdk_captcha_load_error", this.mContext));
            tipsText.setText("");
            slideBlockButton.setEnabled(false);
            refreshButton.setEnabled(true);
            // The retry listener removes itself after one tap, so further taps do nothing until
            // the next error sets it again.
            loadingView.setOnClickListener(new RetryClickListener(this));
        }
    }

    @Override
    public void setSlideImage(ImageView imageView, Bitmap bitmap, String scene) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void setPresenter(SlideView presenter) {
        this.presenter = presenter;
    }

    /**
     * Reached after the offset is accepted. scene is the presenter's captchaId and tips is its
     * token.
     */
    @Override
    public void showTips(String scene, String tips) {
        // ---------- 埋点：click_slider_success ---------- //
        TrackManager.nodeLog(mContext, "click_slider_success");

        sliderStateView.setBackgroundResource(ResourceUtils.getDrawableId("rsdk_captcha_slider_state_success", this.mContext));
        slideBlockButton.setImageResource(ResourceUtils.getDrawableId("rsdk_ic_captcha_success", this.mContext));
        slideBlockButton.setEnabled(true);
        refreshButton.setEnabled(true);
        // After 200 ms, DelayedCallbackRunnable hands action and token to the callback and
        // dismisses the dialog.
        handler.postDelayed(new DelayedCallbackRunnable(this, scene, tips), 200);

        LogUtils.logInfo(String.format("验证成功，用时 %.1f s", this.elapsedSeconds));
    }

    @Override
    public void showMessage(int status, String message) {
        // ---------- 埋点：click_slider_fail ---------- //
        TrackManager.nodeLog(mContext, "click_slider_fail");

        // The same 26001 to 26200 and 500 range as in showError closes the dialog with an error.
        // Other statuses are handled here.
        if ((status < 26001 || status > 26200) && status != 500) {
            // -2 and -3 come from the verify listener when vcaptcha is 0. -2 ends as a cancel and
            // -3 as an error, and both close the dialog.
            if (-2 == status) {
                CaptchaCallback cb = this.callback;
                if (cb != null) {
                    cb.onCancel();
                }
                dismiss();
            } else if (-3 == status) {
                CaptchaCallback cb2 = this.callback;
                if (cb2 != null) {
                    cb2.onError(status, message);
                }
                dismiss();
            } else {
                // Any other status, such as a rejected offset, shows the failed state, then after
                // 300 ms ResetSlideRunnable slides the block back and reloads.
                sliderStateView.setBackgroundResource(ResourceUtils.getDrawableId("rsdk_captcha_slider_block_error_bg", this.mContext));
                slideBlockButton.setImageResource(ResourceUtils.getDrawableId("rsdk_ic_captcha_failed", this.mContext));
                slideBlockButton.setEnabled(true);
                refreshButton.setEnabled(true);
                handler.postDelayed(new ResetSlideRunnable(this), 300);
            }
        } else {
            CaptchaCallback cb3 = this.callback;
            if (cb3 != null) {
                cb3.onError(status, message);
            }
            dismiss();
        }
    }

    @Override
    public View onCreateView() {
        View mDialogView = LayoutInflater.from(this.mContext).inflate(ResourceUtils.getLayoutId("cksdk_captcha_dialog", this.mContext), null);

        backButton = mDialogView.findViewById(ResourceUtils.getIdId("rsdk_ibtn_captcha_back", this.mContext));
        closeButton = mDialogView.findViewById(ResourceUtils.getIdId("rsdk_ibtn_captcha_close", this.mContext));
        imageContent = mDialogView.findViewById(ResourceUtils.getIdId("rsdk_fl_captcha_image_content", this.mContext));

        captchaImage = (ImageView) mDialogView.findViewById(ResourceUtils.getIdId("rsdk_iv_captch_image", this.mContext));
        blockImage = (ImageView) mDialogView.findViewById(ResourceUtils.getIdId("rsdk_iv_captcha_image_block", this.mContext));

        sliderContent = mDialogView.findViewById(ResourceUtils.getIdId("rsdk_rl_captcha_slider_content", this.mContext));
        sliderStateView = mDialogView.findViewById(ResourceUtils.getIdId("rsdk_view_captcha_slider_state", this.mContext));
        slideBlockButton = (ImageView) mDialogView.findViewById(ResourceUtils.getIdId("rsdk_iv_captcha_slide_block", this.mContext));

        tipsText = (TextView) mDialogView.findViewById(ResourceUtils.getIdId("rsdk_tv_captcha_tips", this.mContext));
        loadingView = mDialogView.findViewById(ResourceUtils.getIdId("rsdk_ll_captcha_loading_view", this.mContext));
        progressView = mDialogView.findViewById(ResourceUtils.getIdId("rsdk_captcha_progress_view", this.mContext));
        loadingTipsText = (TextView) mDialogView.findViewById(ResourceUtils.getIdId("rsdk_tv_captcha_loading_tips", this.mContext));
        refreshButton = (ImageButton) mDialogView.findViewById(ResourceUtils.getIdId("rsdk_ibtn_captcha_refresh", this.mContext));

        return mDialogView;
    }

    @Override
    public void setUiBeforeShow() {
        // In portrait the width is 85% of the screen width, but at least 270 dp. Example at 2 px
        // per dp: 270 dp is 540 px, and on a 600 px screen 510 < 540, so the scale is 540/600 =
        // 0.9.
        float widthScale;
        if (this.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!(((double) ScreenUtil.getScreenWidth(this.mContext)) * 0.85d < ((double) DensityUtil.dp2px(this.mContext, 270.0f)))) {
                widthScale = 0.85f;
            } else {
                widthScale = ((float) DensityUtil.dp2px(this.mContext, 270.0f)) / ((float) ScreenUtil.getScreenWidth(this.mContext));
            }
        } else {
            // In landscape it is 85% of the screen height, at least 355 dp, then divided by the
            // screen width. Example at 3 px per dp: a height of 1080 gives 918, which is below
            // 1065, so the scale is 1065/2340 ≈ 0.455.
            if (((double) ScreenUtil.getScreenHeight(this.mContext)) * 0.85d > ((double) DensityUtil.dp2px(this.mContext, 355.0f))) {
                widthScale = (float) (((double) ScreenUtil.getScreenHeight(this.mContext)) * 0.85d);
            } else {
                widthScale = (float) DensityUtil.dp2px(this.mContext, 355.0f);
            }
            widthScale /= (float) ScreenUtil.getScreenWidth(this.mContext);
        }
        widthScale(widthScale);

        // Close is shown only while the login dialog is visible or the action is auto_login.
        if ((LoginManager.getInstance().getLoginDialog() != null && LoginManager.getInstance().getLoginDialog().isShowing()) || this.action.equals("auto_login")) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new CloseClickListener(this));
        slideBlockButton.setOnTouchListener(new SlideTouchListener(this));
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        backButton.setOnClickListener(new ReturnClickListener(this));
        // The first load skips the verify step and is not a user action.
        loadCaptcha(false, false);
    }
}
