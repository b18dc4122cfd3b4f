/*
 * Mutable postal address made of free-text string fields, with no validation.
 */
package com.ck.module.account.model;

public class Address {
    public String street;
    public String city;
    public String region;
    public String postcode;
    public String country;
}
