/*
 * Holds one entry of six mutable fields, two ints and four Strings, with direct getters and
 * setters and no toString override.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

/**
 * 学科详情
 */

public class SchoolYkDetailMajorBean implements Serializable {

    /**
     * click and ts read 0 until set. schoolSystem and disciplineLevel use camelCase, unlike the
     * underscore names of the sibling beans.
     */
    private int click;
    private String name;
    private int ts;
    private String yx;
    private String schoolSystem;
    private String disciplineLevel;

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public String getYx() {
        return yx;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public String getSchoolSystem() {
        return schoolSystem;
    }

    public void setSchoolSystem(String schoolSystem) {
        this.schoolSystem = schoolSystem;
    }

    public String getDisciplineLevel() {
        return disciplineLevel;
    }

    public void setDisciplineLevel(String disciplineLevel) {
        this.disciplineLevel = disciplineLevel;
    }
}
