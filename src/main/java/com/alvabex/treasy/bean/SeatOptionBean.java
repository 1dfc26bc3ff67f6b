/*
 * Holds three string lists, km, level and year, each replaced as a whole through its setter; each
 * stays null until set, and its getter returns the stored list itself.
 */
package com.alvabex.treasy.bean;

import java.util.List;

public class SeatOptionBean {

    private List<String> km;
    private List<String> level;
    private List<String> year;

    public List<String> getKm() {
        return km;
    }

    public List<String> getLevel() {
        return level;
    }

    public List<String> getYear() {
        return year;
    }

    public void setKm(List<String> km) {
        this.km = km;
    }

    public void setLevel(List<String> level) {
        this.level = level;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }
}
