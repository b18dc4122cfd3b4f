/*
 * Stands in for the number-auth SDK's TokenResultListener: each answer is a JSON string that
 * model.TokenRet reads.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
