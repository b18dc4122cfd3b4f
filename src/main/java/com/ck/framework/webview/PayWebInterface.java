/*
 * Calls the payment pages make on their bridge to report the outcome or hand over a payment.
 */
package com.ck.framework.webview;

public interface PayWebInterface {

    void paySuccess();

    void payFail();

    void payClose();

    void payWeixin(String data);

    void payUpomp(String data);
}
