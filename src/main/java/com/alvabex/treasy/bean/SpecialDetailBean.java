/*
 * Pairs one major's details with a list of schools, both modelled by nested static classes. Unlike
 * those in SearchResultAllBean, neither the outer class nor its nested classes implement
 * Serializable. The outer bean only stores references, so getMajor and getSchools return exactly
 * the objects that were set, or null before that. Numeric fields are primitive ints and read as 0
 * when never set, while arts_rate and science_rate are typed Object and hold whatever value was
 * stored, including null.
 */
package com.alvabex.treasy.bean;

import java.util.List;

public class SpecialDetailBean {

    private MajorBean major;
    private List<SchoolsBean> schools;

    public MajorBean getMajor() {
        return major;
    }

    public List<SchoolsBean> getSchools() {
        return schools;
    }

    public void setMajor(MajorBean major) {
        this.major = major;
    }

    public void setSchools(List<SchoolsBean> schools) {
        this.schools = schools;
    }

    /**
     * Carries id and major_id as two separate ints; nothing here ties them together, so neither
     * can be assumed to equal the other.
     */
    public static class MajorBean {

        private String content;
        private int id;
        private String name;
        private String spcode;
        private int major_id;
        /**
         * arts_rate and science_rate are typed Object, so a reader must check the runtime type
         * with instanceof before casting; a cast to the wrong type throws ClassCastException, and
         * a null passes instanceof as false.
         */
        private Object arts_rate;
        private Object science_rate;
        /**
         * boy_rate and girl_rate are independent ints; the class does not check that they add up
         * to any total or stay within any range.
         */
        private int boy_rate;
        private int girl_rate;
        private int num;
        /**
         * Reads as 0 when never set, so an unset rank looks the same as an explicit 0.
         */
        private int rank;
        private String level1_name;
        private String level2_name;
        private String level3_name;
        private String target;
        private String degree;
        /**
         * Kept as a String, so any arithmetic on the year limit needs parsing first.
         */
        private String limit_year;
        private int job_id;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSpcode() {
            return spcode;
        }

        public int getMajor_id() {
            return major_id;
        }

        /**
         * Returns the stored Object without conversion; the caller decides how to interpret it.
         */
        public Object getArts_rate() {
            return arts_rate;
        }

        public Object getScience_rate() {
            return science_rate;
        }

        public int getBoy_rate() {
            return boy_rate;
        }

        public int getGirl_rate() {
            return girl_rate;
        }

        public int getNum() {
            return num;
        }

        public int getRank() {
            return rank;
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

        public String getTarget() {
            return target;
        }

        public String getDegree() {
            return degree;
        }

        public String getLimit_year() {
            return limit_year;
        }

        public int getJob_id() {
            return job_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpcode(String spcode) {
            this.spcode = spcode;
        }

        public void setMajor_id(int major_id) {
            this.major_id = major_id;
        }

        public void setArts_rate(Object arts_rate) {
            this.arts_rate = arts_rate;
        }

        public void setScience_rate(Object science_rate) {
            this.science_rate = science_rate;
        }

        public void setBoy_rate(int boy_rate) {
            this.boy_rate = boy_rate;
        }

        public void setGirl_rate(int girl_rate) {
            this.girl_rate = girl_rate;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setRank(int rank) {
            this.rank = rank;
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

        public void setTarget(String target) {
            this.target = target;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public void setLimit_year(String limit_year) {
            this.limit_year = limit_year;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }
    }

    /**
     * Has every field of SearchResultAllBean.SchoolsBean plus city, sgjh, qjjh, zybw and
     * level_name, but the two classes share no supertype other than Object, so moving a school
     * between them means copying field by field.
     */
    public static class SchoolsBean {

        private int sid;
        private String name;
        private String logo;
        private String province;
        private String city;
        private String f985;
        private String f211;
        private String dual_class_name;
        private int hot;
        private String nature_name;
        private String type_name;
        /**
         * sgjh, qjjh and zybw are plain ints with no range check, and each reads as 0 until set.
         */
        private int sgjh;
        private int qjjh;
        private int zybw;
        /**
         * level_name is free text here; nothing in the class restricts its values.
         */
        private String level_name;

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

        public String getCity() {
            return city;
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

        public int getSgjh() {
            return sgjh;
        }

        public int getQjjh() {
            return qjjh;
        }

        public int getZybw() {
            return zybw;
        }

        public String getLevel_name() {
            return level_name;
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

        public void setCity(String city) {
            this.city = city;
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

        public void setSgjh(int sgjh) {
            this.sgjh = sgjh;
        }

        public void setQjjh(int qjjh) {
            this.qjjh = qjjh;
        }

        public void setZybw(int zybw) {
            this.zybw = zybw;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
