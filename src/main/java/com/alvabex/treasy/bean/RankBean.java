/*
 * Holds two ints, min and weici, and a pici string, each with a plain getter and setter; the ints
 * read 0 and pici reads null until set.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

public class RankBean implements Serializable {

    private int min;
    private int weici;
    private String pici;

    public int getMin() {
        return min;
    }

    public String getPici() {
        return pici;
    }

    public int getWeici() {
        return weici;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setPici(String pici) {
        this.pici = pici;
    }

    public void setWeici(int weici) {
        this.weici = weici;
    }
}
