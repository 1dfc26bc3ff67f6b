/*
 * Read-only holder of a notice's title and description; with no setters, the getters return only
 * what was set when the object was filled.
 */
package com.alvabex.treasy.bean;

/**
 * The recommendation notice. Both fields are text and stay null when absent.
 */
public class TjCopyBean {

    private String title;
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }
}
