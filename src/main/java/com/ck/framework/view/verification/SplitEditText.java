/*
 * Code input drawn as a row of boxes, one character in each. The number of boxes is the
 * android:maxLength of the layout (6 when it sets none). The listener hears every change and, once
 * all boxes are filled, the finished code.
 */
package com.ck.framework.view.verification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Draws the text as a row of boxed characters instead of EditText's normal line. The box count
 * comes from the layout's android:maxLength, or 6, and a length filter caps input at that count. A
 * text watcher reports each change to the listener, and also reports the finished text whenever
 * the length equals the box count. onDraw sizes square boxes to fit both width and height and
 * centres the row.
 */
public class SplitEditText extends EditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final int boxCount;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnInputListener onInputListener;

    public SplitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // maxLength is read from the android namespace, so maxLength="4" gives four boxes and a
        // four-character limit.
        boxCount = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        // This replaces the filters with a single length filter, so the text never exceeds
        // boxCount and every character has a box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(boxCount)});
        setCursorVisible(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onInputListener == null) {
                    return;
                }
                String text = s.toString();
                onInputListener.onInputChanged(text);
                // Fires on every change that leaves all boxes filled, right after onInputChanged
                // with the same text.
                if (text.length() == boxCount) {
                    onInputListener.onInputFinished(text);
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes and their characters replace the plain text line.
        float gap = 8 * getResources().getDisplayMetrics().density;
        // The side is the smaller of the height and each box's share of the width. With width 300,
        // gap 8 and 6 boxes the share is (300 - 40) / 6 ≈ 43.3, which is the side when the view is
        // taller than that.
        float side = Math.min(getHeight(), (getWidth() - gap * (boxCount - 1)) / boxCount);
        // Centres the row horizontally. With the numbers above, left is (300 - 260 - 40) / 2 = 0.
        float left = (getWidth() - side * boxCount - gap * (boxCount - 1)) / 2;
        float top = (getHeight() - side) / 2;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        boxPaint.setColor(getCurrentTextColor());
        CharSequence text = getText();
        for (int i = 0; i < boxCount; i++) {
            float x = left + i * (side + gap);
            box.set(x, top, x + side, top + side);
            canvas.drawRoundRect(box, side / 8, side / 8, boxPaint);
            if (i < text.length()) {
                // ascent is negative, so subtracting half of descent plus ascent puts the glyphs'
                // vertical middle on the box centre.
                float baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                // Boxes past the text length are drawn empty.
                canvas.drawText(text, i, i + 1, box.centerX(), baseline, textPaint);
            }
        }
    }
}
