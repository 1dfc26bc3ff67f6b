/*
 * Describes one entry with a run of text fields and a DescBean holding three lists of job records.
 * DescBean splits the records into Type1Bean, Type2Bean and Type3Bean lists. The three classes
 * have the same fields but are distinct types, so each record must be built as the class of the
 * list it goes into. Every class here implements Serializable, so the whole tree, lists included,
 * can go through Java serialization if the list implementations are serializable too. No method
 * does more than read or write a field.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized earlier then fail to read.
 */
public class MajorDescBean implements Serializable {

    /**
     * Held as a String here, while each nested record keeps its own major_id; nothing checks that
     * the two agree.
     */
    private String major_id;
    private String name;
    private String sel_adv;
    private String celebrity;
    /**
     * rate and rate2 are strings, unlike the nested dep_job_rate doubles, so they carry whatever
     * text was set, and any arithmetic needs parsing first.
     */
    private String rate;
    private String rate2;
    private String content;
    private String job;
    private String is_what;
    private String do_what;
    private String learn_what;
    private String course;
    /**
     * Null until setDesc is called, so calling getDesc().getType1() on a fresh bean throws
     * NullPointerException.
     */
    private DescBean desc;
    private String direction;

    public String getMajor_id() {
        return major_id;
    }

    public String getName() {
        return name;
    }

    public String getSel_adv() {
        return sel_adv;
    }

    public String getCelebrity() {
        return celebrity;
    }

    public String getRate() {
        return rate;
    }

    public String getRate2() {
        return rate2;
    }

    public String getContent() {
        return content;
    }

    public String getJob() {
        return job;
    }

    public String getIs_what() {
        return is_what;
    }

    public String getDo_what() {
        return do_what;
    }

    public String getLearn_what() {
        return learn_what;
    }

    /**
     * Returns the stored DescBean itself; changes to it or to its lists show up in this bean.
     */
    public DescBean getDesc() {
        return desc;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSel_adv(String sel_adv) {
        this.sel_adv = sel_adv;
    }

    public void setCelebrity(String celebrity) {
        this.celebrity = celebrity;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRate2(String rate2) {
        this.rate2 = rate2;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setIs_what(String is_what) {
        this.is_what = is_what;
    }

    public void setDo_what(String do_what) {
        this.do_what = do_what;
    }

    public void setLearn_what(String learn_what) {
        this.learn_what = learn_what;
    }

    /**
     * Replaces the whole DescBean reference; the previous one keeps its lists for anyone still
     * holding it.
     */
    public void setDesc(DescBean desc) {
        this.desc = desc;
    }
    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
    /**
     * Groups records into three parallel lists. The list a record sits in is fixed by its class,
     * while each record's own int type field is set separately and never checked against that
     * list.
     */
    public static class DescBean implements Serializable {
        /**
         * Each list is null until its own setter runs, so any one of the three may be null while
         * the others are filled.
         */
        private List<Type1Bean> type1;
        private List<Type2Bean> type2;
        private List<Type3Bean> type3;

        /**
         * Hands back the list reference as stored, so a caller adding or removing records changes
         * this DescBean.
         */
        public List<Type1Bean> getType1() {
            return type1;
        }

        public List<Type2Bean> getType2() {
            return type2;
        }

        public List<Type3Bean> getType3() {
            return type3;
        }

        public void setType1(List<Type1Bean> type1) {
            this.type1 = type1;
        }

        public void setType2(List<Type2Bean> type2) {
            this.type2 = type2;
        }

        public void setType3(List<Type3Bean> type3) {
            this.type3 = type3;
        }

        /**
         * Same nine fields as Type2Bean and Type3Bean but no shared base type, so code handling
         * all three must be written for each class or must copy fields across.
         */
        public static class Type1Bean implements Serializable {

            private String dep_job_name;
            private String dep_job_area;
            private String dep_job_detail_pos;
            private String dep_job_detail_job;
            /**
             * A primitive double, so a record with no rate set reads 0.0 and looks the same as a
             * stated rate of zero.
             */
            private double dep_job_rate;
            /**
             * Stored as given; nothing ties this value to the type1 list this class belongs in.
             */
            private int type;
            private String major_id;
            /**
             * Lists keep the order the setter received; no code here sorts by this field, so any
             * ordering by it is up to the reader.
             */
            private int sort;
            /**
             * Defaults to 0, so an unset id cannot be told apart from an id of 0.
             */
            private int id;

            public String getDep_job_name() {
                return dep_job_name;
            }

            public String getDep_job_area() {
                return dep_job_area;
            }

            public String getDep_job_detail_pos() {
                return dep_job_detail_pos;
            }

            public String getDep_job_detail_job() {
                return dep_job_detail_job;
            }

            public double getDep_job_rate() {
                return dep_job_rate;
            }

            public int getType() {
                return type;
            }

            public String getMajor_id() {
                return major_id;
            }

            public int getSort() {
                return sort;
            }

            public int getId() {
                return id;
            }

            public void setDep_job_name(String dep_job_name) {
                this.dep_job_name = dep_job_name;
            }

            public void setDep_job_area(String dep_job_area) {
                this.dep_job_area = dep_job_area;
            }

            public void setDep_job_detail_pos(String dep_job_detail_pos) {
                this.dep_job_detail_pos = dep_job_detail_pos;
            }

            public void setDep_job_detail_job(String dep_job_detail_job) {
                this.dep_job_detail_job = dep_job_detail_job;
            }

            public void setDep_job_rate(double dep_job_rate) {
                this.dep_job_rate = dep_job_rate;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setMajor_id(String major_id) {
                this.major_id = major_id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Field for field the same as Type1Bean, yet a Type1Bean cannot be placed in the type2
         * list because the generic types differ. Converting between them means copying each of the
         * nine fields.
         */
        public static class Type2Bean implements Serializable {

            private String dep_job_name;
            private String dep_job_area;
            private String dep_job_detail_pos;
            private String dep_job_detail_job;
            /**
             * Primitive like its Type1Bean counterpart: it defaults to 0.0 and can never be null,
             * while the string fields beside it can.
             */
            private double dep_job_rate;
            private int type;
            private String major_id;
            private int sort;
            private int id;

            public String getDep_job_name() {
                return dep_job_name;
            }

            public String getDep_job_area() {
                return dep_job_area;
            }

            public String getDep_job_detail_pos() {
                return dep_job_detail_pos;
            }

            public String getDep_job_detail_job() {
                return dep_job_detail_job;
            }

            public double getDep_job_rate() {
                return dep_job_rate;
            }

            public int getType() {
                return type;
            }

            public String getMajor_id() {
                return major_id;
            }

            public int getSort() {
                return sort;
            }

            public int getId() {
                return id;
            }

            public void setDep_job_name(String dep_job_name) {
                this.dep_job_name = dep_job_name;
            }

            public void setDep_job_area(String dep_job_area) {
                this.dep_job_area = dep_job_area;
            }

            public void setDep_job_detail_pos(String dep_job_detail_pos) {
                this.dep_job_detail_pos = dep_job_detail_pos;
            }

            public void setDep_job_detail_job(String dep_job_detail_job) {
                this.dep_job_detail_job = dep_job_detail_job;
            }

            public void setDep_job_rate(double dep_job_rate) {
                this.dep_job_rate = dep_job_rate;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setMajor_id(String major_id) {
                this.major_id = major_id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Third copy of the same record layout, stored only in DescBean's type3 list.
         */
        public static class Type3Bean implements Serializable {

            private String dep_job_name;
            private String dep_job_area;
            private String dep_job_detail_pos;
            private String dep_job_detail_job;
            private double dep_job_rate;
            private int type;
            /**
             * Kept per record as a String; setting the outer bean's major_id does not update it.
             */
            private String major_id;
            private int sort;
            private int id;

            public String getDep_job_name() {
                return dep_job_name;
            }

            public String getDep_job_area() {
                return dep_job_area;
            }

            public String getDep_job_detail_pos() {
                return dep_job_detail_pos;
            }

            public String getDep_job_detail_job() {
                return dep_job_detail_job;
            }

            public double getDep_job_rate() {
                return dep_job_rate;
            }

            public int getType() {
                return type;
            }

            public String getMajor_id() {
                return major_id;
            }

            public int getSort() {
                return sort;
            }

            public int getId() {
                return id;
            }

            public void setDep_job_name(String dep_job_name) {
                this.dep_job_name = dep_job_name;
            }

            public void setDep_job_area(String dep_job_area) {
                this.dep_job_area = dep_job_area;
            }

            public void setDep_job_detail_pos(String dep_job_detail_pos) {
                this.dep_job_detail_pos = dep_job_detail_pos;
            }

            public void setDep_job_detail_job(String dep_job_detail_job) {
                this.dep_job_detail_job = dep_job_detail_job;
            }

            public void setDep_job_rate(double dep_job_rate) {
                this.dep_job_rate = dep_job_rate;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setMajor_id(String major_id) {
                this.major_id = major_id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
