/*
 * Reads the device OAID. The OAID comes from the device maker's identifier service through the
 * MSA library, which this build does not bundle: initEntry has nothing to load, and getDeviceOAID
 * answers false (request not started), so callers take their "no OAID" path.
 */
package com.ck.module.trackcore.msa;

import android.content.Context;

public class OaidProvider {

    public void initEntry(Context context) {
    }

    /**
     * @return true when the request started and callback will get the OAID later
     */
    public boolean getDeviceOAID(Context context, OaidCallback callback) {
        return false;
    }
}
