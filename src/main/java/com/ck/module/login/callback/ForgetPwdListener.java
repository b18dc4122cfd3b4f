/*
 * An ActionCallback adding a step notice and a back notice that names a page.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface ForgetPwdListener extends ActionCallback {

    void onForgetStep(String step);
    void onForgetBack(String pageName);
}
