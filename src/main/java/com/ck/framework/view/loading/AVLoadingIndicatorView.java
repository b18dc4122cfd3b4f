/*
 * Loading indicator used in the page layouts: a ring of dots whose bright dot runs round while the
 * view is shown and attached.
 */
package com.ck.framework.view.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws eight dots on a circle and animates which one is brightest. A repeating ValueAnimator
 * moves head round the ring, and onDraw fades each dot by how far it trails head. show() makes the
 * view visible and starts the animator. Attaching to a window restarts the animator and detaching
 * cancels it, because start() only runs it while the view is attached.
 */
public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private int head;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /**
     * Makes the indicator visible and starts its animation.
     */
    public void show() {
        setVisibility(VISIBLE);
        start();
    }

    /**
     * Builds the animator once and reuses it. It starts only when it has not already started and
     * the view is attached, so a show() before attachment waits for onAttachedToWindow.
     */
    private void start() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, DOTS);
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofInt(0, DOTS) can yield 8 at the end of a cycle, so the modulo folds that
                    // back to dot 0.
                    head = (Integer) animation.getAnimatedValue() % DOTS;
                    invalidate();
                }
            });
        }
        if (!animator.isStarted() && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an animator that show() already created is restarted, so a view that was never
        // shown stays still.
        if (getVisibility() == VISIBLE && animator != null) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The dot radius is a fifth of the smaller half-size, and the ring is inset by that radius
        // so whole dots fit inside the view.
        float dot = Math.min(cx, cy) / 5f;
        float ring = Math.min(cx, cy) - dot;
        for (int i = 0; i < DOTS; i++) {
            // Angle 0 is at the top; x uses sin and y uses minus cos, so the dots run clockwise on
            // screen.
            double angle = 2 * Math.PI * i / DOTS;
            // The head dot is opaque and the ones behind it fade out.
            int age = (head - i + DOTS) % DOTS;
            // Example with 8 dots: head 3 and i 1 give age 2, so alpha is 255 - 510/8 = 255 - 63 =
            // 192. The head dot has age 0 and full alpha.
            paint.setAlpha(255 - age * 255 / DOTS);
            canvas.drawCircle(cx + (float) (ring * Math.sin(angle)), cy - (float) (ring * Math.cos(angle)), dot, paint);
        }
    }
}
