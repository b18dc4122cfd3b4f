/*
 * Mutable coupon holding a code and an expiry, both as strings.
 */
package com.ck.module.account.model;

public class Coupon {
    public String code;
    public String expiry;
}
