/*
 * Runnable that wraps text submitted from the service page in an IssueContent and reports it to
 * the callback registered on SdkFacade.
 */
package com.ck.module.dialog;

import com.ck.msdk.model.bean.IssueContent;
import com.ck.sdk.SdkFacade;

class SubmitIssueTask implements Runnable {
    final ServiceWebBridge bridge;
    final String content;

    SubmitIssueTask(ServiceWebBridge bridge, String content) {
        this.bridge = bridge;
        this.content = content;
    }

    @Override
    public void run() {
        // When no callback is registered, the submission is silently dropped.
        if (SdkFacade.getInstance().getServiceIssueCallback() != null) {
            IssueContent issue = new IssueContent();
            issue.setContent(content);
            SdkFacade.getInstance().getServiceIssueCallback().onSubmitSuccess(issue);
        }
    }
}
