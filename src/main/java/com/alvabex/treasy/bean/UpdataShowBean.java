/*
 * Holds three up_ strings, an int type and an update_time string, set and read with no validation
 * or conversion.
 */
package com.alvabex.treasy.bean;

public class UpdataShowBean {

    private String up_zy;
    private String up_zs;
    private String up_yx;
    /**
     * An int, so it reads as 0 when unset, and 0 cannot mark 'no type' apart from an explicit 0.
     */
    private int type;
    /**
     * Kept as text; comparing two times as strings only orders them correctly when both use the
     * same fixed-width format.
     */
    private String update_time;


    public String getUp_zy() {
        return up_zy;
    }

    public String getUp_zs() {
        return up_zs;
    }

    public String getUp_yx() {
        return up_yx;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUp_zy(String up_zy) {
        this.up_zy = up_zy;
    }

    public void setUp_zs(String up_zs) {
        this.up_zs = up_zs;
    }

    public void setUp_yx(String up_yx) {
        this.up_yx = up_yx;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
