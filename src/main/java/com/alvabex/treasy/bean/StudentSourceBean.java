/*
 * Pairs a province name with a Float total.
 */
package com.alvabex.treasy.bean;

public class StudentSourceBean {
    private String province;
    /**
     * A boxed Float, so it may be null; unboxing a null into a float, for example in arithmetic,
     * throws NullPointerException.
     */
    private Float total_num;

    public String getProvince() {
        return province;
    }

    public Float getTotal_num() {
        return total_num;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTotal_num(Float total_num) {
        this.total_num = total_num;
    }
}
