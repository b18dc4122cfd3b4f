/*
 * Thin wrappers over the system Vibrator service; each call needs the VIBRATE permission in the
 * manifest.
 */
package com.ck.framework.util;

import android.content.Context;
import android.os.Vibrator;

public final class VibratorUtil {
	
    /**
     * <p>
     * 按指定毫秒数震动
     */
    public static void vibrate2(final Context context, long second) {
        // The value goes straight to Vibrator.vibrate(long), so it is a duration in milliseconds
        // despite the parameter's name.
        final Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(second);
    }
    
    /**
     * <p>
     * 按 secondArray 给出的节奏震动，number 为重复开始的下标，-1 为不重复
     */
    public static void vibratePattern(final Context context, long[] secondArray, int number) {
        final Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(secondArray, number);
    }
    
    /**
     * <p>
     * 取消震动服务
     */
    public static void cancelVibration(Context context) {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }
}
