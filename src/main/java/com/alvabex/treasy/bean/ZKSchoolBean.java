/*
 * Holds two Strings, bannerImg and h5Onclick. The fields are public and also have accessors, so a
 * direct write skips the setter, but both paths reach the same value.
 */
package com.alvabex.treasy.bean;

public class ZKSchoolBean {
    public String bannerImg;
    public String h5Onclick;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getH5Onclick() {
        return h5Onclick;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setH5Onclick(String h5Onclick) {
        this.h5Onclick = h5Onclick;
    }
}
