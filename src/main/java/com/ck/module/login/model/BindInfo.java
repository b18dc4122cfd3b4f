/*
 * Holds the mobile and id strings from u_info's bind_info object; UserProfile also keeps that
 * object as raw text in bindInfoJson.
 */
package com.ck.module.login.model;

public class BindInfo {

    private String mobile;
    private String id;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
