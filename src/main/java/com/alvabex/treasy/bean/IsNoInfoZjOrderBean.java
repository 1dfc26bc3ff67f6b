/*
 * Carries an order_no string and an int is_volunteer field, which reads 0 until setIs_volunteer is
 * called; the class is not Serializable.
 */
package com.alvabex.treasy.bean;

public class IsNoInfoZjOrderBean {

    private int is_volunteer;
    private String order_no;

    public int getIs_volunteer() {
        return is_volunteer;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setIs_volunteer(int is_volunteer) {
        this.is_volunteer = is_volunteer;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
