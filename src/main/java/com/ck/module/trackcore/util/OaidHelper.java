/*
 * Holds the one OaidProvider of the process.
 */
package com.ck.module.trackcore.util;

import com.ck.module.trackcore.msa.OaidProvider;

/**
 * The synchronized lazy getInstance makes every caller share one OaidProvider, which is created
 * with the helper and never replaced.
 */
public class OaidHelper {
    private static OaidHelper instance;
    private final OaidProvider oaidProvider = new OaidProvider();

    private OaidHelper() {
    }

    public static synchronized OaidHelper getInstance() {
        if (instance == null) {
            instance = new OaidHelper();
        }
        return instance;
    }

    public OaidProvider getOaidProvider() {
        return oaidProvider;
    }
}
