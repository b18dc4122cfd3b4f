/*
 * ResultCallback typed on ReportListener, adding a page-changed notice that carries the page name.
 */
package com.ck.module.login.callback;

import com.ck.framework.listener.ResultCallback;

public interface PageListener extends ResultCallback<ReportListener> {

    void onPageChanged(String pageName);
}
