/*
 * Mutable holder for the account nickname and avatar, both as strings.
 */
package com.ck.module.account.model;

public class Coupon {
    public String nickname;
    public String avatar;
}
