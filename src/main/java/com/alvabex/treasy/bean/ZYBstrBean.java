/*
 * Wraps a single public String zybData; direct field access and the accessors read and write the
 * same value.
 */
package com.alvabex.treasy.bean;

public class ZYBstrBean {
    public String zybData;

    public String getZybData() {
        return zybData;
    }

    public void setZybData(String zybData) {
        this.zybData = zybData;
    }
}
