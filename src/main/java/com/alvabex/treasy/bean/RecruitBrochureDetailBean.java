/*
 * Holds the two text fields of a brochure's detail answer; both stay null when the server omits
 * them.
 */
package com.alvabex.treasy.bean;

/**
 * The detail of one brochure (v1/news): its title and its text, shown by ArticleDetailActivity.
 */
public class RecruitBrochureDetailBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
