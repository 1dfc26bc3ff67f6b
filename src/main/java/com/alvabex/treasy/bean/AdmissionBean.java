/*
 * Holds one school's admission data as plain fields with getters and setters and no other logic.
 * Besides flat values such as min, min_section, sid and the name fields, it nests two lists. In
 * schools_last, each SchoolsLastBean entry carries kemu, min, min_section, num, type and year
 * values. In zy_groups, each ZyGroupsBean entry holds a zy_list of ZyListBean rows, and each row
 * carries its own lasts list of LastsBean entries. Every accessor reads or writes exactly one
 * field.
 */
package com.alvabex.treasy.bean;

import java.util.List;

/**
 * Unset int fields read as 0 and unset String or List fields as null, so a 0 from getMin or getSid
 * cannot be told apart from a missing value.
 */
public class AdmissionBean {

    private int min;
    private int type;
    private int min_section;
    private String city;
    /**
     * f211 and f985 are Strings, not booleans, and nothing in this class interprets their text.
     */
    private String f211;
    private String nature_name;
    private String f985;
    private String name;
    private int z_num;
    private String code;
    /**
     * sid is an int here but a String in ZyListBean and in ComprehensiveBean.SchoolBean, so
     * matching records across them needs a conversion, for example String.valueOf(sid).
     */
    private int sid;
    private String type_name;
    private String dual_class_name;
    private int sgjh;
    private String logo;
    private String level_name;
    private String sg_name;
    private int qjjh;
    private String province;
    /**
     * Both lists are stored and returned by reference. The setters keep the caller's list and the
     * getters hand out that same list, so changes made through a getter are visible to every
     * holder of this bean.
     */
    private List<SchoolsLastBean> schools_last;
    private List<ZyGroupsBean> zy_groups;

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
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

    public String getLevel_name() {
        return level_name;
    }

    public String getLogo() {
        return logo;
    }

    public int getMin() {
        return min;
    }

    public int getMin_section() {
        return min_section;
    }

    public String getName() {
        return name;
    }

    public String getNature_name() {
        return nature_name;
    }

    public String getProvince() {
        return province;
    }

    public int getQjjh() {
        return qjjh;
    }

    /**
     * Returns null until setSchools_last is called, so check before iterating.
     */
    public List<SchoolsLastBean> getSchools_last() {
        return schools_last;
    }

    public String getSg_name() {
        return sg_name;
    }

    public int getSgjh() {
        return sgjh;
    }

    public int getSid() {
        return sid;
    }

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public int getZ_num() {
        return z_num;
    }

    /**
     * Same rule as getSchools_last: an unset list comes back as null, not as an empty list.
     */
    public List<ZyGroupsBean> getZy_groups() {
        return zy_groups;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMin_section(int min_section) {
        this.min_section = min_section;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNature_name(String nature_name) {
        this.nature_name = nature_name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQjjh(int qjjh) {
        this.qjjh = qjjh;
    }

    public void setSchools_last(List<SchoolsLastBean> schools_last) {
        this.schools_last = schools_last;
    }

    public void setSg_name(String sg_name) {
        this.sg_name = sg_name;
    }

    public void setSgjh(int sgjh) {
        this.sgjh = sgjh;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setZ_num(int z_num) {
        this.z_num = z_num;
    }

    public void setZy_groups(List<ZyGroupsBean> zy_groups) {
        this.zy_groups = zy_groups;
    }

    /**
     * Static, so entries can be built without an AdmissionBean. It has the same six fields with
     * the same types as LastsBean, but the two classes are unrelated, so moving values between
     * them needs a field-by-field copy.
     */
    public static class SchoolsLastBean {

        private String kemu;
        private int min;
        private int type;
        private int min_section;
        /**
         * year is a String, so sorting by it compares text. That matches numeric order only while
         * all values have the same length: "2023" sorts after "2022", but "999" would sort after
         * "2022" too.
         */
        private String year;

        public String getKemu() {
            return kemu;
        }

        public int getMin() {
            return min;
        }

        public int getMin_section() {
            return min_section;
        }

        /**
         * num is declared below this getter; Java fields are visible throughout the class, so
         * member order has no effect.
         */
        public int getNum() {
            return num;
        }

        private int num;

        public int getType() {
            return type;
        }

        public String getYear() {
            return year;
        }

        public void setKemu(String kemu) {
            this.kemu = kemu;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setMin_section(int min_section) {
            this.min_section = min_section;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * A named group with its row list; ZyListBean has its own sg_name field, and this class does
     * not keep that field in step with the group's name.
     */
    public static class ZyGroupsBean {

        private String sg_name;
        private List<ZyListBean> zy_list;

        public String getSg_name() {
            return sg_name;
        }

        public List<ZyListBean> getZy_list() {
            return zy_list;
        }

        public void setSg_name(String sg_name) {
            this.sg_name = sg_name;
        }

        /**
         * Stores the given list itself, not a copy.
         */
        public void setZy_list(List<ZyListBean> zy_list) {
            this.zy_list = zy_list;
        }

        /**
         * Mixes types: num, length, year and sid are Strings, while tuition, job_id, local_name,
         * min and min_section are ints, so numeric use of the String fields needs parsing.
         */
        public static class ZyListBean {

            private int tuition;
            private String year;
            private String sid;
            private String local_batch_name;
            private String spname;
            private String length;
            private int job_id;
            /**
             * num is a String here but an int in SchoolsLastBean and LastsBean; Integer.parseInt
             * on an empty or non-numeric value throws NumberFormatException.
             */
            private String num;

            public int getJob_id() {
                return job_id;
            }

            /**
             * Returns the lasts list by reference, or null if setLasts was never called.
             */
            public List<LastsBean> getLasts() {
                return lasts;
            }

            public String getLength() {
                return length;
            }

            public String getLocal_batch_name() {
                return local_batch_name;
            }

            /**
             * local_name holds an int, not text.
             */
            public int getLocal_name() {
                return local_name;
            }

            public int getMin() {
                return min;
            }

            public int getMin_section() {
                return min_section;
            }

            public String getNum() {
                return num;
            }

            public String getSg_infos() {
                return sg_infos;
            }

            public String getSg_name() {
                return sg_name;
            }

            public String getSid() {
                return sid;
            }

            public String getSpcode() {
                return spcode;
            }

            public String getSpname() {
                return spname;
            }

            public String getTb_sn_code() {
                return tb_sn_code;
            }

            /**
             * tuition reads as 0 when it was never set.
             */
            public int getTuition() {
                return tuition;
            }

            public String getYear() {
                return year;
            }

            public void setJob_id(int job_id) {
                this.job_id = job_id;
            }

            public void setLasts(List<LastsBean> lasts) {
                this.lasts = lasts;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public void setLocal_batch_name(String local_batch_name) {
                this.local_batch_name = local_batch_name;
            }

            public void setLocal_name(int local_name) {
                this.local_name = local_name;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public void setMin_section(int min_section) {
                this.min_section = min_section;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setSg_infos(String sg_infos) {
                this.sg_infos = sg_infos;
            }

            public void setSg_name(String sg_name) {
                this.sg_name = sg_name;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setSpcode(String spcode) {
                this.spcode = spcode;
            }

            public void setSpname(String spname) {
                this.spname = spname;
            }

            public void setTb_sn_code(String tb_sn_code) {
                this.tb_sn_code = tb_sn_code;
            }

            public void setTuition(int tuition) {
                this.tuition = tuition;
            }

            public void setYear(String year) {
                this.year = year;
            }

            /**
             * These fields sit after the accessors that use them; the placement changes nothing at
             * compile or run time.
             */
            private int local_name;
            private int min;
            private int min_section;
            private String sg_infos;
            private String sg_name;
            private String spcode;
            private String tb_sn_code;
            private List<LastsBean> lasts;

            /**
             * Static nested class, so it can be created without a ZyListBean or an AdmissionBean.
             */
            public static class LastsBean {

                private String kemu;
                private int min;
                private int min_section;
                private int num;

                public String getKemu() {
                    return kemu;
                }

                public int getMin() {
                    return min;
                }

                public int getMin_section() {
                    return min_section;
                }

                public int getNum() {
                    return num;
                }

                public int getType() {
                    return type;
                }

                public String getYear() {
                    return year;
                }

                public void setKemu(String kemu) {
                    this.kemu = kemu;
                }

                public void setMin(int min) {
                    this.min = min;
                }

                public void setMin_section(int min_section) {
                    this.min_section = min_section;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                /**
                 * type and year are declared after their accessors; year is a String here, as it
                 * is in SchoolsLastBean.
                 */
                private int type;
                private String year;
            }
        }
    }
}
