/*
 * Stores one saved login entry: account, name, password, a visitor flag, login count, last login
 * time and uid. Account and name are lower-cased when written and again when read.
 */
package com.ck.module.login.model;

import android.text.TextUtils;

public class UserInfo {

    private String account;

    private String name;

    private boolean visitor;

    private String pwd;

    /**
     * A boxed Long starting at 0L; setLastLoginTime accepts null, and the getter then returns
     * null.
     */
    private Long lastLoginTime = 0L;

    private int loginTimes = 0;

    private String uid = "";

    public UserInfo() {
    }

    /**
     * Returns null when no non-empty account has ever been set.
     */
    public String getAccount() {
        if (!TextUtils.isEmpty(account))
            return account.toLowerCase();
        return account;
    }

    public void setLoginTimes(int loginTimes) {
        this.loginTimes = loginTimes;
    }

    public void setLastLoginTime(Long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setAccount(String account) {
        // Empty or null input is ignored and the old value stays: setAccount("Bob") then
        // setAccount("") leaves bob.
        if (!TextUtils.isEmpty(account))
            this.account = account.toLowerCase();
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }

    public String getName() {
        if (!TextUtils.isEmpty(name))
            return name.toLowerCase();
        return name;
    }

    public void setName(String name) {
        // Same rule as setAccount: a non-empty name is stored lower-cased, and an empty or null
        // one is dropped.
        if (!TextUtils.isEmpty(name))
            this.name = name.toLowerCase();
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLoginTimes() {
        return loginTimes;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "UserInfo{, pwd='" + pwd + '\'' +
                ", lastLoginTime=" + lastLoginTime +
                ", loginTimes=" + loginTimes +
                ", uid='" + uid + '\'' +
                '}';
    }
}
