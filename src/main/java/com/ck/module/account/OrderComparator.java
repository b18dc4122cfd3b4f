package com.ck.module.account;

import com.ck.module.account.model.Order;

import java.util.Comparator;

/**
 * Ranks items with a higher order value first, so a sort gives descending order.
 */
class OrderComparator implements Comparator<Order> {
    OrderComparator() {
    }

    @Override
    public int compare(Order a, Order b) {
        return a.order > b.order ? -1 : (a.order < b.order ? 1 : 0);
    }
}
