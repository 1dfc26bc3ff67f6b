/*
 * Holds one article record: a title, its body as an HTML string and a browse count, all set and
 * read through plain accessors with no checks or conversion.
 */
package com.alvabex.treasy.bean;

public class SchoolsCyclopediaBean {

    private String article_html;
    /**
     * An int cannot be null, so this reads as 0 until setBrowse_num is called.
     */
    private int browse_num;
    private String title;

    public String getArticle_html() {
        return article_html;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public String getTitle() {
        return title;
    }

    public void setArticle_html(String article_html) {
        this.article_html = article_html;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
