/*
 * Serializable holder for a name, an id and a cat1 string, read and written through accessors with
 * no checks.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

public class SearchProfessionBean implements Serializable {
    private String cat1;
    private String name;
    /**
     * Reads as 0 when no id has been set, the same as an explicit 0.
     */
    private int id;

    public String getCat1() {
        return cat1;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public void setCat1(String cat1) {
        this.cat1 = cat1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

}
