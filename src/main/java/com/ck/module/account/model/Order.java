/*
 * Mutable holder for one menu entry read by MenuConfig; the sort order is an int, the rest are strings.
 */
package com.ck.module.account.model;

public class Order {
    public String imageUrl;
    public String title;
    public String showName;
    public String location;
    public String extIcon;
    public String extActiveIcon;
    public int order;
}
