/*
 * Holds the single value the app reads from that JSON, an int id exposed by a getter only.
 */
package com.alvabex.treasy.bean;

/**
 * Parsed from the JSON a web page passes to the app. schoolId reads 0 when the key is missing.
 */
public class H5Bean {

    private int schoolId;

    public int getSchoolId() {
        return schoolId;
    }
}
