/*
 * Holds three ints named baodi, wentuo and chongci with plain getters and setters; each reads 0
 * until set, and the class implements Serializable so it can be written whole.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

public class RecommendSchoolNumBean implements Serializable {

    private int baodi;
    private int wentuo;
    private int chongci;

    public int getBaodi() {
        return baodi;
    }

    public int getChongci() {
        return chongci;
    }

    public int getWentuo() {
        return wentuo;
    }

    public void setBaodi(int baodi) {
        this.baodi = baodi;
    }

    public void setChongci(int chongci) {
        this.chongci = chongci;
    }

    public void setWentuo(int wentuo) {
        this.wentuo = wentuo;
    }
}
