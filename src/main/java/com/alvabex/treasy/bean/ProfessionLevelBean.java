/*
 * Gives a two-level list: a named category and the professions in it, each with an id and a name.
 * It is read-only after parsing.
 */
package com.alvabex.treasy.bean;

import java.util.List;

/**
 * A profession category with the professions under it. data stays null when the key is missing.
 */
public class ProfessionLevelBean {

    private String name;
    /**
     * Callers must check for null before iterating over it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    /**
     * id is an int that reads 0 when unset.
     */
    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
