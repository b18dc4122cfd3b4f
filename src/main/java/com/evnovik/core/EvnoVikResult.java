/*
 * Called once a step that may have to wait, such as the OAID lookup, is done.
 */
package com.evnovik.core;

public interface EvnoVikResult {

    void onResult();
}
