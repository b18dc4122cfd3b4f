/*
 * The screen's size in pixels and its orientation and size class, from the Context's resources.
 */
package com.ck.framework.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Reads the screen's pixel size, orientation and size class from the given Context's resources, so
 * each answer follows that Context's current configuration.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet(Context context) {
        // Only the size bits of screenLayout are kept and compared in order, so both large and
        // xlarge screens count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
