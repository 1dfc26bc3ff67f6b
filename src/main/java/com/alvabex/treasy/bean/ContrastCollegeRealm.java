/*
 * Stores one college as a Realm model. Each public getter and setter forwards to a realmGet$ or
 * realmSet$ method that reads or writes the matching field. A field, its pair of realm methods and
 * its public accessors therefore have to change together. isFollow is the exception: it starts
 * true in the constructor, and its accessors use the field directly.
 */
package com.alvabex.treasy.bean;

import io.realm.RealmObject;

public class ContrastCollegeRealm extends RealmObject {

    /**
     * These are the only accessors that skip a realmGet$/realmSet$ pair.
     */
    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    private boolean isFollow;

    /**
     * Realm needs a public no-argument constructor on model classes. This one also sets isFollow,
     * so a new object counts as followed until setFollow(false) is called.
     */
    public ContrastCollegeRealm() {
        isFollow = true;
    }
    /**
     * f211 and f985 are Strings; this class does not interpret their text.
     */
    private String dual_class_name;
    private String f211;
    private String f985;

    public String getDual_class_name() {
        return realmGet$dual_class_name();
    }

    public String getF211() {
        return realmGet$f211();
    }

    public String getF985() {
        return realmGet$f985();
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNature_name() {
        return realmGet$nature_name();
    }

    public String getProvince() {
        return realmGet$province();
    }

    public int getQjjh() {
        return realmGet$qjjh();
    }

    public int getSgjh() {
        return realmGet$sgjh();
    }

    /**
     * Returns an int sid, whereas ComprehensiveBean.SchoolBean keeps sid as a String.
     */
    public int getSid() {
        return realmGet$sid();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public String getType_name() {
        return realmGet$type_name();
    }

    public float getWorkRate() {
        return realmGet$workRate();
    }

    public int getZybw() {
        return realmGet$zybw();
    }

    public void setDual_class_name(String dual_class_name) {
        realmSet$dual_class_name(dual_class_name);
    }

    public void setF211(String f211) {
        realmSet$f211(f211);
    }

    public void setF985(String f985) {
        realmSet$f985(f985);
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNature_name(String nature_name) {
        realmSet$nature_name(nature_name);
    }

    public void setProvince(String province) {
        realmSet$province(province);
    }

    public void setQjjh(int qjjh) {
        realmSet$qjjh(qjjh);
    }

    public void setSgjh(int sgjh) {
        realmSet$sgjh(sgjh);
    }

    public void setSid(int sid) {
        realmSet$sid(sid);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setType_name(String type_name) {
        realmSet$type_name(type_name);
    }

    public void setWorkRate(float workRate) {
        realmSet$workRate(workRate);
    }

    public void setZybw(int zybw) {
        realmSet$zybw(zybw);
    }

    /**
     * Declared after the accessors that use them; Java allows this, and member order has no
     * effect.
     */
    private String logo;
    private String name;
    private String nature_name;
    private String province;
    private int qjjh;
    private int sgjh;
    /**
     * No field carries a primary-key annotation, so nothing here stops two stored records from
     * having the same sid.
     */
    private int sid;
    private int status;
    private String type_name;

    /**
     * workRate is a float, so a value like 0.1 is stored only approximately; format it before
     * display rather than printing it directly.
     */
    private float workRate;
    /**
     * zybw, status, qjjh and sgjh are ints that read as 0 until they are set.
     */
    private int zybw;

    /**
     * The public getters and setters go through these realmGet$ methods. Keep their names and types matching the
     * fields.
     */
    public String realmGet$dual_class_name() {
        return dual_class_name;
    }

    public void realmSet$dual_class_name(String realmGet$dual_class_name) {
        this.dual_class_name = realmGet$dual_class_name;
    }
    /**
     * Like the pair above, these accessors only read or write the field; no checks or conversions
     * are applied.
     */
    public String realmGet$f211() {
        return f211;
    }

    public void realmSet$f211(String realmGet$f211) {
        this.f211 = realmGet$f211;
    }
    public String realmGet$f985() {
        return f985;
    }

    public void realmSet$f985(String realmGet$f985) {
        this.f985 = realmGet$f985;
    }
    public String realmGet$logo() {
        return logo;
    }

    public void realmSet$logo(String realmGet$logo) {
        this.logo = realmGet$logo;
    }
    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String realmGet$name) {
        this.name = realmGet$name;
    }
    public String realmGet$nature_name() {
        return nature_name;
    }

    public void realmSet$nature_name(String realmGet$nature_name) {
        this.nature_name = realmGet$nature_name;
    }
    public String realmGet$province() {
        return province;
    }

    public void realmSet$province(String realmGet$province) {
        this.province = realmGet$province;
    }
    public int realmGet$qjjh() {
        return qjjh;
    }

    public void realmSet$qjjh(int realmGet$qjjh) {
        this.qjjh = realmGet$qjjh;
    }
    public int realmGet$sgjh() {
        return sgjh;
    }

    public void realmSet$sgjh(int realmGet$sgjh) {
        this.sgjh = realmGet$sgjh;
    }
    public int realmGet$sid() {
        return sid;
    }

    public void realmSet$sid(int realmGet$sid) {
        this.sid = realmGet$sid;
    }
    /**
     * status has no fixed range here; any int is accepted.
     */
    public int realmGet$status() {
        return status;
    }

    public void realmSet$status(int realmGet$status) {
        this.status = realmGet$status;
    }
    public String realmGet$type_name() {
        return type_name;
    }

    public void realmSet$type_name(String realmGet$type_name) {
        this.type_name = realmGet$type_name;
    }
    /**
     * Returns the float exactly as stored, without rounding.
     */
    public float realmGet$workRate() {
        return workRate;
    }

    public void realmSet$workRate(float realmGet$workRate) {
        this.workRate = realmGet$workRate;
    }
    public int realmGet$zybw() {
        return zybw;
    }

    /**
     * Last of the pairs: setZybw reaches the field only through this method.
     */
    public void realmSet$zybw(int realmGet$zybw) {
        this.zybw = realmGet$zybw;
    }
}
