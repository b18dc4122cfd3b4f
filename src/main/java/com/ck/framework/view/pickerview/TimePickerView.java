/*
 * Date and time picker. setType chooses which of the year, month, day, hour, minute and second
 * wheels show; a hidden one keeps the value of the date given to setDate. returnData() hands the
 * chosen moment, kept within setRangDate's bounds, to the OnTimeSelectListener given to the
 * Builder.
 */
package com.ck.framework.view.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ck.framework.view.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds six wheels for year, month, day, hour, minute and second, and hides the ones that the
 * Builder's type turns off. The starting date is copied and clamped into the range, each wheel is
 * set from it, and the day wheel's upper bound follows the chosen year and month. returnData
 * copies the stored date, overwrites its six fields from the wheels, clamps the result to the
 * range and hands it to the listener. Hidden wheels keep their starting values, so those fields
 * come from the starting date.
 */
public class TimePickerView extends BasePickerView {
    /**
     * Calendar fields of the six wheels, in setType order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    /**
     * The starting moment, already clamped to the range. returnData works on a copy of it, so
     * fields the wheels never set, such as milliseconds and time zone, come from here.
     */
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    /**
     * Indexed like FIELDS: 0 is year, 1 month, 2 day, 3 hour, 4 minute and 5 second.
     */
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.decorView, builder.isDialog, builder.layoutRes, builder.customListener,
                builder.outSideCancelable, builder.lineSpacingMultiplier);
        listener = builder.listener;
        startDate = builder.startDate;
        endDate = builder.endDate;
        // The Builder's calendar is cloned, so later changes to it do not move this picker.
        // Without one, the current time is used.
        date = clamp(builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance());
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = addWheel();
            // A hidden wheel still feeds returnData with the value it was given in the loop below.
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            // Each formatter appends its own label; for example, value 5 with label "min" shows
            // "5min".
            final String label = builder.labels[i];
            wheels[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
        }
        // The year wheel spans the range's years, or 1900 to 2100 when no bound is set. Months and
        // days start at 1, while hour, minute and second keep NumberPicker's default minimum of 0.
        wheels[0].setMinValue(startDate != null ? startDate.get(Calendar.YEAR) : 1900);
        wheels[0].setMaxValue(endDate != null ? endDate.get(Calendar.YEAR) : 2100);
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[2].setMinValue(1);
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
        for (int i = 0; i < FIELDS.length; i++) {
            // Calendar counts months from 0, the month wheel from 1.
            int value = date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            // The day wheel's bounds come from the year and month set in earlier passes. They must
            // be in place before the day value is set, because NumberPicker keeps a value within
            // its bounds.
            if (i == 2) {
                updateDayRange();
            }
            wheels[i].setValue(value);
        }
        // A change of year or month recomputes the day wheel's maximum. For example, moving to
        // February 2023 lowers it to 28, and a selected 31 is pulled down to 28.
        wheels[0].setOnValueChangedListener(dayRange);
        wheels[1].setOnValueChangedListener(dayRange);
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // clear() zeroes the other fields, and day 1 keeps the date valid whatever day is
        // selected. The wheel's months 1 to 12 become Calendar's 0 to 11.
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        // getActualMaximum gives the month's length, for example 29 for February 2024.
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Returns a copy of the bound when the calendar lies outside it, and otherwise the same
     * object. A null bound leaves that side open.
     */
    private Calendar clamp(Calendar calendar) {
        if (startDate != null && calendar.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (endDate != null && calendar.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return calendar;
    }

    public void returnData() {
        if (listener == null) {
            return;
        }
        // Works on a copy so the stored date stays as the base for later calls.
        Calendar picked = (Calendar) date.clone();
        picked.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        // Clamping keeps the reported time inside the range even when the wheels pick, for
        // example, an earlier minute on the start day.
        listener.onTimeSelect(clamp(picked).getTime(), rootView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private ViewGroup decorView;
        private boolean isDialog;
        private int layoutRes;
        private CustomListener customListener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        /**
         * By default all six wheels are shown, with no labels.
         */
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean outSideCancelable = true;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnTimeSelectListener listener) {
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

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * Shows the year, month, day, hour, minute and second wheels whose entry is true.
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * Units written after the year, month, day, hour, minute and second values.
         */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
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

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
