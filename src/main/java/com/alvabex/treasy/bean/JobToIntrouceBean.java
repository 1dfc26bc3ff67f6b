/*
 * Pairs one OccupationDataBean with a list of nested MajorBean entries, each holding only cate3
 * and spcode strings. Neither class here implements Serializable, and no code links the occupation
 * data to the list entries.
 */
package com.alvabex.treasy.bean;

import java.util.List;

public class JobToIntrouceBean {

    /**
     * Null until setOccupation_data runs; the getter returns the stored object, not a copy, so
     * callers share its state.
     */
    private OccupationDataBean occupation_data;
    /**
     * This is the nested MajorBean, not com.alvabex.treasy.bean.MajorBean. Inside this file
     * the nested name shadows the package-level one, and the two are unrelated types.
     */
    private List<MajorBean> major;

    public OccupationDataBean getOccupation_data() {
        return occupation_data;
    }

    public void setOccupation_data(OccupationDataBean occupation_data) {
        this.occupation_data = occupation_data;
    }

    public List<MajorBean> getMajor() {
        return major;
    }

    /**
     * Stores the caller's list as given, so later edits to that list are seen through getMajor.
     */
    public void setMajor(List<MajorBean> major) {
        this.major = major;
    }

    public static class OccupationDataBean {

        private String content;
        private String description;
        private String job_name;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }
    }

    /**
     * Its spcode field is spelled sp_code in the package-level bean, so code copying between the
     * two types must map each name by hand.
     */
    public static class MajorBean {

        private String cate3;
        private String spcode;

        public String getCate3() {
            return cate3;
        }

        public void setCate3(String cate3) {
            this.cate3 = cate3;
        }

        public String getSpcode() {
            return spcode;
        }

        public void setSpcode(String spcode) {
            this.spcode = spcode;
        }
    }
}
