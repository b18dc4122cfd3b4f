/*
 * Reports how initialization ended: success, or failure with a numeric code and a message.
 */
package com.ck.module.csjad.api;

public interface CkInitCallback {
    void success();

    void fail(int code, String msg);
}
