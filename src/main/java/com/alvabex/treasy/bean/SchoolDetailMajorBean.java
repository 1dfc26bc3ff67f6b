/*
 * Holds one major row with a long id, an int major_id and mostly String descriptors, all behind
 * direct getters and setters with no checks. toString prints all ten fields in its own order, with
 * spname first and id near the end.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

/**
 * 专业详细
 */

public class SchoolDetailMajorBean implements Serializable {

    /**
     * id is a long while major_id is an int. Assigning id to an int needs an explicit cast, which
     * keeps only the low 32 bits.
     */
    private long id;
    private String spname;
    private String sg_name;
    private String sp_info;
    /**
     * min and min_section read 0 until set, the same as an explicit zero.
     */
    private int min;
    private String local_batch_name;
    private int min_section;
    private int major_id;
    /**
     * year is a String, so ordering years with compareTo matches numeric order only while all
     * values have the same number of digits.
     */
    private String year;
    private String kemu;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSpname() {
        return spname;
    }

    public void setSpname(String spname) {
        this.spname = spname;
    }

    public String getSg_name() {
        return sg_name;
    }

    public void setSg_name(String sg_name) {
        this.sg_name = sg_name;
    }

    public String getSp_info() {
        return sp_info;
    }

    public void setSp_info(String sp_info) {
        this.sp_info = sp_info;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getLocal_batch_name() {
        return local_batch_name;
    }

    public void setLocal_batch_name(String local_batch_name) {
        this.local_batch_name = local_batch_name;
    }

    public int getMin_section() {
        return min_section;
    }

    public void setMin_section(int min_section) {
        this.min_section = min_section;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getKemu() {
        return kemu;
    }

    public void setKemu(String kemu) {
        this.kemu = kemu;
    }

    @Override
    public String toString() {
        // The field labels are literal text, so renaming a field leaves its label unchanged unless
        // it is edited here too.
        return "SchoolDetailMajorBean{" +
                "spname='" + spname + '\'' +
                ", sg_name='" + sg_name + '\'' +
                ", sp_info='" + sp_info + '\'' +
                ", local_batch_name='" + local_batch_name + '\'' +
                ", kemu='" + kemu + '\'' +
                ", min=" + min +
                ", min_section=" + min_section +
                ", major_id=" + major_id +
                ", id=" + id +
                ", year='" + year + '\'' +
                '}';
    }
}
