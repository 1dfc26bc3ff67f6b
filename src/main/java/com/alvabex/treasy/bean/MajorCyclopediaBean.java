/*
 * Holds a title, an HTML body as one string and an int browse_num that reads 0 until set.
 */
package com.alvabex.treasy.bean;

public class MajorCyclopediaBean {

    private String title;
    /**
     * Stored as raw markup; nothing here escapes or parses it.
     */
    private String article_html;
    private int browse_num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle_html() {
        return article_html;
    }

    public void setArticle_html(String article_html) {
        this.article_html = article_html;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }
}
