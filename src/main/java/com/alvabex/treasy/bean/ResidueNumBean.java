/*
 * Carries one count from the server, so a missing key reads as no analyses left.
 */
package com.alvabex.treasy.bean;

/**
 * times is the count of analyses left; it reads 0 when unset.
 */
public class ResidueNumBean {

    private int times;

    public int getTimes() {
        return times;
    }
}
