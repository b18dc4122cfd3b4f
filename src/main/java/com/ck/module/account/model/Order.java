/*
 * Mutable holder for an order line; price and currency are strings, and count is an int.
 */
package com.ck.module.account.model;

public class Order {
    public String imageUrl;
    public String title;
    public String subtitle;
    public String price;
    public String currency;
    public String status;
    public int count;
}
