/*
 * Picker of one option, or of two linked ones where the second list depends on the first choice.
 * returnData() hands the wheels' indexes to the OnOptionsSelectListener given to the Builder.
 */
package com.ck.framework.view.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ck.framework.view.pickerview.listener.CustomListener;

import java.util.List;

/**
 * Shows one wheel of options, or two linked wheels where the second wheel's rows follow the first
 * wheel's selection. The Builder's settings are copied at construction. setPicker fills the
 * wheels; the first call that passes a second list also adds the second wheel and its link.
 * returnData reports the current indexes to the listener and always passes 0 as the third index.
 */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final boolean cyclic1;
    private final boolean cyclic2;
    /**
     * These are the indexes to select after setPicker; values outside the wheel's rows are clamped
     * to the nearest row.
     */
    private final int option1;
    private final int option2;
    private final NumberPicker wheel1;
    private NumberPicker wheel2;
    /**
     * Kept in a field so the link listener, which is set up only once, reads the lists from the
     * latest setPicker call.
     */
    private List<? extends List<?>> options2Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.decorView, builder.isDialog, builder.layoutRes, builder.customListener,
                builder.outSideCancelable, builder.lineSpacingMultiplier);
        listener = builder.listener;
        cyclic1 = builder.cyclic1;
        cyclic2 = builder.cyclic2;
        option1 = builder.option1;
        option2 = builder.option2;
        // Only the first wheel exists after construction; setPicker adds the second one when it is
        // first needed.
        wheel1 = addWheel();
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    /**
     * options2Items.get(i) holds the second-column choices for the first column's choice i.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options2Items = options2Items;
        setRows(wheel1, rows(options1Items), cyclic1);
        // Example: option1 7 with 5 rows selects row 4, and a negative option1 selects row 0.
        wheel1.setValue(Math.max(0, Math.min(option1, wheel1.getMaxValue())));
        if (options2Items != null) {
            // The second wheel and its listener are created once; later calls with a second list
            // reuse them.
            if (wheel2 == null) {
                wheel2 = addWheel();
                wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // Moving the first wheel replaces the second wheel's rows with the sublist
                        // at the new index. setRows keeps the second wheel's index if it still
                        // fits, otherwise it moves to the last row.
                        setRows(wheel2, rows(OptionsPickerView.this.options2Items.get(newVal)), cyclic2);
                    }
                });
            }
            // The second wheel's rows follow whichever row the first wheel now shows, after the
            // clamp above.
            setRows(wheel2, rows(options2Items.get(wheel1.getValue())), cyclic2);
            wheel2.setValue(Math.max(0, Math.min(option2, wheel2.getMaxValue())));
        }
    }

    public void returnData() {
        if (listener != null) {
            // With only one wheel, the second index is reported as 0.
            listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, rootView);
        }
    }

    private static String[] rows(List<?> items) {
        // A null list gives no rows, which setRows turns into one blank row.
        String[] rows = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = String.valueOf(items.get(i));
        }
        return rows;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private ViewGroup decorView;
        private boolean isDialog;
        private int layoutRes;
        private CustomListener customListener;
        private boolean cyclic1;
        private boolean cyclic2;
        private int option1;
        private int option2;
        /**
         * By default a touch outside the panel dismisses the picker, and rows are spaced at 1.6
         * times the text height.
         */
        private boolean outSideCancelable = true;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /**
         * Whether each wheel wraps round; the third column is not used by the SDK.
         */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic1 = cyclic1;
            this.cyclic2 = cyclic2;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /**
         * Everything the picker uses is copied out of the Builder in the constructor, so later
         * Builder calls do not change a picker already built.
         */
        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
