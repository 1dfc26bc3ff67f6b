/*
 * Pairs a MajorBean and a SchoolBean in one Serializable holder; each field stays null until its
 * setter is called.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

public class ComprehensiveBean implements Serializable {

    private MajorBean majorBean;
    private SchoolBean schoolBean;

    public MajorBean getMajorBean() {
        return majorBean;
    }

    public SchoolBean getSchoolBean() {
        return schoolBean;
    }

    /**
     * Stores the reference it is given; a MajorBean built from another ComprehensiveBean keeps
     * pointing to that other outer object.
     */
    public void setMajorBean(MajorBean majorBean) {
        this.majorBean = majorBean;
    }

    public void setSchoolBean(SchoolBean schoolBean) {
        this.schoolBean = schoolBean;
    }

    /**
     * Not static, unlike SchoolBean. Each MajorBean keeps a hidden reference to an enclosing
     * ComprehensiveBean and must be created as outer.new MajorBean(), and serializing it also
     * serializes that outer object.
     */
    public class MajorBean implements Serializable {

        /**
         * id is an int and reads as 0 when unset.
         */
        private int id;
        private String level1_name;
        private String name;

        public int getId() {
            return id;
        }

        public String getLevel1_name() {
            return level1_name;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel1_name(String level1_name) {
            this.level1_name = level1_name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Static, so it can be created on its own with new ComprehensiveBean.SchoolBean().
     */
    public static class SchoolBean implements Serializable {

        /**
         * f211 and f985 are Strings, as in AdmissionBean; this class does not interpret them.
         */
        private String f211;
        private String f985;
        private String logo;
        private String name;
        /**
         * sid is a String here while AdmissionBean stores sid as an int, so comparing the two
         * needs a conversion.
         */
        private String sid;
        private String type_name;

        public String getF211() {
            return f211;
        }

        public String getF985() {
            return f985;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSid() {
            return sid;
        }

        public String getType_name() {
            return type_name;
        }

        public void setF211(String f211) {
            this.f211 = f211;
        }

        public void setF985(String f985) {
            this.f985 = f985;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
