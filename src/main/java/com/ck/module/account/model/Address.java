/*
 * Mutable profile record: sex code, birthday, and birth country, province and city, all as strings.
 */
package com.ck.module.account.model;

public class Address {
    public String sex;
    public String birthday;
    public String country;
    public String province;
    public String city;
}
