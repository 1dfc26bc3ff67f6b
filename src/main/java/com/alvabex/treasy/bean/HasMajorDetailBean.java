/*
 * Carries one flag from the server, so a missing key reads as no detail page.
 */
package com.alvabex.treasy.bean;

/**
 * isset is 1 when the major has a detail page; it reads 0 when unset.
 */
public class HasMajorDetailBean {

    private int isset;

    public int getIsset() {
        return isset;
    }
}
