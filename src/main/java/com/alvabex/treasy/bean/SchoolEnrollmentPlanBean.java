/*
 * Holds two separate lists: f1, a list of Strings, and data, a list of DataBean rows, each row a
 * flat set of String and int fields. Nothing in this code links the two lists, and both are null
 * until set.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校招生计划详情
 */
public class SchoolEnrollmentPlanBean implements Serializable {

    /**
     * The name is f1 with the digit one, unlike fl with the letter l in SchoolLineLimitBean; both
     * hold a List of Strings.
     */
    private List<String> f1;
    private List<DataBean> data;

    public List<String> getF1() {
        return f1;
    }

    public void setF1(List<String> f1) {
        this.f1 = f1;
    }

    /**
     * Returns the stored list reference, so edits through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable on its own, which the outer class needs because data holds DataBean
     * elements; the List implementation itself must be Serializable too.
     */
    public static class DataBean implements Serializable {
        private String num;
        private String kemu;
        private String province;
        private String sg_info;
        private String spname;
        private String spcode;
        private String length;
        /**
         * id and tuition are ints defaulting to 0, while num and length are Strings. An unset num
         * therefore reads null, but an unset tuition reads 0.
         */
        private int id;
        private String year;
        private int tuition;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getKemu() {
            return kemu;
        }

        public void setKemu(String kemu) {
            this.kemu = kemu;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getSg_info() {
            return sg_info;
        }

        public void setSg_info(String sg_info) {
            this.sg_info = sg_info;
        }

        public String getSpname() {
            return spname;
        }

        public void setSpname(String spname) {
            this.spname = spname;
        }

        public String getSpcode() {
            return spcode;
        }

        public void setSpcode(String spcode) {
            this.spcode = spcode;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getTuition() {
            return tuition;
        }

        public void setTuition(int tuition) {
            this.tuition = tuition;
        }
    }
}
