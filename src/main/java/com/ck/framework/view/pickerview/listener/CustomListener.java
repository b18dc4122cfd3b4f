/*
 * Hands a picker's custom header view to its owner, which fills it and wires its buttons.
 */
package com.ck.framework.view.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
