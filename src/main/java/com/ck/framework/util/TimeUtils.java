/*
 * Keeps a clock aligned to server time and builds last-login text. setServerTime stores the gap
 * between server time and the monotonic boot clock, and getServerTime adds that gap back, so later
 * changes to the device clock do not affect the result. isToday and showLastLoginTime build on
 * getServerTime, and dates are formatted through per-thread SimpleDateFormat caches.
 */
package com.ck.framework.util;

import android.content.Context;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * 时间工具类。
 */
public class TimeUtils {

    /**
     * Each thread gets its own pattern-to-format map because SimpleDateFormat is not thread-safe,
     * so a format returned by getDateFormat must stay on the thread that got it.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> dateFormatCache = new DateFormatThreadLocal();

    private static long serverTimeOffset;

    private static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    /**
     * 获取服务器时间。
     * @return 服务器时间。
     */
    public static synchronized long getServerTime() {
        // A zero or negative offset, including the unset default, falls back to the device clock.
        // Example: setServerTime(1_000_000) at elapsedRealtime 400 stores 999_600, and at
        // elapsedRealtime 1_400 this returns 1_001_000.
        if (serverTimeOffset == 0 || serverTimeOffset < 0) {
            return System.currentTimeMillis();
        } else {
            return serverTimeOffset + SystemClock.elapsedRealtime();
        }
    }

    /**
     * 获取指定时间格式的{@link SimpleDateFormat}对象。
     * @param pattern 指定时间格式。
     * @return {@link SimpleDateFormat}。
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        Map<String, SimpleDateFormat> dateFormatMap = dateFormatCache.get();
        SimpleDateFormat dateFormat = dateFormatMap.get(pattern);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(pattern);
            dateFormatMap.put(pattern, dateFormat);
        }
        return dateFormat;
    }

    /**
     * 获取上次登录时间。
     * @param context Context对象。
     * @param lastLoginTime 最近一次登录时间。
     * @param listener 回调监听器。
     */
    public static void showLastLoginTime(Context context, long lastLoginTime, TextCallback listener) {
        if (listener == null) {
            return;
        }

        long passedTime = getServerTime() - lastLoginTime;
        String text;
        // The branches are tried in order; the first three also require lastLoginTime to fall on
        // today's UTC+8 day, and the 48-hour branch does not. Example: a login 90 minutes ago
        // today gives 5_400_000 ms, which fails the minute test and shows 5_400_000 / 3_600_000 =
        // 1 hour.
        if (passedTime < 60 * 1000 && isToday(lastLoginTime)) {
            int resId = ResourceUtils.getStringId("rsdk_user_last_login_time_justnow", context);
            text = context.getResources().getString(resId);
        } else if (passedTime < 60 * 60 * 1000 && isToday(lastLoginTime)) {
            int resId = ResourceUtils.getStringId("rsdk_user_last_login_time_min", context);
            String tempText = context.getResources().getString(resId);
            text = String.format(tempText, passedTime / 1000 / 60);
        } else if (passedTime < 24 * 60 * 60 * 1000 && isToday(lastLoginTime)) {
            int resId = ResourceUtils.getStringId("rsdk_user_last_login_time_hour", context);
            String tempText = context.getResources().getString(resId);
            text = String.format(tempText, passedTime / (1000 * 60 * 60));
        } else if (passedTime < 48 * 60 * 60 * 1000) {
            int resId = ResourceUtils.getStringId("rsdk_user_last_login_time_day", context);
            text = context.getResources().getString(resId);
        } else {
            int resId = ResourceUtils.getStringId("rsdk_user_last_login_time_date", context);
            String tempText = context.getResources().getString(resId);
            text = String.format(tempText, formatDate(lastLoginTime));
        }
        listener.onText(text);
    }

    public static synchronized void setServerTime(long serverTime) {
        serverTimeOffset = serverTime - SystemClock.elapsedRealtime();
    }

    public static String formatDate(long serverTime) {
        return getDateFormat("yyyy-MM-dd").format(new Date(serverTime));
    }

    // 按东八区计算当天零点
    private static long getDayStart(long time) {
        // Shifts the time to UTC+8 before taking the remainder. Example: 16:00 UTC is 57_600_000
        // ms into its UTC day; adding 28_800_000 makes a whole day, the remainder is 0, and 16:00
        // UTC itself is returned as UTC+8 midnight.
        long offset = (8 * 60 * 60 * 1000) + time;
        return time - (offset % MILLIS_PER_DAY);
    }

    private static long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        return todayStart;
    }

    public static boolean isToday(long time) {
        long today = getDayStart(getServerTime());
        return time >= today && time < today + MILLIS_PER_DAY;
    }

}
