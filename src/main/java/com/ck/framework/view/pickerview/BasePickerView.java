/*
 * Shared part of the option and time pickers: a panel at the bottom of a dimmed overlay, made of
 * the owner's header layout (filled by its CustomListener) above a row of wheels. show() puts the
 * overlay into the decor view, or into a dialog when the builder asked for one; a touch on the
 * dimmed part dismisses it when outside cancel is on.
 */
package com.ck.framework.view.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.ck.framework.view.pickerview.listener.CustomListener;

abstract class BasePickerView {
    /**
     * Rows a wheel shows at once.
     */
    private static final int VISIBLE_ROWS = 3;

    protected final Context context;
    protected final FrameLayout rootView;
    private final LinearLayout wheelsLayout;
    private final ViewGroup decorView;
    private final boolean isDialog;
    private final float lineSpacingMultiplier;
    private Dialog dialog;

    BasePickerView(Context context, ViewGroup decorView, boolean isDialog, int layoutRes,
                   CustomListener customListener, boolean outSideCancelable, float lineSpacingMultiplier) {
        this.context = context;
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        this.isDialog = isDialog;
        this.lineSpacingMultiplier = lineSpacingMultiplier;

        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        if (outSideCancelable) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable panel keeps its own touches from reaching the overlay's cancel listener.
        panel.setClickable(true);
        rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (layoutRes != 0) {
            View header = LayoutInflater.from(context).inflate(layoutRes, panel, false);
            panel.addView(header);
            if (customListener != null) {
                customListener.customLayout(header);
            }
        }
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds one wheel. A wheel spreads its rows over its height, so the height sets the spacing:
     * each row takes lineSpacingMultiplier times the text height.
     */
    final NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        float textHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        int height = (int) (VISIBLE_ROWS * textHeight * Math.max(1f, lineSpacingMultiplier));
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, height, 1));
        return wheel;
    }

    /**
     * Sets the wheel's rows to the given texts, keeping its value within them.
     */
    static void setRows(NumberPicker wheel, String[] rows, boolean cyclic) {
        if (rows.length == 0) {
            rows = new String[]{""};
        }
        int value = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(rows.length - 1);
        wheel.setDisplayedValues(rows);
        wheel.setValue(Math.min(value, rows.length - 1));
        wheel.setWrapSelectorWheel(cyclic);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (isDialog) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.show();
        } else {
            decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }
}
