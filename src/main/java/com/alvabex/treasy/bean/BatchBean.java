/*
 * Holds a list of year strings and a list of ArrBean entries, each of which ties a province and a
 * year to DataBean rows whose values are all Strings. All three classes implement Serializable, so
 * the stored List implementations must be serializable as well.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class BatchBean implements Serializable {

    /**
     * This year list is kept apart from each ArrBean's year, and nothing here checks that the two
     * agree.
     */
    private List<String> year;
    private List<ArrBean> arr;

    public List<ArrBean> getArr() {
        return arr;
    }

    public List<String> getYear() {
        return year;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

    /**
     * Static, so serializing an entry does not also write the enclosing BatchBean.
     */
    public static class ArrBean implements Serializable {

        private String province;
        private String year;

        public List<DataBean> getData() {
            return data;
        }

        public String getProvince() {
            return province;
        }

        public String getYear() {
            return year;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * Declared after its accessors; Java does not care about member order.
         */
        private List<DataBean> data;

        public static class DataBean implements Serializable {

            private String diff;
            private String major_score;
            private String name;
            /**
             * score, major_score and diff are Strings, so arithmetic needs parsing, and
             * Integer.parseInt throws NumberFormatException on empty or non-numeric text.
             */
            private String score;
            private String type_name;

            public String getDiff() {
                return diff;
            }

            public String getMajor_score() {
                return major_score;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getType_name() {
                return type_name;
            }

            public void setDiff(String diff) {
                this.diff = diff;
            }

            public void setMajor_score(String major_score) {
                this.major_score = major_score;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }
    }
}
