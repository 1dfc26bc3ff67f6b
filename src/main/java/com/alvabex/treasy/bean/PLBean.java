/*
 * Holds the icon, title and text of one review card. They are set once in the constructor and only
 * read afterwards, as there are no setters.
 */
package com.alvabex.treasy.bean;

/**
 * One user review, built in code rather than parsed. iconId is a drawable resource id.
 */
public class PLBean {

    private int iconId;
    private String title;
    private String content;

    /**
     * Stores the three values as given, without checks; a null title or content is kept.
     */
    public PLBean(int iconId, String title, String content) {
        this.iconId = iconId;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }
}
