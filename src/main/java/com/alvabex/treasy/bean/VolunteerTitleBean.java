/*
 * Holds a title, a volunteer slot number, a maximum and a selection flag. It has plain accessors
 * and two constructors, one empty and one that sets all four fields.
 */
package com.alvabex.treasy.bean;

public class VolunteerTitleBean {
    private String title;
    //志愿序号
    private int num;
    private boolean isSelect;
    private int maxNum;

    public VolunteerTitleBean(){
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The parameters come in the order title, num, maxNum, isSelect. num and maxNum are both ints,
     * so swapping them at a call site still compiles and stores each value in the other field.
     */
    public VolunteerTitleBean(String title, int num, int maxNum, boolean isSelect) {
        this.title = title;
        this.num = num;
        this.isSelect = isSelect;
        this.maxNum = maxNum;
    }
}
