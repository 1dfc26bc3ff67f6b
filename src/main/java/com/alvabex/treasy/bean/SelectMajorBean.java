/*
 * Holds the answer to one picker request: the tabs to show and the majors under the requested tab.
 * The tabs come from sort's names, and the chosen tab's key goes back as the next request's sort.
 * The majors come from data. All fields have getters only.
 */
package com.alvabex.treasy.bean;

import java.util.List;

/**
 * One page of the major picker: the tab list (sort) and the majors of the asked tab (data). Either
 * list stays null when its key is missing.
 */
public class SelectMajorBean {

    private List<SortBean> sort;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    /**
     * A tab: name is shown, key is sent back as the sort of the next request.
     */
    public static class SortBean {

        private String name;
        private String key;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * target is HTML. rank is the number of stars drawn and reads 0 when unset.
     */
    public static class DataBean {

        /**
         * Reads 0 when absent.
         */
        private int job_id;
        private String name;
        private String target;
        /**
         * An int, so a missing or zero rank draws no stars.
         */
        private int rank;

        public int getJob_id() {
            return job_id;
        }

        public String getName() {
            return name;
        }

        public int getRank() {
            return rank;
        }

        public String getTarget() {
            return target;
        }
    }
}
