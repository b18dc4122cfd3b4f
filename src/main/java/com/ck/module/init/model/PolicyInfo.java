/*
 * Describes a policy document through title, URL, version, date and content strings. Version and
 * date are kept as raw text, so comparing two versions or ordering by date is left to the reader.
 * Setters accept any string, null included, without checks.
 */
package com.ck.module.init.model;

public class PolicyInfo {
    private String policyTitle;
    private String policyUrl;
    private String policyVersion;
    private String policyDate;
    private String policyContent;

    public String getPolicyTitle() {
        return policyTitle;
    }

    public void setPolicyTitle(String policyTitle) {
        this.policyTitle = policyTitle;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public String getPolicyVersion() {
        return policyVersion;
    }

    public void setPolicyVersion(String policyVersion) {
        this.policyVersion = policyVersion;
    }

    public String getPolicyDate() {
        return policyDate;
    }

    public void setPolicyDate(String policyDate) {
        this.policyDate = policyDate;
    }

    public String getPolicyContent() {
        return policyContent;
    }

    public void setPolicyContent(String policyContent) {
        this.policyContent = policyContent;
    }
}
