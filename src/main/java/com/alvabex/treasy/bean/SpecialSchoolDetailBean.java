/*
 * Serializable holder of a name, a description and a list of ArrBean school entries. The nested
 * ArrBean is Serializable too, so the object can be written whole by Java serialization. getArr
 * returns the stored list reference, which stays null until setArr is called.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding, removing
 * or retyping a field changes it, and instances written earlier can then no longer be read back.
 */
public class SpecialSchoolDetailBean implements Serializable {
    private String desc;
    private String name;
    private List<ArrBean> arr;

    /**
     * Has no hot field, unlike the two SchoolsBean classes, so code that sorts or shows schools by
     * hot cannot take these entries as they are.
     */
    public static class ArrBean implements Serializable{

        private int sid;
        private String name;
        private String logo;
        private String province;
        private String city;
        private String f985;
        private String f211;
        private String dual_class_name;
        private String nature_name;
        private String type_name;
        /**
         * zhuanye and dangci are plain strings with no format enforced here.
         */
        private String zhuanye;
        private String dangci;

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

        public String getNature_name() {
            return nature_name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getZhuanye() {
            return zhuanye;
        }

        public String getDangci() {
            return dangci;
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

        public void setNature_name(String nature_name) {
            this.nature_name = nature_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setZhuanye(String zhuanye) {
            this.zhuanye = zhuanye;
        }

        public void setDangci(String dangci) {
            this.dangci = dangci;
        }
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }
}
