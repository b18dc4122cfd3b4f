/*
 * Holds the one MittApi of the process: getHelper is used to set the OAID library up,
 * getMittApi to ask it for the OAID.
 */
package com.evnovik.core.util;

import com.evnovik.core.msa.MittApi;

public class OaidManager {

    private static final OaidManager instance = new OaidManager();

    private final MittApi mittApi = new MittApi();

    public static OaidManager getInstance() {
        return instance;
    }

    public MittApi getHelper() {
        return mittApi;
    }

    public MittApi getMittApi() {
        return mittApi;
    }
}
