/*
 * Mutable binding record of the account centre: the bound mobile and ID number, the QQ and WeChat
 * union ids with their nicknames, and the union id and nickname of a third-party sign-in.
 */
package com.ck.module.account.model;

public class AccountInfo {
    public String mobile;
    public String idNumber;
    public String qqUnionId;
    public String qqName;
    public String wechatUnionId;
    public String wechatName;
    public String unionId;
    public String nickName;
}
