/*
 * Receives the submitted IssueContent once a feedback submission succeeds.
 */
package com.ck.framework.callback;

import com.ck.msdk.model.bean.IssueContent;

public interface RSServiceIssueCallback {
    /**
     * 反馈成功，返回提交的数据
     * IssueContent
     */
    void onSubmitSuccess(IssueContent issueContent);

}
