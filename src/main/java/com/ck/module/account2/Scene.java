/*
 * String constants naming the verification scenes that account requests can carry as their scene
 * value.
 */
package com.ck.module.account2;

public class Scene {

    // 注册
    public static final String REG = "reg";
    // 找回密码
    public static final String FIND_PWD = "findpwd";
    // 绑定
    public static final String BIND = "bind";
    // 换绑
    public static final String CHANGE_BIND = "change_bind";
    // 修改密码
    public static final String UP_PWD = "up_pwd";

}
