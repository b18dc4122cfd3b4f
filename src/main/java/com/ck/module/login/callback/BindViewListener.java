/*
 * A ResultCallback typed on BindResultListener, adding a step notice and a back notice that names
 * a page.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface BindViewListener extends ResultCallback<BindResultListener> {

    void onBindStep(String step);
    void onBindBack(String pageName);
}
