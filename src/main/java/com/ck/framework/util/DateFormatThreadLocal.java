/*
 * Gives each thread a fresh empty HashMap on its first get, so the TimeUtils cache lookup never
 * sees null.
 */
package com.ck.framework.util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

class DateFormatThreadLocal extends ThreadLocal {

    protected Map<String, SimpleDateFormat> createFormatMap() {
        return new HashMap<String, SimpleDateFormat>();
    }

    @Override
    protected Object initialValue() {
        return createFormatMap();
    }

}
