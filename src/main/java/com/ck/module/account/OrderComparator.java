package com.ck.module.account;

import com.ck.module.account.model.Order;

import java.util.Comparator;

/**
 * Ranks items with a higher count first, so a sort gives descending count order.
 */
class OrderComparator implements Comparator<Order> {
    OrderComparator() {
    }

    @Override
    public int compare(Order a, Order b) {
        return a.count > b.count ? -1 : (a.count < b.count ? 1 : 0);
    }
}
