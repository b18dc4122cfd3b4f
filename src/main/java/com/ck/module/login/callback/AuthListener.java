/*
 * An ActionCallback adding a step notice and a back notice that names a page.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface AuthListener extends ActionCallback {

    void onAuthStep(String step);
    void onAuthBack(String pageName);
}
