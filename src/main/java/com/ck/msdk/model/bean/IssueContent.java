/*
 * The text a player submitted from the customer-service page, handed to the game's
 * RSServiceIssueCallback.
 */
package com.ck.msdk.model.bean;

public class IssueContent {
    private String content;

    public String getContent() {
        return content;
    }

    public IssueContent setContent(String content) {
        this.content = content;
        return this;
    }
}
