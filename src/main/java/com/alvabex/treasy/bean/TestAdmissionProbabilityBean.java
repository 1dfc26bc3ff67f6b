/*
 * Holds a probability result in parts: a text string, one school described by SchoolBean, a
 * header_arr list of HeaderArrBean rows and a bottom_arr list of BottomArrBean groups, each of
 * which wraps its own list of nested ArrBean rows. Every class in this tree implements
 * Serializable, so the object can go through Java serialization as one graph when the stored lists
 * are serializable. probability and sid are held as strings and need parsing before any numeric
 * comparison.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class TestAdmissionProbabilityBean implements Serializable {

    private String text;
    private SchoolBean school;
    private List<HeaderArrBean> header_arr;
    private List<BottomArrBean> bottom_arr;

    public String getText() {
        return text;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public List<HeaderArrBean> getHeader_arr() {
        return header_arr;
    }

    public List<BottomArrBean> getBottom_arr() {
        return bottom_arr;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    public void setHeader_arr(List<HeaderArrBean> header_arr) {
        this.header_arr = header_arr;
    }

    public void setBottom_arr(List<BottomArrBean> bottom_arr) {
        this.bottom_arr = bottom_arr;
    }

    public static class SchoolBean implements Serializable{

        private String name;
        /**
         * A String here but an int in the other school beans, so Integer.parseInt(sid) is needed
         * to match them, and a null or non-digit sid makes that throw NumberFormatException.
         */
        private String sid;
        private String province;
        private String city;
        private String type_name;
        private String nature_name;
        private String imgs;
        private String logo;

        public String getName() {
            return name;
        }

        public String getSid() {
            return sid;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getType_name() {
            return type_name;
        }

        public String getNature_name() {
            return nature_name;
        }

        public String getImgs() {
            return imgs;
        }

        public String getLogo() {
            return logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setNature_name(String nature_name) {
            this.nature_name = nature_name;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    public static class HeaderArrBean implements Serializable {

        private String name;
        /**
         * Stored as text, so a value "85" sorts below "9" when compared as strings; parse it
         * before ranking rows.
         */
        private String probability;
        private String info;
        private String advice;
        private String text;

        public String getName() {
            return name;
        }

        public String getProbability() {
            return probability;
        }

        public String getInfo() {
            return info;
        }

        public String getAdvice() {
            return advice;
        }

        public String getText() {
            return text;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProbability(String probability) {
            this.probability = probability;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Groups a name with its own list of rows. This ArrBean is BottomArrBean.ArrBean, which
     * differs from the ArrBean classes in SeatBean and SpecialSchoolDetailBean, so references need
     * the full nested name.
     */
    public static class BottomArrBean implements Serializable {

        private String name;
        private List<ArrBean> arr;

        public String getName() {
            return name;
        }

        public List<ArrBean> getArr() {
            return arr;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArr(List<ArrBean> arr) {
            this.arr = arr;
        }

        public static class ArrBean implements Serializable{

            /**
             * min and min_section are ints, so an unset value reads as 0, the same as an explicit
             * 0.
             */
            private int min;
            private String sg_name;
            private String probability;
            private int min_section;
            /**
             * sid stays a String here, like SchoolBean.sid, so it compares directly with that
             * field but needs parsing to match the int sid of other beans.
             */
            private String sid;
            private String spname;

            public int getMin() {
                return min;
            }

            public String getSg_name() {
                return sg_name;
            }

            public String getProbability() {
                return probability;
            }

            public int getMin_section() {
                return min_section;
            }

            public String getSid() {
                return sid;
            }

            public String getSpname() {
                return spname;
            }

            public void setMin(int min) {
                this.min = min;
            }

            public void setSg_name(String sg_name) {
                this.sg_name = sg_name;
            }

            public void setProbability(String probability) {
                this.probability = probability;
            }

            public void setMin_section(int min_section) {
                this.min_section = min_section;
            }

            public void setSid(String sid) {
                this.sid = sid;
            }

            public void setSpname(String spname) {
                this.spname = spname;
            }
        }
    }
}
