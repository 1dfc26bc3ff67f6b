/*
 * Pairs a screen name with a boolean flag; both fields are public, so callers can write them
 * directly as well as through the setters.
 */
package com.alvabex.treasy.bean;

public class ScreenBean {
    public String ScreenName;
    public boolean ScrrenFlag;

    /**
     * Leaves the name null and the flag false until something sets them.
     */
    public ScreenBean() {
    }

    public String getScreenName() {
        return ScreenName;
    }

    public boolean isScrrenFlag() {
        return ScrrenFlag;
    }

    public void setScreenName(String screenName) {
        ScreenName = screenName;
    }

    public void setScrrenFlag(boolean scrrenFlag) {
        ScrrenFlag = scrrenFlag;
    }

    public ScreenBean(String screenName, boolean scrrenFlag) {
        ScreenName = screenName;
        ScrrenFlag = scrrenFlag;
    }
}
