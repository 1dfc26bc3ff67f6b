/*
 * Holds one offer as read from the server. All fields are text except type_a and defaule_s, which
 * read 0 when absent. A missing type_a therefore lands in the top list, and a missing defaule_s
 * reads as not selected. defaule_s is the only field with a setter, since it is the one the screen
 * changes after parsing.
 */
package com.alvabex.treasy.bean;

/**
 * One expert offer. type_a 2 puts the item in the bottom list, any other value in the top one.
 * defaule_s 1 marks the item as selected; the screen flips it with setDefaule_s.
 */
public class ExoInfoBean {

    private int type_a;
    private int defaule_s;
    private String title;
    private String name;
    private String img;
    private String price;
    private String desc;
    private String rank;
    private String server_num;

    public int getDefaule_s() {
        return defaule_s;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRank() {
        return rank;
    }

    public String getServer_num() {
        return server_num;
    }

    public String getTitle() {
        return title;
    }

    public int getType_a() {
        return type_a;
    }

    public void setDefaule_s(int defaule_s) {
        this.defaule_s = defaule_s;
    }
}
