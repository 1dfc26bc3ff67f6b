/*
 * Holds a brochure's id, title and optional link; whether url is null decides where a tap goes.
 */
package com.alvabex.treasy.bean;

/**
 * One brochure. A null url opens the article by sid in the app; otherwise url opens in a web
 * page. sid is an int that reads 0 when unset.
 */
public class RecruitBrochureBean {

    private int sid;
    private String title;
    private String url;

    public int getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
