/*
 * Orders UserInfo records so the account with more logins sorts first and, on equal counts, the
 * one with the later lastLoginTime; compare casts both arguments to UserInfo and delegates to
 * compareByLoginTime.
 */
package com.ck.module.account2;

import com.ck.module.login.model.UserInfo;

import java.util.Comparator;

// 登录次数多的在前，次数相同时最近登录的在前
class AccountComparator implements Comparator {
    public int compareByLoginTime(UserInfo lhs, UserInfo rhs) {
        int fallback;
        // Returning 1 when rhs has more logins puts rhs first, giving descending order; for
        // example lhs with 3 logins and rhs with 5 gives 1.
        if (rhs.getLoginTimes() > lhs.getLoginTimes()) {
            fallback = 1;
        } else if (rhs.getLoginTimes() == lhs.getLoginTimes()) {
            if (rhs.getLastLoginTime() > lhs.getLastLoginTime()) {
                fallback = 1;
            } else if (rhs.getLastLoginTime().equals(lhs.getLastLoginTime())) {
                fallback = 0;
            } else {
                fallback = -1;
            }
        } else {
            fallback = -1;
        }
        return fallback;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByLoginTime((UserInfo) lhs, (UserInfo) rhs);
    }
}
