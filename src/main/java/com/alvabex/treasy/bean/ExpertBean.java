/*
 * Holds one plan as read from the server, with getters only. Every field except type is text and
 * stays null when absent.
 */
package com.alvabex.treasy.bean;

/**
 * One expert service plan. type is sent back as expert_id when paying. price holds digits only,
 * since the screen calls toInt() on it; old_price may carry other characters. advantages is a
 * comma-separated list.
 */
public class ExpertBean {

    /**
     * Reads 0 when the key is missing, so such a plan would send expert_id 0.
     */
    private int type;
    private String title;
    private String price;
    private String old_price;
    private String tag;
    private String content;
    private String advantages;

    public String getAdvantages() {
        return advantages;
    }

    public String getContent() {
        return content;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
