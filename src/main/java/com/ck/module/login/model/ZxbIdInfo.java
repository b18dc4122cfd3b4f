/*
 * Holds real_name and id_number, both read as strings from u_info's id_card.zxb_id_info object by
 * LoginResult.parse.
 */
package com.ck.module.login.model;

public class ZxbIdInfo {

    private String realName;
    private String idNumber;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
