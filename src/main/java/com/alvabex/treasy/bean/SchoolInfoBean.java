/*
 * Holds a school summary as fifteen mutable fields with direct accessors and a toString declared
 * ahead of the fields. Java resolves fields regardless of declaration order, so toString sees
 * every field's current value. sid, hot, zybw, qjjh, sgjh and area are ints that read 0 until set;
 * the other nine are Strings that read null.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

public class SchoolInfoBean implements Serializable {
    /**
     * Prints all fifteen fields, with ints bare and Strings quoted. sid shows as sid=102 here,
     * while SchoolDetailBean, which keeps sid as a String, prints sid='102'.
     */
    @Override
    public String toString() {
        return "SchoolInfoBean{" +
                "sid=" + sid +
                ", name='" + name + '\'' +
                ", f985='" + f985 + '\'' +
                ", f211='" + f211 + '\'' +
                ", province='" + province + '\'' +
                ", type_name='" + type_name + '\'' +
                ", logo='" + logo + '\'' +
                ", dual_class_name='" + dual_class_name + '\'' +
                ", hot=" + hot +
                ", nature_name='" + nature_name + '\'' +
                ", zybw=" + zybw +
                ", qjjh=" + qjjh +
                ", sgjh=" + sgjh +
                ", area=" + area +
                ", dualclass='" + dualclass + '\'' +
                '}';
    }

    /**
     * sid is an int here, so a value that arrives as text must be parsed: Integer.parseInt("102")
     * is 102. The other beans that carry a sid keep it as a String.
     */
    private int sid;
    private String name;
    private String f985;
    private String f211;
    private String province;
    private String type_name;
    private String logo;
    /**
     * dual_class_name and dualclass are two separate String fields; setting one never changes the
     * other.
     */
    private String dual_class_name;
    private int hot;
    private String nature_name;
    private int zybw;
    private int qjjh;
    private int sgjh;
    private int area;
    private String dualclass;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDual_class_name() {
        return dual_class_name;
    }

    public void setDual_class_name(String dual_class_name) {
        this.dual_class_name = dual_class_name;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getNature_name() {
        return nature_name;
    }

    public void setNature_name(String nature_name) {
        this.nature_name = nature_name;
    }

    public int getZybw() {
        return zybw;
    }

    public void setZybw(int zybw) {
        this.zybw = zybw;
    }

    public int getQjjh() {
        return qjjh;
    }

    public void setQjjh(int qjjh) {
        this.qjjh = qjjh;
    }

    public int getSgjh() {
        return sgjh;
    }

    public void setSgjh(int sgjh) {
        this.sgjh = sgjh;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getDualclass() {
        return dualclass;
    }

    public void setDualclass(String dualclass) {
        this.dualclass = dualclass;
    }
}
