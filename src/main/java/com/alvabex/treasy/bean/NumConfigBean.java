/*
 * Describes one package by name, price and corner text. It has getters only, so the values stay as
 * the server sent them.
 */
package com.alvabex.treasy.bean;

/**
 * One price package. All fields are text and stay null when absent; price is shown as is.
 */
public class NumConfigBean {

    private String name;
    private String price;
    private String corner_script;

    public String getCorner_script() {
        return corner_script;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
