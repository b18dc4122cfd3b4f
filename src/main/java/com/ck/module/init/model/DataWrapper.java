/*
 * Wraps one StatusInfo reference, which stays null until setStatusInfo is called.
 */
package com.ck.module.init.model;

public class DataWrapper {
    private StatusInfo statusInfo;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(StatusInfo statusInfo) {
        this.statusInfo = statusInfo;
    }
}
