/*
 * Groups the results of one search into four lists of careers, cyclopedia entries, majors and
 * schools, and each element is one of the nested static classes below. The outer class and each
 * nested class implement Serializable, so the whole graph can go through Java serialization as
 * long as the List implementations stored are serializable too. Getters hand back the stored list
 * references themselves, so a change a caller makes to a returned list shows up in this bean. A
 * list that was never set reads as null, not empty.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultAllBean implements Serializable {
    private List<CareerBean> career;
    private List<CyclopediaBean> cyclopedia;
    private List<MajorBean> major;
    private List<SchoolsBean> schools;

    /**
     * Has the same cat1, name and id fields as SearchProfessionBean, but it is a separate type, so
     * neither can be passed where the other is expected; values must be copied field by field.
     */
    public static class CareerBean implements Serializable{

        private String cat1;
        private String name;
        private int id;

        public String getCat1() {
            return cat1;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public void setCat1(String cat1) {
            this.cat1 = cat1;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class CyclopediaBean implements Serializable{

        private String content;
        /**
         * An int has no null, so an id that was never set reads as 0 and looks the same as an
         * explicit 0.
         */
        private int id;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Keeps three level names beside the major's own name; nothing here links the levels to one
     * another, so each is set and read on its own.
     */
    public static class MajorBean implements Serializable{

        private int id;
        private String name;
        private String level1_name;
        private String level2_name;
        private String level3_name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLevel1_name() {
            return level1_name;
        }

        public String getLevel2_name() {
            return level2_name;
        }

        public String getLevel3_name() {
            return level3_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLevel1_name(String level1_name) {
            this.level1_name = level1_name;
        }

        public void setLevel2_name(String level2_name) {
            this.level2_name = level2_name;
        }

        public void setLevel3_name(String level3_name) {
            this.level3_name = level3_name;
        }
    }

    /**
     * Shares its simple name with SpecialDetailBean.SchoolsBean, which has more fields and is not
     * Serializable, so imports and references must name the intended outer class.
     */
    public static class SchoolsBean implements Serializable{

        /**
         * An int here, whereas TestAdmissionProbabilityBean.SchoolBean keeps sid as a String, so
         * matching schools across the two needs a conversion.
         */
        private int sid;
        private String name;
        private String logo;
        private String province;
        /**
         * f985 and f211 are strings, not booleans, so any yes or no test on them has to compare
         * text.
         */
        private String f985;
        private String f211;
        private String dual_class_name;
        /**
         * Reads as 0 until set, so an unset hot value sorts the same as an explicit 0.
         */
        private int hot;
        private String nature_name;
        private String type_name;

        public int getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getProvince() {
            return province;
        }

        public String getF985() {
            return f985;
        }

        public String getF211() {
            return f211;
        }

        public String getDual_class_name() {
            return dual_class_name;
        }

        public int getHot() {
            return hot;
        }

        public String getNature_name() {
            return nature_name;
        }

        public String getType_name() {
            return type_name;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setF985(String f985) {
            this.f985 = f985;
        }

        public void setF211(String f211) {
            this.f211 = f211;
        }

        public void setDual_class_name(String dual_class_name) {
            this.dual_class_name = dual_class_name;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setNature_name(String nature_name) {
            this.nature_name = nature_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }

    public List<CareerBean> getCareer() {
        return career;
    }

    public List<CyclopediaBean> getCyclopedia() {
        return cyclopedia;
    }

    public List<MajorBean> getMajor() {
        return major;
    }

    public List<SchoolsBean> getSchools() {
        return schools;
    }

    public void setCareer(List<CareerBean> career) {
        this.career = career;
    }

    public void setCyclopedia(List<CyclopediaBean> cyclopedia) {
        this.cyclopedia = cyclopedia;
    }

    public void setMajor(List<MajorBean> major) {
        this.major = major;
    }

    public void setSchools(List<SchoolsBean> schools) {
        this.schools = schools;
    }
}
