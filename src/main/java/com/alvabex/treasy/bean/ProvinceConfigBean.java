/*
 * Holds a province string with several int settings, a show flag, two name strings and a list of
 * BatchBean entries, each entry pairing a batch_name string with an int num. The outer class does
 * not implement Serializable although it imports Serializable for BatchBean, so only BatchBean
 * objects can be written with Java serialization on their own.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class ProvinceConfigBean {

    private String province;
    private int selectsub;
    private int hasmajor;
    private int score;
    private int volunteer_type;
    /**
     * Null until setBatch runs, and the list reference is stored as given, so changes to the
     * caller's list show through getBatch.
     */
    private List<BatchBean> batch;
    private int major_count;
    /**
     * The getter is isShow() and the setter is setShow(boolean), so JavaBeans introspection
     * reports the property as show even though the field is named isShow. Code that looks the
     * property up by name must use show.
     */
    private boolean isShow;
    private String selectName;
    private String artName;

    public String getArtName() {
        return artName;
    }

    public List<BatchBean> getBatch() {
        return batch;
    }

    public int getHasmajor() {
        return hasmajor;
    }

    public int getMajor_count() {
        return major_count;
    }

    public String getProvince() {
        return province;
    }

    public int getScore() {
        return score;
    }

    public String getSelectName() {
        return selectName;
    }

    public int getSelectsub() {
        return selectsub;
    }

    public int getVolunteer_type() {
        return volunteer_type;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setArtName(String artName) {
        this.artName = artName;
    }

    public void setBatch(List<BatchBean> batch) {
        this.batch = batch;
    }

    public void setHasmajor(int hasmajor) {
        this.hasmajor = hasmajor;
    }

    public void setMajor_count(int major_count) {
        this.major_count = major_count;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public void setSelectsub(int selectsub) {
        this.selectsub = selectsub;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setVolunteer_type(int volunteer_type) {
        this.volunteer_type = volunteer_type;
    }

    @Override
    public String toString() {
        // Scalars come first and batch comes last, with null Strings printed as 'null'. With batch
        // holding one BatchBean named "A" with num 3 in a standard list, the tail reads
        // batch=[BatchBean{batch_name='A', num=3}]}.
        return "ProvinceConfigBean{" +
                "province='" + province + '\'' +
                ", selectsub=" + selectsub +
                ", hasmajor=" + hasmajor +
                ", score=" + score +
                ", volunteer_type=" + volunteer_type +
                ", major_count=" + major_count +
                ", isShow=" + isShow +
                ", selectName='" + selectName + '\'' +
                ", batch=" + batch +
                '}';
    }

    public static class BatchBean implements Serializable {

        private String batch_name;
        private int num;

        public String getBatch_name() {
            return batch_name;
        }

        public int getNum() {
            return num;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        @Override
        public String toString() {
            return "BatchBean{" +
                    "batch_name='" + batch_name + '\'' +
                    ", num=" + num +
                    '}';
        }
    }
}
