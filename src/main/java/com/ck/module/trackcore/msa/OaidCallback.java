/*
 * Receives the OAID once the provider has read it; the value may be null or empty.
 */
package com.ck.module.trackcore.msa;

public interface OaidCallback {

    void onOaidGot(String oaid);
}
