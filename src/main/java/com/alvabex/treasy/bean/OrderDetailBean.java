/*
 * Carries an order together with the user it belongs to and an analysis block, plus a top-level
 * zyb string and a type code. The outer object only holds references to three nested holders, each
 * null until its setter runs, so readers must check getOrder, getUser and getAnalysis before going
 * deeper. None of these classes implements Serializable, so they cannot be written with Java
 * object serialization as they stand.
 */
package com.alvabex.treasy.bean;

public class OrderDetailBean {

    /**
     * This zyb is a String, while the nested OrderBean has a zyb field that is an int. They are
     * independent fields, and setting one never updates the other.
     */
    private String zyb;
    private OrderBean order;
    private UserBean user;
    private AnalysisBean analysis;
    /**
     * Plain int code that reads 0 if never set; this class fixes no meaning for its values.
     */
    private int type;

    public AnalysisBean getAnalysis() {
        return analysis;
    }

    public OrderBean getOrder() {
        return order;
    }

    public int getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public String getZyb() {
        return zyb;
    }

    public void setAnalysis(AnalysisBean analysis) {
        this.analysis = analysis;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setZyb(String zyb) {
        this.zyb = zyb;
    }

    /**
     * Shares its simple name with QueryOrderBean.OrderBean but is a different class with fewer
     * fields. Code that uses both must qualify one of them, for example OrderDetailBean.OrderBean,
     * since importing both by simple name does not compile.
     */
    public static class OrderBean {

        private int id;
        private int uid;
        /**
         * order_no is kept as a String while id, uid, volunteer_id and expert_id are ints, so each
         * missing int id reads as 0 and a missing order_no reads as null.
         */
        private String order_no;
        private int volunteer_id;
        private int expert_id;
        /**
         * order_price is an int, stored exactly as given; the class does no scaling or rounding.
         */
        private int order_price;
        private int order_demand;
        private int zyb;
        private int status;
        /**
         * pay_time is held as raw text, and nothing here parses or validates it as a date.
         */
        private String pay_time;

        public int getExpert_id() {
            return expert_id;
        }

        public int getId() {
            return id;
        }

        public int getOrder_demand() {
            return order_demand;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_price() {
            return order_price;
        }

        public String getPay_time() {
            return pay_time;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public int getVolunteer_id() {
            return volunteer_id;
        }

        public int getZyb() {
            return zyb;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_demand(int order_demand) {
            this.order_demand = order_demand;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setVolunteer_id(int volunteer_id) {
            this.volunteer_id = volunteer_id;
        }

        public void setZyb(int zyb) {
            this.zyb = zyb;
        }
    }

    /**
     * score, sex, rank and unique_id are ints defaulting to 0, so a missing value and a real 0
     * look the same to callers. The remaining fields are Strings that default to null.
     */
    public static class UserBean {

        private int score;
        private String subject;
        private String name;
        /**
         * phone is stored and returned as given, without formatting or checks.
         */
        private String phone;
        private String province;
        private String xuanke;
        private int sex;
        private int rank;
        private int unique_id;
        private String word;

        public String getName() {
            return name;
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

        public int getSex() {
            return sex;
        }

        public String getSubject() {
            return subject;
        }

        public int getUnique_id() {
            return unique_id;
        }

        public String getWord() {
            return word;
        }

        public String getXuanke() {
            return xuanke;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUnique_id(int unique_id) {
            this.unique_id = unique_id;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setXuanke(String xuanke) {
            this.xuanke = xuanke;
        }
    }

    /**
     * Holds five String fields only, all null until set, and each getter returns exactly what its
     * setter stored.
     */
    public static class AnalysisBean {

        private String name;
        private String img;
        private String desc;
        private String school;
        private String pinyu;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPinyu() {
            return pinyu;
        }

        public String getSchool() {
            return school;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPinyu(String pinyu) {
            this.pinyu = pinyu;
        }

        public void setSchool(String school) {
            this.school = school;
        }
    }
}
