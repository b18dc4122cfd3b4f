/*
 * Holds one payment order's details as strings: the amount, order number, name and extra data, the
 * role and server the order belongs to, and a prepare id. copyFrom overwrites all ten fields of
 * one bean from another through the setters. toString prints every field under snake_case labels
 * for logging. No field has a default, so an unset value reads and prints as null.
 */
package com.ck.sdk.payinfo;

public class PayInfoBean {

    private String money;
    private String orderNo;
    private String orderName;
    private String orderExt;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String prepareId;


    /**
     * Copies field by field from reserve into payInfoBean, so the target object keeps its identity
     * and anyone holding it sees the new values. Both arguments must be non-null, or the first
     * call throws a NullPointerException.
     */
    public static void copyFrom(PayInfoBean payInfoBean, PayInfoBean reserve) {
        payInfoBean.setMoney(reserve.getMoney());
        payInfoBean.setOrderNo(reserve.getOrderNo());
        payInfoBean.setOrderName(reserve.getOrderName());
        payInfoBean.setOrderExt(reserve.getOrderExt());
        payInfoBean.setRoleId(reserve.getRoleId());
        payInfoBean.setRoleLevel(reserve.getRoleLevel());
        payInfoBean.setRoleName(reserve.getRoleName());
        payInfoBean.setServerId(reserve.getServerId());
        payInfoBean.setServerName(reserve.getServerName());
        payInfoBean.setPrepareId(reserve.getPrepareId());
    }


    /**
     * money is kept as a string, so the bean does no parsing or range check on the amount.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money =money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String order_no) {
        this.orderNo = order_no;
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

    public String getPrepareId() {
        return prepareId;
    }

    public void setPrepareId(String prepareId) {
        this.prepareId = prepareId;
    }

    @Override
    public String toString() {
        // Labels use snake_case keys; for example, an order number "A1" prints as order_no='A1',
        // and a null field prints as 'null'.
        return "PayInfoBean{" +
                "money='" + money + '\'' +
                ", order_no='" + orderNo + '\'' +
                ", order_name='" + orderName + '\'' +
                ", order_ext='" + orderExt + '\'' +
                ", role_id='" + roleId + '\'' +
                ", role_name='" + roleName + '\'' +
                ", role_level='" + roleLevel + '\'' +
                ", server_id='" + serverId + '\'' +
                ", server_name='" + serverName + '\'' +
                ", prepare_id='" + prepareId + '\'' +
                '}';
    }
}
