/*
 * Models a volunteer form as a list of school entries (DataBean), each with its own list of major
 * entries (MajorsBean). All three levels implement Serializable, so serializing the outer object
 * writes the list, every school and every major. If any level lost the interface, serialization
 * would fail with NotSerializableException. The List instance itself must also be serializable.
 * The outer getter returns the stored list rather than a copy, so edits through it change this
 * object. Each entry carries its own position in index or major_index, and nothing here keeps
 * those numbers in step with list order.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class VolunteerFormItemBean implements Serializable {

    /**
     * Null until setData is called, so code that iterates over it has to check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One school row of the form. Most values are Strings, including year and probability, so
     * ordering or comparing them as numbers needs parsing by the caller.
     */
    public static class DataBean implements Serializable {

        /**
         * The slot number of this entry within the form. Only the index-only constructor, the full
         * constructor and setIndex set it; otherwise it stays 0.
         */
        private int index;
        private String schoolName;
        private String schoolCode;
        //省控线批次
        private String batch_name;
        private String zs_code;
        private String sg_name;
        private String probability;
        //(985,211)
        private String f211;
        private String f985;
        //双一流
        private String dual_class_name;
        //城市
        private String city;
        //所属类型
        private String nature_name;
        //录取年份
        private String year;
        /**
         * Majors listed under this school. It is null when the entry is built with the no-arg or
         * index-only constructor and never given a list.
         */
        private List<MajorsBean> majors;
        private int schoolProType;
        //按年份的历史最低标准
        private int min_score_year;
        private int zs_year_new;

        /**
         * Leaves every field at its default: index is 0, the Strings and majors are null.
         */
        public DataBean() {}

        public String getBatch_name() {
            return batch_name;
        }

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

        public int getIndex() {
            return index;
        }

        public List<MajorsBean> getMajors() {
            return majors;
        }

        public int getMin_score_year() {
            return min_score_year;
        }

        public String getNature_name() {
            return nature_name;
        }

        public String getProbability() {
            return probability;
        }

        public String getSchoolCode() {
            return schoolCode;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public int getSchoolProType() {
            return schoolProType;
        }

        public String getSg_name() {
            return sg_name;
        }

        public String getYear() {
            return year;
        }

        public String getZs_code() {
            return zs_code;
        }

        public int getZs_year_new() {
            return zs_year_new;
        }

        public void setBatch_name(String batch_name) {
            this.batch_name = batch_name;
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

        public void setIndex(int index) {
            this.index = index;
        }

        public void setMajors(List<MajorsBean> majors) {
            this.majors = majors;
        }

        public void setMin_score_year(int min_score_year) {
            this.min_score_year = min_score_year;
        }

        public void setNature_name(String nature_name) {
            this.nature_name = nature_name;
        }

        public void setProbability(String probability) {
            this.probability = probability;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setSchoolProType(int schoolProType) {
            this.schoolProType = schoolProType;
        }

        public void setSg_name(String sg_name) {
            this.sg_name = sg_name;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setZs_code(String zs_code) {
            this.zs_code = zs_code;
        }

        public void setZs_year_new(int zs_year_new) {
            this.zs_year_new = zs_year_new;
        }

        @Override
        public String toString() {
            // Prints only index, schoolName, schoolCode, batch_name, zs_code, sg_name,
            // probability, majors and schoolProType. schoolCode and zs_code are printed without
            // quotes, while the other Strings are quoted. With a standard List, each major prints
            // through MajorsBean.toString.
            return "DataBean{" +
                    "index=" + index +
                    ", schoolName='" + schoolName + '\'' +
                    ", schoolCode=" + schoolCode +
                    ", batch_name='" + batch_name + '\'' +
                    ", zs_code=" + zs_code +
                    ", sg_name='" + sg_name + '\'' +
                    ", probability='" + probability + '\'' +
                    ", majors=" + majors +
                    ", schoolProType=" + schoolProType +
                    '}';
        }

        /**
         * Only the slot number is set; every other field stays null or 0 until it is set
         * separately.
         */
        public DataBean(int index){
            this.index = index;
        }

        /**
         * Fills eleven fields and leaves f211, f985, dual_class_name, city, nature_name and year
         * null. The argument order puts zs_year_new before min_score_year, the reverse of the
         * field order. Both are ints, so swapping them at a call site still compiles and stores
         * each value in the other field.
         */
        public DataBean(int index,String schoolName,String schoolCode,String batch_name,String zs_code,String sg_name,String probability,List<MajorsBean> majors,int schoolProType,int zs_year_new,int min_score_year) {
            this.index = index;
            this.schoolName = schoolName;
            this.schoolCode = schoolCode;
            this.batch_name = batch_name;
            this.zs_code = zs_code;
            this.sg_name = sg_name;
            this.probability = probability;
            this.majors = majors;
            this.schoolProType = schoolProType;
            this.zs_year_new = zs_year_new;
            this.min_score_year = min_score_year;
        }



        /**
         * One major inside a school entry. Its isSelect flag is not transient, so it is written
         * along with the other fields when the object is serialized.
         */
        public static class MajorsBean implements Serializable {

            private String tb_sp_code;
            private String majorName;
            private String sp_detail;
            private int major_index;
            //具体专业code
            private String zy_id;

            private String sg_info;
            private String xuefei;
            private String xuezhi;
            //最小位次
            private String min_section;
            /**
             * Like min_section, this is kept as a String. A caller comparing it against a numeric
             * score must parse it and allow for null or empty text.
             */
            private String min_score;
            //招生人数
            private String zs_num;
            private String sg_name;
            /**
             * The field is named isSelect, but its accessors are isSelect() and setSelect(). By
             * JavaBeans naming the property is therefore "select", while the field is "isSelect",
             * so tools that map by field and tools that map by accessor see different names. It
             * starts as false.
             */
            private boolean isSelect;


            public MajorsBean() {
            }

            /**
             * Sets eleven fields; sg_name stays null and isSelect stays false.
             */
            public MajorsBean(String tb_sp_code, String majorName, String sp_detail, int major_index, String zy_id, String sg_info, String xuefei, String xuezhi, String min_section, String min_score, String zs_num) {
                this.tb_sp_code = tb_sp_code;
                this.majorName = majorName;
                this.sp_detail = sp_detail;
                this.major_index = major_index;
                this.zy_id = zy_id;
                this.sg_info = sg_info;
                this.xuefei = xuefei;
                this.xuezhi = xuezhi;
                this.min_section = min_section;
                this.min_score = min_score;
                this.zs_num = zs_num;
            }

            public String getMajorName() {
                return majorName;
            }

            public int getMajor_index() {
                return major_index;
            }

            public String getMin_score() {
                return min_score;
            }

            public String getMin_section() {
                return min_section;
            }

            public String getSg_info() {
                return sg_info;
            }

            public String getSg_name() {
                return sg_name;
            }

            public String getSp_detail() {
                return sp_detail;
            }

            public String getTb_sp_code() {
                return tb_sp_code;
            }

            public String getXuefei() {
                return xuefei;
            }

            public String getXuezhi() {
                return xuezhi;
            }

            public String getZs_num() {
                return zs_num;
            }

            public String getZy_id() {
                return zy_id;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public void setMajor_index(int major_index) {
                this.major_index = major_index;
            }

            public void setMin_score(String min_score) {
                this.min_score = min_score;
            }

            public void setMin_section(String min_section) {
                this.min_section = min_section;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setSg_info(String sg_info) {
                this.sg_info = sg_info;
            }

            public void setSg_name(String sg_name) {
                this.sg_name = sg_name;
            }

            public void setSp_detail(String sp_detail) {
                this.sp_detail = sp_detail;
            }

            public void setTb_sp_code(String tb_sp_code) {
                this.tb_sp_code = tb_sp_code;
            }

            public void setXuefei(String xuefei) {
                this.xuefei = xuefei;
            }

            public void setXuezhi(String xuezhi) {
                this.xuezhi = xuezhi;
            }

            public void setZs_num(String zs_num) {
                this.zs_num = zs_num;
            }

            public void setZy_id(String zy_id) {
                this.zy_id = zy_id;
            }

            @Override
            public String toString() {
                // Covers all thirteen fields, including sg_name and isSelect. Every String is
                // quoted, so a null one prints as 'null'.
                return "MajorsBean{" +
                        "tb_sp_code='" + tb_sp_code + '\'' +
                        ", majorName='" + majorName + '\'' +
                        ", sp_detail='" + sp_detail + '\'' +
                        ", major_index=" + major_index +
                        ", zy_id='" + zy_id + '\'' +
                        ", sg_info='" + sg_info + '\'' +
                        ", xuefei='" + xuefei + '\'' +
                        ", xuezhi='" + xuezhi + '\'' +
                        ", min_section='" + min_section + '\'' +
                        ", min_score='" + min_score + '\'' +
                        ", zs_num='" + zs_num + '\'' +
                        ", sg_name='" + sg_name + '\'' +
                        ", isSelect=" + isSelect +
                        '}';
            }

            /**
             * Only the position is set; every String is null and isSelect is false.
             */
            public MajorsBean(int major_index) {
                this.major_index = major_index;
            }

            /**
             * Sets the code, name, detail, position and zy_id; sg_info through sg_name stay null
             * and isSelect stays false.
             */
            public MajorsBean(String tb_sp_code, String majorName, String sp_detail, int major_index, String zy_id) {
                this.tb_sp_code = tb_sp_code;
                this.majorName = majorName;
                this.sp_detail = sp_detail;
                this.major_index = major_index;
                this.zy_id = zy_id;
            }
        }
    }
}
