/*
 * Holds a tab's id and title. The id is what the item request for that tab sends.
 */
package com.alvabex.treasy.bean;

/**
 * One ranking tab. id is an int that reads 0 when unset.
 */
public class RankingNavBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
