/*
 * Holds a named group with a desc, an int type and a list of ArrBean entries, each giving an sid,
 * name, logo, province, city, nature name and type name. Both levels implement Serializable and
 * have only getters and setters. The shape matches IndexCenterBean except that sid is an int here.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class IndexAuthorityBean implements Serializable{

    private String name;
    private String desc;
    private int type;
    private List<ArrBean> arr;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object. It
     * is null until setArr runs.
     */
    public List<ArrBean> getArr() {
        return arr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }

    public static class ArrBean implements Serializable {

        /**
         * An int, while IndexCenterBean.ArrBean.sid is a String, so moving an sid between the two
         * needs Integer.parseInt or String.valueOf. For example, 12 becomes "12".
         */
        private int sid;
        private String name;
        private String logo;
        private String province;
        private String city;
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

        public String getCity() {
            return city;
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

        public void setCity(String city) {
            this.city = city;
        }

        public void setNature_name(String nature_name) {
            this.nature_name = nature_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
