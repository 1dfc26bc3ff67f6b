/*
 * Holds five int settings with a getter and setter each, and every value reads 0 until its setter
 * runs, so an unset value cannot be told from a stored 0. The class does not implement
 * Serializable, so ObjectOutputStream rejects it with NotSerializableException.
 */
package com.alvabex.treasy.bean;

public class OnlineCfgBean {

    private int vip_log_pay;
    private int log_pay;
    private int price_tag;
    private int top_price_tag;
    private int pay_type;

    public int getLog_pay() {
        return log_pay;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getPrice_tag() {
        return price_tag;
    }

    public int getTop_price_tag() {
        return top_price_tag;
    }

    public int getVip_log_pay() {
        return vip_log_pay;
    }

    public void setLog_pay(int log_pay) {
        this.log_pay = log_pay;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPrice_tag(int price_tag) {
        this.price_tag = price_tag;
    }

    public void setTop_price_tag(int top_price_tag) {
        this.top_price_tag = top_price_tag;
    }

    public void setVip_log_pay(int vip_log_pay) {
        this.vip_log_pay = vip_log_pay;
    }
}
