/*
 * Mutable item record with code, name, description, icon and a Config reference.
 */
package com.ck.module.account.model;

public class Item {
    public String code;
    public String name;
    public String description;
    public String icon;
    public Config detail;
}
