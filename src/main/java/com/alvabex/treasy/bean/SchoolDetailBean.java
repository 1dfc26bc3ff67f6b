/*
 * Holds one school's detail as mutable fields: names and labels as Strings, several counts as
 * ints, and imgs as a List of Strings. Accessors read and write the fields directly, and toString
 * builds one line of text from most of them. The class is Serializable with no serialVersionUID,
 * so the JVM computes its stream identity from the class shape. Adding, removing or retyping a
 * field therefore makes previously serialized instances fail with InvalidClassException.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学校详情
 */

public class SchoolDetailBean implements Serializable {

    /**
     * sid is a String here but an int in SchoolInfoBean, so matching the two needs conversion:
     * String.valueOf(102) gives "102".
     */
    private String sid;
    private String name;
    private String logo;
    private String province;
    private String level_name;
    private String type_name;
    private String nature_name;
    private String f985;
    private String f211;
    private String dual_class_name;
    /**
     * boshi, shuoshi, time and the later int fields default to 0 when never set, so an unset count
     * cannot be told apart from a real zero.
     */
    private int boshi;
    private int shuoshi;
    private int time;
    private String lishuyu;
    private String xyjj;
    private String content;
    private String webs;
    private String dormitory;
    /**
     * imgs stays null until set. Serializing this bean also requires the stored List
     * implementation to be Serializable, otherwise writeObject throws NotSerializableException.
     */
    private List<String> imgs;
    private int enrollment_num;
    private int qjjh;
    private int sgjh;
    private int zybw;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getNature_name() {
        return nature_name;
    }

    public void setNature_name(String nature_name) {
        this.nature_name = nature_name;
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

    public String getDual_class_name() {
        return dual_class_name;
    }

    public void setDual_class_name(String dual_class_name) {
        this.dual_class_name = dual_class_name;
    }

    public int getBoshi() {
        return boshi;
    }

    public void setBoshi(int boshi) {
        this.boshi = boshi;
    }

    public int getShuoshi() {
        return shuoshi;
    }

    public void setShuoshi(int shuoshi) {
        this.shuoshi = shuoshi;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getLishuyu() {
        return lishuyu;
    }

    public void setLishuyu(String lishuyu) {
        this.lishuyu = lishuyu;
    }

    public String getXyjj() {
        return xyjj;
    }

    public void setXyjj(String xyjj) {
        this.xyjj = xyjj;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWebs() {
        return webs;
    }

    public void setWebs(String webs) {
        this.webs = webs;
    }

    public String getDormitory() {
        return dormitory;
    }

    public void setDormitory(String dormitory) {
        this.dormitory = dormitory;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * bean.
     */
    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show through getImgs.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getEnrollment_num() {
        return enrollment_num;
    }

    public void setEnrollment_num(int enrollment_num) {
        this.enrollment_num = enrollment_num;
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

    public int getZybw() {
        return zybw;
    }

    public void setZybw(int zybw) {
        this.zybw = zybw;
    }

    @Override
    public String toString() {
        // Quotes String fields and prints ints bare, so a null String shows as name='null'. The
        // four ints enrollment_num, qjjh, sgjh and zybw are not included, and imgs is printed
        // before content rather than in field order.
        return "SchoolDetailBean{" +
                "sid='" + sid + '\'' +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", province='" + province + '\'' +
                ", level_name='" + level_name + '\'' +
                ", type_name='" + type_name + '\'' +
                ", nature_name='" + nature_name + '\'' +
                ", f985='" + f985 + '\'' +
                ", f211='" + f211 + '\'' +
                ", dual_class_name='" + dual_class_name + '\'' +
                ", boshi=" + boshi +
                ", shuoshi=" + shuoshi +
                ", time=" + time +
                ", lishuyu='" + lishuyu + '\'' +
                ", xyjj='" + xyjj + '\'' +
                ", imgs=" + imgs +
                ", content='" + content + '\'' +
                ", webs='" + webs + '\'' +
                ", dormitory='" + dormitory + '\'' +
                '}';
    }
}
