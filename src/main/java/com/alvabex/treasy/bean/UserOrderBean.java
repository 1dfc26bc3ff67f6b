/*
 * Adds one candidate object on top of the inherited order fields; nothing here sets user, and
 * there is only a getter.
 */
package com.alvabex.treasy.bean;

/**
 * One row of the user's expert order list: the order fields of OrderDetailBean.OrderBean plus the
 * candidate. user is null while the candidate info is not filled in.
 */
public class UserOrderBean extends OrderDetailBean.OrderBean {

    private OrderDetailBean.UserBean user;

    public OrderDetailBean.UserBean getUser() {
        return user;
    }
}
