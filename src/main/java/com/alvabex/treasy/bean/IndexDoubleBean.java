/*
 * Holds a named, typed group with a description and a list of ArrBean entries, each a flat record
 * of string fields plus an int sid. The outer bean owns the list reference, and ArrBean has no
 * link back to it, so one ArrBean can sit in several lists. Both classes implement Serializable,
 * and the list's own runtime class must also be serializable for Java serialization of the outer
 * bean to succeed.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class IndexDoubleBean implements Serializable {

    private String name;
    /**
     * Primitive int, so it reads 0 until setType is called, the same as an explicit 0.
     */
    private int type;
    private String desc;
    /**
     * Neither setter nor getter copies this list: the same reference is stored and handed back, so
     * edits made through either side change what the bean holds. It is null until setArr is
     * called.
     */
    private List<ArrBean> arr;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }

    /**
     * Implements Serializable by itself, which the outer bean needs because its list holds these
     * entries.
     */
    public static class ArrBean  implements Serializable {

        private String logo;
        private int sid;
        private String name;
        private String nature_name;
        private String type_name;
        private String city;
        private String province;
        private String dangci;
        private String zhuanye;

        public String getLogo() {
            return logo;
        }

        public int getSid() {
            return sid;
        }

        public String getName() {
            return name;
        }

        public String getNature_name() {
            return nature_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getDangci() {
            return dangci;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNature_name(String nature_name) {
            this.nature_name = nature_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setDangci(String dangci) {
            this.dangci = dangci;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }
    }
}
