/*
 * The SDK's access to the device OAID, which phone makers serve through the MSA identifier
 * library. That library is not bundled in this build, so initEntry has nothing to load and
 * getDeviceOAID starts no lookup: it answers false and callers go on without an OAID.
 */
package com.evnovik.core.msa;

import android.content.Context;

public class MittApi {

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    public void initEntry(Context context) {
    }

    /**
     * @return true when a lookup started and callback will get the OAID later
     */
    public boolean getDeviceOAID(Context context, OaidCallback callback) {
        return false;
    }
}
