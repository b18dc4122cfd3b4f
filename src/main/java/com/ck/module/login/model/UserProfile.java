/*
 * Holds the user data decrypted from u_info: ids and names, registration type, the bind and
 * id-card sub-objects, the mpwd value and the is_reg flag. LoginResult.parse fills it and attaches
 * it to the result only after the whole u_info block has been read.
 */
package com.ck.module.login.model;

public class UserProfile {

    private String uid;
    private String openid;
    private String vname;
    private String uname;
    private String regType;
    private BindInfo bindInfo;
    /**
     * Raw bind_info text kept next to the parsed bindInfo; both come from the same key of u_info.
     */
    private String bindInfoJson;
    private IdCardInfo idCard;
    /**
     * Set from the mpwd key of u_info.
     */
    private String password;
    /**
     * Read through getBooleanOrFalse into a primitive, so it cannot be null.
     */
    private boolean reg;


    public String getBindInfoJson() {
        return bindInfoJson;
    }

    public void setBindInfoJson(String bindInfoJson) {
        this.bindInfoJson = bindInfoJson;
    }

    public void setReg(boolean reg) {
        this.reg = reg;
    }

    public void setBindInfo(BindInfo bindInfo) {
        this.bindInfo = bindInfo;
    }

    public void setIdCard(IdCardInfo idCard) {
        this.idCard = idCard;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }


    public BindInfo getBindInfo() {
        return bindInfo;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getRegType() {
        return regType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public IdCardInfo getIdCard() {
        return idCard;
    }

    public String getPassword() {
        return password;
    }

    public boolean isReg() {
        return reg;
    }
}
