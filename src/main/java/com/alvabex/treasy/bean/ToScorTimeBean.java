/*
 * Holds a times string, an int end value and three more strings, zsjh_txt, text and bx, all set
 * and read through plain accessors with no checks.
 */
package com.alvabex.treasy.bean;

public class ToScorTimeBean {

    private String times;
    /**
     * The only numeric field; it reads as 0 when never set, the same as an explicit 0.
     */
    private int end;
    private String zsjh_txt;
    private String text;
    private String bx;

    public String getTimes() {
        return times;
    }

    public int getEnd() {
        return end;
    }

    public String getZsjh_txt() {
        return zsjh_txt;
    }

    public String getText() {
        return text;
    }

    public String getBx() {
        return bx;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setZsjh_txt(String zsjh_txt) {
        this.zsjh_txt = zsjh_txt;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setBx(String bx) {
        this.bx = bx;
    }
}
