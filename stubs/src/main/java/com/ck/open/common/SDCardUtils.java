/*
 * Stand-in for the storage helpers of the utility bundle under com.ck.open.common: the root of the
 * shared external storage.
 */
package com.ck.open.common;

import android.os.Environment;

import java.io.File;

public final class SDCardUtils {

    private SDCardUtils() {
    }

    /** The external storage root ending with a separator, or null when it is not mounted. */
    public static String getSDCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }
}
