/*
 * Immutable pair of a display name and an optional id; the one-argument constructor leaves id
 * null, which is how an upper-level node differs from a leaf.
 */
package com.alvabex.treasy.bean;

/**
 * The content of one node of the major tree, built in code. Only leaf nodes get an id (the major
 * id as text); on the upper levels it stays null.
 */
public class TreeNodeBean {

    private String name;
    private String id;

    public TreeNodeBean(String name) {
        this.name = name;
    }

    public TreeNodeBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
