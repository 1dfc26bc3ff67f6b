/*
 * Pairs an icon with a label for one grid cell. The values are fixed at construction, since the
 * class has no setters.
 */
package com.alvabex.treasy.bean;

/**
 * One entry of the find-college grid, built in code rather than parsed. imgId is a drawable
 * resource id. type ("condition" or "sort") is kept but has no getter.
 */
public class FindSchoolTypeBean {

    private int imgId;
    private String name;
    private String type;

    public FindSchoolTypeBean(int imgId, String name, String type) {
        this.imgId = imgId;
        this.name = name;
        this.type = type;
    }

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }
}
