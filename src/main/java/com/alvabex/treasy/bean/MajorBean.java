/*
 * Flat Serializable record of a sp_code, three spname strings, limit_year and degree, all stored
 * as strings with no checks.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

public class MajorBean  implements Serializable {

    /**
     * No serialVersionUID is declared, so renaming or retyping any field changes the one the JVM
     * derives, and copies serialized earlier no longer load.
     */
    private String sp_code;
    private String spname1;
    private String spname2;
    private String spname3;
    /**
     * Held as a String, so any numeric use needs parsing by the caller, and null means it was
     * never set.
     */
    private String limit_year;
    private String degree;

    public String getSp_code() {
        return sp_code;
    }

    public String getSpname1() {
        return spname1;
    }

    public String getSpname2() {
        return spname2;
    }

    public String getSpname3() {
        return spname3;
    }

    public String getLimit_year() {
        return limit_year;
    }

    public String getDegree() {
        return degree;
    }

    public void setSp_code(String sp_code) {
        this.sp_code = sp_code;
    }

    public void setSpname1(String spname1) {
        this.spname1 = spname1;
    }

    public void setSpname2(String spname2) {
        this.spname2 = spname2;
    }

    public void setSpname3(String spname3) {
        this.spname3 = spname3;
    }

    public void setLimit_year(String limit_year) {
        this.limit_year = limit_year;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }
}
