/*
 * Role event kinds, each carrying the string sent as its submit type. The field is mutable, and
 * each constant is one shared instance, so setSubmitType changes the value everywhere that
 * constant is used.
 */
package com.ck.module.trackcore;

public enum ChuKaiEventType {

    ROLE_CREATE("role_create"),
    ENTER_GAME("enter_game"),
    ROLE_LEVELUP("role_levelup"),
    ROLE_UPDATE("role_update"),
    ROLE_EXTRA("role_extra");

    private String eventType;

    ChuKaiEventType(String type) {
        this.eventType = type;
    }

    public String getSubmitType() {
        return eventType;
    }

    public void setSubmitType(String eventType) {
        this.eventType = eventType;
    }
}
