/*
 * Base of the SDK's dialogs. A subclass builds its content in onCreateView and fills it in
 * setUiBeforeShow, which runs each time the dialog reaches the screen. The fluent setters choose
 * the width as a share of the screen, the dim behind the dialog and the animations played on the
 * content when it shows and before it is dismissed. Dialogs built with a type (the web, pay,
 * service and float-menu pages) fill the whole screen instead.
 */
package com.ck.framework.view.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ck.framework.view.dialog.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    public Context mContext;
    /**
     * Non-null for the full-screen dialogs.
     */
    private String type;
    /**
     * Share of the screen width; 0 or less leaves the width to the window.
     */
    private float widthScale;
    private boolean dimEnabled;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private boolean dismissAnimRunning;
    private View contentView;

    public BaseDialog(Context context, boolean cancelable) {
        super(context);
        mContext = context;
        setCancelable(cancelable);
        // No dim unless dimEnabled(true) asks for it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public BaseDialog(Context context, boolean cancelable, String type) {
        this(context, cancelable);
        this.type = type;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView = onCreateView();
        setContentView(contentView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUiBeforeShow();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (type != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (widthScale > 0) {
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * widthScale);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
        if (dimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (showAnim != null) {
            showAnim.playOn(contentView);
        }
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return (T) this;
    }

    /**
     * With a dismiss animation the dialog stays on screen until the animation ends; a second call
     * while it runs is ignored.
     */
    @Override
    public void dismiss() {
        if (dismissAnim == null || contentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissAnimRunning) {
            return;
        }
        dismissAnimRunning = true;
        dismissAnim.listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dismissAnimRunning = false;
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // onAnimationEnd follows a cancel, and dismisses then.
            }
        }).playOn(contentView);
    }

    private void superDismiss() {
        super.dismiss();
    }
}
