/*
 * Holds the ID number and real name from zxb_id_info as mutable static fields, shared process-wide.
 */
package com.ck.module.account.model;

public class Config {

    public static String idNumber;
    public static String realName;
}
