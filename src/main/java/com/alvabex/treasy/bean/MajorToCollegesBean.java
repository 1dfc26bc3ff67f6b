/*
 * Holds one result that pairs a single SpecialBean with a list of RecommendBean entries, each
 * entry describing a school by name, location, logo and several string flags. Each type here is a
 * mutable holder with the implicit no-argument constructor and a getter and setter per field, so
 * an instance is filled through its setters and then read back unchanged. The outer class and both
 * nested classes implement Serializable, so the whole object graph can go through Java
 * serialization together.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class MajorToCollegesBean implements Serializable {


    /**
     * Stays null until setRecommend is called, and the list passed in is stored by reference, so
     * later changes to that list show through getRecommend. For Java serialization to succeed, the
     * list object itself must be serializable, not just its elements.
     */
    private List<RecommendBean> recommend;

    /**
     * Null until setSpecial runs, and it is a separate object from the recommend entries; nothing
     * in this class links the two.
     */
    private SpecialBean special;

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public SpecialBean getSpecial() {
        return special;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public void setSpecial(SpecialBean special) {
        this.special = special;
    }

    /**
     * Static nested class, so instances can exist without an outer MajorToCollegesBean. It carries
     * the same school fields as ProfessionDetailBean.SchoolsBean plus year, but the two share no
     * supertype and must be copied field by field to convert between them.
     */
    public static class RecommendBean implements Serializable {

        private String city;
        private String dual_class_name;
        private String f211;
        private String f985;
        /**
         * hot and sid are ints and read as 0 when never set, whereas every String field reads as
         * null.
         */
        private int hot;
        private String level_name;
        private String logo;
        private String name;
        private String province;
        private int sid;
        private String type_name;
        private String year;

        public String getCity() {
            return city;
        }

        public String getDual_class_name() {
            return dual_class_name;
        }

        public String getF211() {
            return f211;
        }

        public String getF985() {
            return f985;
        }

        public int getHot() {
            return hot;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public int getSid() {
            return sid;
        }

        public String getType_name() {
            return type_name;
        }

        public String getYear() {
            return year;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDual_class_name(String dual_class_name) {
            this.dual_class_name = dual_class_name;
        }

        public void setF211(String f211) {
            this.f211 = f211;
        }

        public void setF985(String f985) {
            this.f985 = f985;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Also static, so a SpecialBean can be built and serialized on its own.
     */
    public static class SpecialBean implements Serializable {

        private int id;
        private String learn_what;
        private String spcode;
        private String is_what;
        private String level2_name;
        private String level3_name;
        /**
         * id is an int while special_id is a String; the two are held independently and nothing
         * here keeps them in agreement.
         */
        private String special_id;

        public int getId() {
            return id;
        }

        public String getIs_what() {
            return is_what;
        }

        public String getLearn_what() {
            return learn_what;
        }

        public String getLevel2_name() {
            return level2_name;
        }

        public String getLevel3_name() {
            return level3_name;
        }

        public String getSpcode() {
            return spcode;
        }

        public String getSpecial_id() {
            return special_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_what(String is_what) {
            this.is_what = is_what;
        }

        public void setLearn_what(String learn_what) {
            this.learn_what = learn_what;
        }

        public void setLevel2_name(String level2_name) {
            this.level2_name = level2_name;
        }

        public void setLevel3_name(String level3_name) {
            this.level3_name = level3_name;
        }

        public void setSpcode(String spcode) {
            this.spcode = spcode;
        }

        public void setSpecial_id(String special_id) {
            this.special_id = special_id;
        }
    }
}
