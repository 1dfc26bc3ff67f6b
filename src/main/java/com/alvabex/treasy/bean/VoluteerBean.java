/*
 * Wraps three values: an int is_free flag, a nested UserBean and zyb_data, a String kept unparsed.
 * Unlike UserInfoBean, neither this class nor UserBean implements Serializable. Java serialization
 * of an instance therefore throws NotSerializableException.
 */
package com.alvabex.treasy.bean;

public class VoluteerBean {

    /**
     * An int flag with no range check; it reads 0 until set.
     */
    private int is_free;
    private UserBean user;
    /**
     * Stored exactly as received; this class does not parse or check its content, and it is null
     * until set.
     */
    private String zyb_data;

    public int getIs_free() {
        return is_free;
    }

    public UserBean getUser() {
        return user;
    }

    public String getZyb_data() {
        return zyb_data;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setZyb_data(String zyb_data) {
        this.zyb_data = zyb_data;
    }

    /**
     * Nested user record whose first seventeen fields match UserInfoBean in name and type, from id
     * through is_pay_zj. It adds login_type and is_use. It has no token, is_show_wechat, vip_end
     * or is_free, so a copy between the two classes has no counterpart for those fields.
     */
    public static class UserBean {

        private int id;
        private String device_id;
        private String province;
        private String subject;
        private String xuanke;
        /**
         * score and rank are ints, so an unset value reads 0, and a caller cannot tell that apart
         * from a real 0.
         */
        private int score;
        private int rank;
        private String batch;
        private int is_vip;
        private String create_time;
        private String phone;
        private String weixin;
        private String application;
        private String channel;
        private int is_old;
        private int is_svip;
        private int is_pay_zj;
        /**
         * login_type and is_use are unchecked ints; any value is stored as given, and both read 0
         * when unset.
         */
        private int login_type;
        private int is_use;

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

        public int getIs_old() {
            return is_old;
        }

        public int getIs_pay_zj() {
            return is_pay_zj;
        }

        public int getIs_svip() {
            return is_svip;
        }

        public int getIs_use() {
            return is_use;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getLogin_type() {
            return login_type;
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

        public void setIs_old(int is_old) {
            this.is_old = is_old;
        }

        public void setIs_pay_zj(int is_pay_zj) {
            this.is_pay_zj = is_pay_zj;
        }

        public void setIs_svip(int is_svip) {
            this.is_svip = is_svip;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLogin_type(int login_type) {
            this.login_type = login_type;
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

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        public void setXuanke(String xuanke) {
            this.xuanke = xuanke;
        }
    }
}
