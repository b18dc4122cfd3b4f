/*
 * Shows text in one shared Toast that is created on the first call, with that call's Context and
 * duration, and reused afterwards. A new message therefore replaces the current one instead of
 * queuing behind it. Every call positions the Toast with the stored gravity and offsets.
 */
package com.ck.framework.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具类。
 */
public class ToastUtils {

    private static int gravity = Gravity.CENTER;
    private static int xOffset = 0;
    private static int yOffset = 0;

    private static Toast toast;

    private ToastUtils() {
        // Throwing here also blocks instantiation through reflection, not only through normal
        // construction.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showShort(Context context, CharSequence text) {
        if (context == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            toast.setText(text);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }


    public static void showWithDuration(Context context, CharSequence text,int duration) {
        if (context == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(context, null, duration);
            toast.setText(text);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        int bottomMargin = 64;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts 64 dp to pixels and rounds by adding 0.5 before truncating: at density 3.0 this
        // gives 192.5, so the y offset is 192 pixels.
        float paddingPX = bottomMargin * dm.density;
        toast.setGravity(gravity, xOffset, (int) (paddingPX + 0.5));
        toast.show();
    }

    public static void showLong(Context context, CharSequence text) {
        if (context == null) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
            toast.setText(text);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

}
