/*
 * Holds a numeric spid with its spname string; spid reads as 0 and spname as null until they are
 * set.
 */
package com.alvabex.treasy.bean;

public class SpidBean {

    private int spid;
    private String spname;

    public int getSpid() {
        return spid;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }
}
