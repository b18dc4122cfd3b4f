/*
 * Carries a status code, message and detail as strings, plus an integer retry count. The code
 * stays a String, so no numeric comparison happens here.
 */
package com.ck.module.init.model;

public class StatusInfo {
    private String statusCode;
    private String statusMessage;
    private String statusDetail;
    /**
     * Defaults to 0 when setRetryCount is never called; any int is accepted, negative values
     * included.
     */
    private int retryCount;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public void setStatusDetail(String statusDetail) {
        this.statusDetail = statusDetail;
    }

    public int getRetryCount() {
        return retryCount;
    }

}
