/*
 * Holds fl, a list of Strings, alongside data, a list of DataBean rows, each a flat record of
 * year, batch, score and count values with direct accessors. The rows mix types: min, min_section
 * and num are ints, while max_score and max_section are Strings. Both outer lists are null until
 * set. The nested DataBean must remain Serializable for the outer class to serialize its rows.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校录取线
 */
public class SchoolLineLimitBean implements Serializable {

    private List<String> fl;
    private List<DataBean> data;

    /**
     * The name is fl with the letter l, not the digit one used by SchoolEnrollmentPlanBean.
     */
    public List<String> getFl() {
        return fl;
    }

    public void setFl(List<String> fl) {
        this.fl = fl;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable without a serialVersionUID, so its stream identity also changes whenever its
     * fields change.
     */
    public static class DataBean implements Serializable{
        private String sid;
        private String year;
        private String kemu;
        private String local_batch_name;
        /**
         * min is an int but max_score is a String, so a spread such as max minus min needs
         * parsing: Integer.parseInt("650") - 600 gives 50, and a null max_score throws
         * NumberFormatException.
         */
        private int min;
        private String province;
        /**
         * min_section is an int while max_section is a String; comparing them needs the same
         * parsing as min and max_score.
         */
        private int min_section;
        private String sg_info;
        private String sg_name;
        private String max_score;
        private String max_section;
        private String yx_zsfx;
        /**
         * num is an int here, whereas SchoolEnrollmentPlanBean.DataBean and
         * SchoolCCBean.SchoolsLastBean keep num as a String.
         */
        private int num;
        private String school_name;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getKemu() {
            return kemu;
        }

        public void setKemu(String kemu) {
            this.kemu = kemu;
        }

        public String getLocal_batch_name() {
            return local_batch_name;
        }

        public void setLocal_batch_name(String local_batch_name) {
            this.local_batch_name = local_batch_name;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getMin_section() {
            return min_section;
        }

        public void setMin_section(int min_section) {
            this.min_section = min_section;
        }

        public String getSg_info() {
            return sg_info;
        }

        public void setSg_info(String sg_info) {
            this.sg_info = sg_info;
        }

        public String getSg_name() {
            return sg_name;
        }

        public void setSg_name(String sg_name) {
            this.sg_name = sg_name;
        }

        public String getMax_score() {
            return max_score;
        }

        public void setMax_score(String max_score) {
            this.max_score = max_score;
        }

        public String getMax_section() {
            return max_section;
        }

        public void setMax_section(String max_section) {
            this.max_section = max_section;
        }

        public String getYx_zsfx() {
            return yx_zsfx;
        }

        public void setYx_zsfx(String yx_zsfx) {
            this.yx_zsfx = yx_zsfx;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        @Override
        public String toString() {
            // Prints all fourteen fields in declaration order, with ints bare and Strings quoted;
            // a null String prints as 'null'.
            return "DataBean{" +
                    "sid='" + sid + '\'' +
                    ", year='" + year + '\'' +
                    ", kemu='" + kemu + '\'' +
                    ", local_batch_name='" + local_batch_name + '\'' +
                    ", min=" + min +
                    ", province='" + province + '\'' +
                    ", min_section=" + min_section +
                    ", sg_info='" + sg_info + '\'' +
                    ", sg_name='" + sg_name + '\'' +
                    ", max_score='" + max_score + '\'' +
                    ", max_section='" + max_section + '\'' +
                    ", yx_zsfx='" + yx_zsfx + '\'' +
                    ", num=" + num +
                    ", school_name='" + school_name + '\'' +
                    '}';
        }
    }
}
