/*
 * Carries a title, a description and an int is_show flag with plain accessors; it has no logic,
 * and an unset is_show reads 0.
 */
package com.alvabex.treasy.bean;

public class VAnalysisBean {
    private String title;
    private String desc;
    private int is_show;

    public String getDesc() {
        return desc;
    }

    public int getIs_show() {
        return is_show;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
