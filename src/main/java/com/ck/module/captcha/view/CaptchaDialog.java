/*
 * Shows an image captcha in a dialog, keeps at most one such dialog on screen, and passes the
 * outcome to a CaptchaCallback. The static show() builds the dialog, and its constructor attaches
 * an ImageCaptchaPresenter as the GraphView, giving the dialog to it as a GraphPresenter.
 * onCreateView binds the views, and setUiBeforeShow sizes the window, attaches the helper
 * listeners and starts the first image load. The GraphPresenter methods here then either reload
 * the image, re-enable the controls, or hand a result, error or cancel to the callback and
 * dismiss. Helper classes in this package read the package-private fields and the static
 * closedByUser flag.
 */
package com.ck.module.captcha.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.DensityUtil;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.module.captcha.CaptchaCallback;
import com.ck.module.captcha.control.ImageCaptchaPresenter;
import com.ck.module.captcha.ui.GraphPresenter;
import com.ck.module.captcha.ui.GraphView;
import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;

/**
 * @Description 图形验证码
 */
public class CaptchaDialog extends BaseDialog<CaptchaDialog> implements GraphPresenter {
    //验证码回调
    CaptchaCallback resultListener;
    //登录方式
    String loginType;
    //验证码key
    private String captchaKey;
    private View backButton;
    private View closeButton;
    /**验证图片*/
    private View imageContainer;
    private ImageView captchaImage;
    /**图片加载*/
    View loadingView;
    private View progressView;
    private TextView loadingTips;
    /**刷新图标*/
    private ImageButton refreshButton;
    /**图片验证码*/
    EditText inputField;
    /**确认*/
    Button confirmButton;
    /**
     * The single dialog that show() keeps; a new show() dismisses a visible earlier one before
     * replacing it.
     */
    private static CaptchaDialog instance;
    /**
     * Set once, from the constructor through setPresenter.
     */
    GraphView listener;
    private float elapsedSeconds;
    /**
     * Bound to the main looper so the delayed success and error runnables touch views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so it outlives a single dialog: show() resets it, CaptchaCloseListener sets it, and
     * CaptchaCancelListener reads it to decide whether to report a cancel.
     */
    static boolean closedByUser;
    private CaptchaDialog(Context context,String type,String captchakey,int scene,String captcha,CaptchaCallback listener){
        super(context,false);
        resultListener = listener;
        loginType = type;
        captchaKey = captchakey;
        // The presenter is created here, before any view exists, so listener is already set when
        // setUiBeforeShow runs the first loadImage.
        setPresenter(new ImageCaptchaPresenter(this,type,scene,captcha));
    }

    /**
     * Replaces any visible captcha with a new one for the given type, key and scene, then logs
     * show_graph_index.
     */
    public static void show(Context context, String type, String captchakey, int scene, String captcha,CaptchaCallback listener){
        if(instance!=null&&instance.isShowing()){
            instance.dismiss();
            instance = null;
        }
        if(instance!=null){
            instance=null;
        }
        // Reset for each dialog so that a close click on an earlier dialog can't suppress this
        // one's cancel report.
        closedByUser=false;
        instance = new CaptchaDialog(context,type,captchakey,scene,captcha,listener);
        instance.setCanceledOnTouchOutside(false);
        // Cancel reporting lives in this listener, so every cancel() path goes through its
        // auto_login check.
        instance.setOnCancelListener(new CaptchaCancelListener(type,listener));
        instance.show();
        com.ck.module.track.TrackManager.nodeLog(context,"show_graph_index");
    }
    /**
     * Puts the view into its loading state, then asks the presenter to draw into captchaImage.
     * Refresh stays disabled until a callback below re-enables it, which stops repeated taps from
     * stacking loads. Needs the views from onCreateView. Refresh passes (true, true), the retry
     * and error paths pass (true, false), and the first load passes (false, false).
     */
    void loadImage(boolean animated,boolean retry){
        loadingView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        loadingTips.setText(ResourceUtils.getStringId("rsdk_captcha_loading", mContext));
        captchaImage.setImageBitmap(null);
        refreshButton.setEnabled(false);
        listener.showGraph(mContext,animated,retry,captchaKey,captchaImage);//填入目标 ImageView
    }
    /**
     * Hides the overlay, shows msg as the input hint (null or empty gives an empty hint), clears
     * the answer and re-enables refresh.
     */
    @Override
    public void showError(int code, String msg) {
        loadingView.setVisibility(View.GONE);
        String hint = TextUtils.isEmpty(msg) ? "" : msg;
        inputField.setHint(hint);
        // Once CaptchaInputWatcher is attached, emptying the field disables the confirm button.
        inputField.getText().clear();
        this.refreshButton.setEnabled(true);
    }

    @Override
    public void setGraphImage(ImageView target,Bitmap image,String builtinCaptcha) {
        target.setImageBitmap(image);
    }

    @Override
    public void setPresenter(GraphView lst) {
        this.listener = lst;

    }
    /**
     * Success path. CaptchaSuccessRunnable delivers message and builtinCaptcha 200 ms later, then
     * dismisses.
     */
    @Override
    public void showTips(String message,String builtinCaptcha) {
        com.ck.module.track.TrackManager.nodeLog(mContext, "click_graph_success");
        this.refreshButton.setEnabled(true);
        handler.postDelayed(new CaptchaSuccessRunnable(this,message,builtinCaptcha), 200L);
        String log = String.format("验证成功，用时 %.1f s", this.elapsedSeconds);
        LogUtils.logInfo(log);
    }

    /**
     * Failure handler with two outcomes, decided by code.
     */
    @Override
    public void showMessage(int code,String message) {
        inputField.getText().clear();
        // && binds before ||, so this reads (26001..26200 inclusive) or 500. For example, 26150 or
        // 500 end the dialog with onError, while 26201 or -1 fall through to the retry panel.
        if (code >= 26001 && code <= 26200 || code == 500) {
            if (resultListener != null) {
                resultListener.onError(code,message);
            }
            this.dismiss();
            return;
        }

        // Reuses the loading overlay as an error panel: progress hidden and load-error text shown.
        // Any tap on the panel reloads through CaptchaRetryListener.
        loadingView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        loadingTips.setText(ResourceUtils.getStringId("rsdk_captcha_load_error", mContext));
        this.refreshButton.setEnabled(true);
        loadingView.setOnClickListener(new CaptchaRetryListener(this));
    }

    /**
     * Handles the outcome of a submitted answer. Codes 26001..26200, 500 and -3 go to onError, and
     * -2 goes to onCancel, each followed by dismiss. Any other code keeps the dialog open.
     */
    @Override
    public void showState(int code, String msg) {
        TrackManager.nodeLog(mContext, "click_graph_fail");
        if (code >= 26001 && code <= 26200 || code == 500) {
            if (resultListener != null) {
                resultListener.onError(code,msg);
            }
            this.dismiss();
        } else if (-2 == code) {
            if (resultListener != null) {
                resultListener.onCancel();
            }
            this.dismiss();
        }else if (-3 == code) {
            if (resultListener != null) {
                resultListener.onError(code,msg);
            }
            this.dismiss();
        } else {
            // After 300 ms, CaptchaErrorRunnable toasts msg and loads a new image.
            this.refreshButton.setEnabled(true);
            this.handler.postDelayed(new CaptchaErrorRunnable(this, msg), 300L);
        }
    }

    /**
     * Inflates the layout by resource name and caches every view. The other methods assume these
     * fields are non-null, so this must run before setUiBeforeShow or loadImage.
     */
    @Override
    public View onCreateView() {
        View v=LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_captcha_graphic_dialog",mContext),null);
        backButton =  v.findViewById(ResourceUtils.getIdId("rsdk_ibtn_captcha_graphic_back",mContext));
        closeButton =  v.findViewById(ResourceUtils.getIdId("rsdk_ibtn_captcha_graphic_close",mContext));
        imageContainer = v.findViewById(ResourceUtils.getIdId("rsdk_fl_captcha_graphic_image_content",mContext));
        captchaImage = v.findViewById(ResourceUtils.getIdId("rsdk_iv_captch_graphic_image",mContext));
        loadingView = v.findViewById(ResourceUtils.getIdId("rsdk_ll_captcha_graphic_loading_view",mContext));
        progressView =  v.findViewById(ResourceUtils.getIdId("rsdk_captcha_graphic_progress_view",mContext));
        loadingTips = v.findViewById(ResourceUtils.getIdId("rsdk_tv_captcha_graphic_loading_tips",mContext));
        refreshButton =  v.findViewById(ResourceUtils.getIdId("rsdk_ibtn_captcha_graphic_refresh",mContext));
        inputField = v.findViewById(ResourceUtils.getIdId("rsdk_captcha_graphic_et",mContext));
        confirmButton = v.findViewById(ResourceUtils.getIdId("rsdk_captcha_graphic_confirm_btn",mContext));
        return v;
    }

    @Override
    public void setUiBeforeShow() {
        float size;
        // In the orientation-1 branch the width is 85% of the screen, but never less than 270dp.
        // With a 600px screen at density 2, 0.85*600=510 is below 540, so size becomes
        // 540/600=0.9.
        if (mContext.getResources().getConfiguration().orientation == 1) {
            if ((double)ScreenUtil.getScreenWidth(mContext) * 0.85 < (double)DensityUtil.dp2px(mContext, 270)) {
                size = (float) DensityUtil.dp2px(mContext, 270) / (float) ScreenUtil.getScreenWidth(mContext);
            } else {
                size = 0.85f;
            }
        } else {
            // In the other branch, size first holds pixels (the larger of 85% of height and 355dp)
            // and is then divided by width. With height 720, width 1280 and density 2: 612 < 710,
            // so size is 710/1280 ≈ 0.55.
            if ((double)ScreenUtil.getScreenHeight(mContext) * 0.85 > (double)DensityUtil.dp2px(mContext, 355)) {
                size = (float) ((double)ScreenUtil.getScreenHeight(mContext) * 0.85);
            } else {
                size = DensityUtil.dp2px(mContext, 355);
            }
            size /= (float)ScreenUtil.getScreenWidth(mContext);
        }
        widthScale(size);
        // Close is offered only while the login dialog is showing or for auto_login. So
        // CaptchaCloseListener's login-dialog branch runs only when that dialog was showing at
        // this point.
        if ((LoginManager.getInstance().getLoginDialog() != null && LoginManager.getInstance().getLoginDialog().isShowing())
                || loginType.equals("auto_login")) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        closeButton.setOnClickListener(new CaptchaCloseListener(this));
        refreshButton.setOnClickListener(new CaptchaRefreshListener(this));
        backButton.setOnClickListener(new CaptchaReturnListener(this));
        inputField.addTextChangedListener(new CaptchaInputWatcher(this));
        confirmButton.setOnClickListener(new CaptchaSureListener(this));
        loadImage(false, false);
    }
}
