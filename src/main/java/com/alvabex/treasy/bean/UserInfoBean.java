/*
 * Holds one user's account record as plain fields, each with a getter and a setter, and no logic
 * beyond reading, writing and printing them. The class is Serializable, so an instance can go
 * through Java serialization with all its fields. No serialVersionUID is declared, so the runtime
 * derives one from the class shape; adding, removing or retyping a field therefore changes which
 * stored forms can be read back. Yes/no values are ints rather than booleans, so callers compare
 * them against numbers.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private int id;
    private String device_id;
    private String province;
    private String subject;
    private String xuanke;
    private int score;
    private int rank;
    private String batch;
    /**
     * Like is_old, is_svip, is_pay_zj and is_free, this is an int flag; an instance whose setter
     * was never called holds 0 here.
     */
    private int is_vip;
    /**
     * create_time and vip_end are Strings; nothing in this class parses or checks them, so an
     * empty or malformed value is stored exactly as given.
     */
    private String create_time;
    private String phone;
    private String weixin;
    private String application;
    private String channel;
    private int is_old;
    private int is_svip;
    private int is_pay_zj;
    private String token;
    //1展示微信号、2展示手机号、其他不展示
    private int is_show_wechat;
    private String vip_end;
    private int is_free;

    @Override
    public String toString() {
        // Builds the text by concatenation in field order from id to token. is_show_wechat,
        // vip_end and is_free are not printed, so two objects that differ only in those fields
        // give the same string. String fields are wrapped in single quotes, and a null one prints
        // as 'null' inside the quotes.
        return "UserInfoBean{" +
                "id=" + id +
                ", device_id='" + device_id + '\'' +
                ", province='" + province + '\'' +
                ", subject='" + subject + '\'' +
                ", xuanke='" + xuanke + '\'' +
                ", score=" + score +
                ", rank=" + rank +
                ", batch='" + batch + '\'' +
                ", is_vip=" + is_vip +
                ", create_time='" + create_time + '\'' +
                ", phone='" + phone + '\'' +
                ", weixin='" + weixin + '\'' +
                ", application='" + application + '\'' +
                ", channel='" + channel + '\'' +
                ", is_old=" + is_old +
                ", is_svip=" + is_svip +
                ", is_pay_zj=" + is_pay_zj +
                ", token='" + token + '\'' +
                '}';
    }

    public String getApplication() {
        return application;
    }

    public String getBatch() {
        return batch;
    }

    public String getChannel() {
        return channel;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_free() {
        return is_free;
    }

    public int getIs_old() {
        return is_old;
    }

    public int getIs_pay_zj() {
        return is_pay_zj;
    }

    public int getIs_show_wechat() {
        return is_show_wechat;
    }

    public int getIs_svip() {
        return is_svip;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public String getSubject() {
        return subject;
    }

    public String getToken() {
        return token;
    }

    public String getVip_end() {
        return vip_end;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getXuanke() {
        return xuanke;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setIs_old(int is_old) {
        this.is_old = is_old;
    }

    public void setIs_pay_zj(int is_pay_zj) {
        this.is_pay_zj = is_pay_zj;
    }

    public void setIs_show_wechat(int is_show_wechat) {
        this.is_show_wechat = is_show_wechat;
    }

    public void setIs_svip(int is_svip) {
        this.is_svip = is_svip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setXuanke(String xuanke) {
        this.xuanke = xuanke;
    }
}
