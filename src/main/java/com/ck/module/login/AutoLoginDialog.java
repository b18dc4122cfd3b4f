/*
 * Shows a welcome bar for a saved account at the top of the screen, then closes it without user
 * action. The bar slides in when attached to the window. AutoLoginAnimatorListener then waits 1.5
 * s in autoLogin mode or 1 s otherwise and calls playExitAnimation, whose end listener dismisses
 * the dialog. The switch button, visible only in autoLogin mode, sets clicked and dismisses early.
 * The dismiss listener then passes clicked to OnWelcomeDismissListener.
 */
package com.ck.module.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ck.framework.util.JsonUtils;
import com.ck.framework.util.ResourceUtils;
import com.ck.framework.util.ScreenUtil;
import com.ck.framework.view.dialog.BaseDialog;
import com.ck.framework.view.dialog.SlideEnter.SlideTopEnter;
import com.ck.framework.view.dialog.SlideExit.SlideTopExit;
import com.ck.framework.view.dialog.animation.BaseAnimatorSet;
import com.ck.module.track.TrackManager;

public class AutoLoginDialog extends BaseDialog<AutoLoginDialog> {
    private View rootView;
    private ImageView logoView;
    private TextView messageView;
    private ImageView switchView;
    /**
     * Selects the longer wait and decides whether the switch button shows.
     */
    boolean autoLogin = false;
    /**
     * Set only by the switch button and passed to the listener on dismiss; it stays false when the
     * bar times out.
     */
    boolean clicked = false;
    OnWelcomeDismissListener listener;

    private String account;
    /**
     * Bound to the main looper, so the delayed exit runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private BaseAnimatorSet enterAnimator = new SlideTopEnter().duration(500);
    private BaseAnimatorSet exitAnimator = new SlideTopExit().duration(500);

    public AutoLoginDialog(Context context, boolean autoLogin, String account, OnWelcomeDismissListener listener) {
        super(context, true);
        this.autoLogin = autoLogin;
        this.account = account;
        this.listener = listener;
    }

    public void playExitAnimation() {
        exitAnimator.listener(new DismissOnAnimationEndListener(this))
                .playOn(rootView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        enterAnimator.listener(new AutoLoginAnimatorListener(this))
                .playOn(rootView);
    }

    @Override
    public View onCreateView() {
        rootView = LayoutInflater.from(mContext).inflate(ResourceUtils.getLayoutId("cksdk_user_welcome_layout", mContext), null);
        logoView = rootView.findViewById(ResourceUtils.getIdId("rsdk_user_wl_logo", mContext));
        messageView = rootView.findViewById(ResourceUtils.getIdId("rsdk_user_wl_user_msg", mContext));
        switchView = rootView.findViewById(ResourceUtils.getIdId("rsdk_user_wl_user_switch", mContext));
        getWindow().setGravity(Gravity.TOP);
        // Back and outside touches are disabled, so the dialog closes only through the exit
        // animation or the switch button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new AutoLoginDismissListener(this));
        return rootView;
    }

    @Override
    public void setUiBeforeShow() {
        // Bar width as a share of the screen width: 0.45 in landscape, 0.85 in portrait.
        float scale = ScreenUtil.isLandscape(mContext) ? 0.45F : 0.85F;
        widthScale(scale);
        switchView.setVisibility(autoLogin ? View.VISIBLE : View.GONE);
        // An account of exactly 11 digits is shown masked, with the phone icon; anything else is
        // shown in full with the person icon. A 10-digit number, for example, takes the else
        // branch.
        if (JsonUtils.isNumeric(account) && account.length() == 11) {
            messageView.setText(JsonUtils.maskPhone(account));
            logoView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_red_phone", mContext));
        } else {
            messageView.setText(account);
            logoView.setImageResource(ResourceUtils.getDrawableId("cksdk_user_red_people", mContext));
        }

        switchView.setOnClickListener(new AutoLoginClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        TrackManager.nodeLog(mContext, "autologin_new_index");
    }
}
