/*
 * A ResultCallback typed on LoginActionListener, adding selected, back and close notices, each
 * naming a page.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface PageSwitchListener extends ResultCallback<LoginActionListener> {

    void onPageSelected(String pageName);
    void onPageBack(String pageName);
    void onPageClose(String pageName);
}
