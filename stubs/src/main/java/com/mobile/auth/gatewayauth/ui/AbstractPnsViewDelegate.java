/*
 * Stands in for the number-auth SDK's AbstractPnsViewDelegate: told when the layout registered
 * through AuthRegisterXmlConfig has been inflated for the sign-in page.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
