/*
 * Holds game order and role details as plain strings, like the payment bean but with no prepare id
 * and no copy or toString helpers. Every field starts as "0", so a getter returns null only if a
 * setter stored null.
 */
package com.ck.sdk.payinfo;

public class GameInfoBean {

    /**
     * Because of the "0" defaults, a bean that only had setRoleId("r1") called still returns "0"
     * for money, server id and every other field, never null.
     */
    private String money = "0";
    private String orderNo = "0";
    private String orderName = "0";
    private String orderExt = "0";
    private String roleId = "0";
    private String roleName = "0";
    private String roleLevel = "0";
    private String serverId = "0";
    private String serverName = "0";

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String order_no) {
        this.orderNo = order_no;
    }


    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String order_name) {
        this.orderName = order_name;
    }

    public String getOrderExt() {
        return orderExt;
    }

    public void setOrderExt(String order_ext) {
        this.orderExt = order_ext;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String role_id) {
        this.roleId = role_id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String role_name) {
        this.roleName = role_name;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String role_level) {
        this.roleLevel = role_level;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String server_id) {
        this.serverId = server_id;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String server_name) {
        this.serverName = server_name;
    }
}
