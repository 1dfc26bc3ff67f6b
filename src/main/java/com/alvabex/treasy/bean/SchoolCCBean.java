/*
 * Holds one school entry as plain mutable state: scalar fields, a list of ZyGroupsBean groups each
 * holding ZyListBean items, and a list of SchoolsLastBean records. SchoolsLastBean is also the
 * element type of each item's lasts list, so one record type serves two levels. Every accessor
 * reads or writes one field directly, with no checks, copying or derived values, so whatever a
 * caller sets is exactly what later callers read. Unlike most sibling beans it does not implement
 * Serializable, and its outer class has no toString override.
 */
package com.alvabex.treasy.bean;

import java.util.List;

/**
 * Fields start at Java defaults: Strings, Lists and the boxed Floats are null and every int is 0.
 * A bean that was never filled therefore reads 0 for min, type and the counts, which cannot be
 * told apart from a real zero.
 */
public class SchoolCCBean {
    private String name;
    private String f985;
    private String f211;
    private String nature_name;
    private String dual_class_name;
    /**
     * type_name is a String while type is an int, and no accessor keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    private String type_name;
    private String city;
    /**
     * is_rev is held as a String while is_theoretical is an int; nothing here converts between the
     * two forms.
     */
    private String is_rev;
    private String logo;
    private String code;
    private String province;
    private String sid;
    private int is_theoretical;
    /**
     * The three Float fields are boxed, so they stay null until set; unboxing a null one, as in
     * float s = bean.getWeighted_score(), throws NullPointerException.
     */
    private Float weighted_score;
    private Float normalized_score;
    private Float normalized_admitted;
    /**
     * min and min_section are ints here but Strings in SchoolsLastBean, so comparing them needs
     * parsing: Integer.parseInt("512") yields 512, while a null or non-numeric string throws
     * NumberFormatException.
     */
    private int min;
    /**
     * qjjh, z_num and sgjh read 0 until set, the same value an explicit zero gives.
     */
    private int qjjh;
    private int z_num;
    private int type;
    private int sgjh;
    private int min_section;
    /**
     * sg_name also exists on ZyGroupsBean and ZyListBean; nothing in these classes copies it
     * between the three levels, so each level must be set on its own.
     */
    private String sg_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getF985() {
        return f985;
    }

    public void setF985(String f985) {
        this.f985 = f985;
    }

    public String getF211() {
        return f211;
    }

    public void setF211(String f211) {
        this.f211 = f211;
    }

    public String getNature_name() {
        return nature_name;
    }

    public void setNature_name(String nature_name) {
        this.nature_name = nature_name;
    }

    public String getDual_class_name() {
        return dual_class_name;
    }

    public void setDual_class_name(String dual_class_name) {
        this.dual_class_name = dual_class_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIs_rev() {
        return is_rev;
    }

    public void setIs_rev(String is_rev) {
        this.is_rev = is_rev;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getIs_theoretical() {
        return is_theoretical;
    }

    public void setIs_theoretical(int is_theoretical) {
        this.is_theoretical = is_theoretical;
    }

    /**
     * Returns the stored reference unchanged, null if never set; no default or rounding is
     * applied.
     */
    public Float getWeighted_score() {
        return weighted_score;
    }

    public void setWeighted_score(Float weighted_score) {
        this.weighted_score = weighted_score;
    }

    public Float getNormalized_score() {
        return normalized_score;
    }

    public void setNormalized_score(Float normalized_score) {
        this.normalized_score = normalized_score;
    }

    public Float getNormalized_admitted() {
        return normalized_admitted;
    }

    public void setNormalized_admitted(Float normalized_admitted) {
        this.normalized_admitted = normalized_admitted;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getQjjh() {
        return qjjh;
    }

    public void setQjjh(int qjjh) {
        this.qjjh = qjjh;
    }

    public int getZ_num() {
        return z_num;
    }

    public void setZ_num(int z_num) {
        this.z_num = z_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSgjh() {
        return sgjh;
    }

    public void setSgjh(int sgjh) {
        this.sgjh = sgjh;
    }

    public int getMin_section() {
        return min_section;
    }

    public void setMin_section(int min_section) {
        this.min_section = min_section;
    }

    public String getSg_name() {
        return sg_name;
    }

    public void setSg_name(String sg_name) {
        this.sg_name = sg_name;
    }

    /**
     * Both lists stay null until set, and no accessor substitutes an empty list, so code that
     * iterates them must check for null first.
     */
    private List<ZyGroupsBean> zy_groups;
    private List<SchoolsLastBean> schools_last;

    /**
     * Returns the same list object that was stored, so adding or removing groups through it
     * changes this bean's state as well.
     */
    public List<ZyGroupsBean> getZy_groups() {
        return zy_groups;
    }

    /**
     * Stores the caller's list reference rather than a copy; later edits the caller makes to that
     * list show through getZy_groups.
     */
    public void setZy_groups(List<ZyGroupsBean> zy_groups) {
        this.zy_groups = zy_groups;
    }

    public List<SchoolsLastBean> getSchools_last() {
        return schools_last;
    }

    /**
     * Like setZy_groups, keeps the given reference, so the bean and the caller share one list.
     */
    public void setSchools_last(List<SchoolsLastBean> schools_last) {
        this.schools_last = schools_last;
    }

    /**
     * Record type used in two places: SchoolCCBean.schools_last and each ZyListBean's lasts. All
     * six fields are Strings, including min, num and min_section, so any arithmetic or ordering on
     * them needs parsing first. Plain string ordering puts "98" after "512", because '9' compares
     * greater than '5'.
     */
    public static class SchoolsLastBean {
        private String year;
        private String type;
        private String min;
        private String num;
        private String kemu;
        private String min_section;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getKemu() {
            return kemu;
        }

        public void setKemu(String kemu) {
            this.kemu = kemu;
        }

        public String getMin_section() {
            return min_section;
        }

        public void setMin_section(String min_section) {
            this.min_section = min_section;
        }
    }

    /**
     * Groups items under one sg_name; zy_list holds the items and is null until set.
     */
    public static class ZyGroupsBean {
        private String sg_name;
        private List<ZyListBean> zy_list;

        public String getSg_name() {
            return sg_name;
        }

        public void setSg_name(String sg_name) {
            this.sg_name = sg_name;
        }

        public List<ZyListBean> getZy_list() {
            return zy_list;
        }

        public void setZy_list(List<ZyListBean> zy_list) {
            this.zy_list = zy_list;
        }

        @Override
        public String toString() {
            // Prints sg_name in quotes and zy_list through List.toString. ZyListBean has no
            // toString of its own, so each item appears in Object's class-name-and-hash form
            // rather than as its fields.
            return "ZyGroupsBean{" +
                    "sg_name='" + sg_name + '\'' +
                    ", zy_list=" + zy_list +
                    '}';
        }

        /**
         * A single item within a group, mixing String and int fields. num is a String while
         * tuition, min and min_section are ints that default to 0, so an unset tuition reads as 0.
         */
        public static class ZyListBean {
            private String job_id;
            private String num;
            private String year;
            private String sg_name;
            private String spname;
            private String sid;
            private String local_batch_name;
            private String sg_infos;
            private String source_year;
            private String spcode;
            private String length;
            private int tuition;
            private String sg_infos_year;
            private int min;
            private int min_section;
            /**
             * lasts uses the outer SchoolsLastBean type, the same as SchoolCCBean.schools_last, so
             * changing that class changes both lists.
             */
            private List<SchoolsLastBean> lasts;
            private String tb_sn_code;

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getSg_name() {
                return sg_name;
            }

            public void setSg_name(String sg_name) {
                this.sg_name = sg_name;
            }

            public String getSpname() {
                return spname;
            }

            public void setSpname(String spname) {
                this.spname = spname;
            }

            public String getSid() {
                return sid;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public String getLocal_batch_name() {
                return local_batch_name;
            }

            public void setLocal_batch_name(String local_batch_name) {
                this.local_batch_name = local_batch_name;
            }

            public String getSg_infos() {
                return sg_infos;
            }

            public void setSg_infos(String sg_infos) {
                this.sg_infos = sg_infos;
            }

            public String getSource_year() {
                return source_year;
            }

            public void setSource_year(String source_year) {
                this.source_year = source_year;
            }

            public String getSpcode() {
                return spcode;
            }

            public void setSpcode(String spcode) {
                this.spcode = spcode;
            }

            public String getLength() {
                return length;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public int getTuition() {
                return tuition;
            }

            public void setTuition(int tuition) {
                this.tuition = tuition;
            }

            public String getSg_infos_year() {
                return sg_infos_year;
            }

            public void setSg_infos_year(String sg_infos_year) {
                this.sg_infos_year = sg_infos_year;
            }

            public int getMin() {
                return min;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public int getMin_section() {
                return min_section;
            }

            public void setMin_section(int min_section) {
                this.min_section = min_section;
            }

            /**
             * Returns the stored list itself, so edits made through it reach this item.
             */
            public List<SchoolsLastBean> getLasts() {
                return lasts;
            }

            public void setLasts(List<SchoolsLastBean> lasts) {
                this.lasts = lasts;
            }

            public String getTb_sn_code() {
                return tb_sn_code;
            }

            public void setTb_sn_code(String tb_sn_code) {
                this.tb_sn_code = tb_sn_code;
            }
        }
    }
}
