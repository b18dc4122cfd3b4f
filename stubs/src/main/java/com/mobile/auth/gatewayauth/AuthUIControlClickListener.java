/*
 * Stands in for the number-auth SDK's AuthUIControlClickListener: taps on the controls of the
 * sign-in page, with a code naming the control and a JSON string of its state.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
