/*
 * Holds one row of any ranking list. Which id field is filled tells what kind of row it is. All
 * fields have getters only.
 */
package com.alvabex.treasy.bean;

/**
 * One ranking row. An item is a school when school_id is not empty (zgjyzx_id then holds the
 * school id as decimal text), a major when sp_code is not empty, else a career by id. The screens
 * call isEmpty() on description, school_id and sp_code, so the server must send them, "" if none.
 */
public class RankingBean {

    /**
     * Reads 0 when absent; it identifies only career rows.
     */
    private int id;
    private String name;
    private String description;
    private String school_id;
    /**
     * Integer.parseInt on this text throws when it is not a plain decimal number, for example
     * "12a".
     */
    private String zgjyzx_id;
    private String sp_code;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSp_code() {
        return sp_code;
    }

    public String getZgjyzx_id() {
        return zgjyzx_id;
    }
}
