/*
 * Mutable identity record with ID number, real name, age, id_confirm state and a Config reference.
 */
package com.ck.module.account.model;

public class Item {
    public String idNumber;
    public String realName;
    public String age;
    public String idConfirm;
    public Config detail;
}
