/*
 * Posted by WebBridge.serviceIssueSubmit with non-empty data. It wraps the raw string in an
 * IssueContent and reports it through SdkFacade's service issue callback. If no callback is
 * registered, the data is dropped.
 */
package com.ck.module.menu;

import com.ck.msdk.model.bean.IssueContent;
import com.ck.sdk.SdkFacade;

class SubmitIssueRunnable implements Runnable {
    final WebBridge bridge;
    final String data;

    SubmitIssueRunnable(WebBridge bridge, String data) {
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        if (SdkFacade.getInstance().getServiceIssueCallback() != null) {
            IssueContent content = new IssueContent().setContent(data);
            SdkFacade.getInstance().getServiceIssueCallback().onSubmitSuccess(content);
        }
    }
}
