/*
 * An ActionCallback adding one report action that carries a type string and a data string.
 */
package com.ck.module.login.callback;

import com.ck.framework.callback2.ActionCallback;

public interface ReportListener extends ActionCallback {

    void onReportAction(String reportType, String reportData);
}
