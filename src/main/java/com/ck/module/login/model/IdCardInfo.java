/*
 * Holds the id_card part of u_info: the nested ZxbIdInfo plus six int values, one of them age.
 * parse sets zxbIdInfo first, then age, force, id_confirm, limit_login, state and verify_type, and
 * each int starts at 0 until it is set.
 */
package com.ck.module.login.model;

public class IdCardInfo {

    /**
     * Filled from id_card.zxb_id_info, one level deeper than the int fields below.
     */
    private ZxbIdInfo zxbIdInfo;
    private int idConfirm;
    private int age;
    private int limitLogin;
    private int verifyType;
    private int state;
    private int force;

    public ZxbIdInfo getZxbIdInfo() {
        return zxbIdInfo;
    }

    public void setZxbIdInfo(ZxbIdInfo zxbIdInfo) {
        this.zxbIdInfo = zxbIdInfo;
    }
    
    public void setIdConfirm(int idConfirm) {
        this.idConfirm = idConfirm;
    }

    public int getIdConfirm() {
        return idConfirm;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public void setLimitLogin(int limitLogin) {
        this.limitLogin = limitLogin;
    }

    public int getLimitLogin() {
        return limitLogin;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public int getForce() {
        return force;
    }
}
