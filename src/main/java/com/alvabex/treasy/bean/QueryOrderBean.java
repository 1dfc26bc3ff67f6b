/*
 * Wraps one OrderBean that records an order with its price, status, type, vip and payment fields,
 * timestamps kept as text, and several identifier fields typed Object. The outer object only holds
 * the reference, which is null until setOrder runs, so callers must check getOrder before reading
 * fields. Both classes implement Serializable, and because many OrderBean fields are typed Object,
 * writing an instance succeeds only when each value held there is itself serializable.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

public class QueryOrderBean implements Serializable {


    /**
     * Null until setOrder runs, and getOrder returns the very object stored, so changes made
     * through it are seen by every holder of this QueryOrderBean.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Shares only its simple name with OrderDetailBean.OrderBean and has its own field set, so a
     * source file that uses both needs a qualified name for at least one.
     */
    public static class OrderBean implements Serializable {

        private int id;
        private int uid;
        private int cid;
        private String order_no;
        /**
         * order_price and refund_price are ints kept as given, and no arithmetic or check here
         * ties the refund to the price.
         */
        private int order_price;
        /**
         * order_status, order_type, pay, pay_type, login_type, is_trial and is_level are int codes
         * that read 0 when never set, so an unset code and a real 0 are indistinguishable.
         */
        private int order_status;
        private int order_type;
        /**
         * created_at, updated_at, pay_time, vip_start and vip_end are Strings held as raw text.
         * Nothing here parses them or checks that vip_start comes before vip_end.
         */
        private String created_at;
        private String pay_time;
        private int pay;
        private int refund_price;
        private String vip_start;
        private String vip_end;
        private int vip_level;
        private int pay_type;
        private int login_type;
        /**
         * pay_no and phone_num are Strings stored verbatim, with no format checks.
         */
        private String pay_no;
        private String phone_num;
        /**
         * action_time and remark are typed Object, so their getters return whatever was set,
         * possibly null, and callers must test the runtime type before casting.
         */
        private Object action_time;
        private int action_uid;
        private Object remark;
        private int plan_id;
        /**
         * product_num and version_no are Strings, so whatever text is set, including leading
         * zeros, is kept as is.
         */
        private String product_num;
        private String version_no;
        private String updated_at;
        private int is_trial;
        private int pay_config_id;
        private int is_level;
        /**
         * mac, ifda, imei, oaid, android_id and device_id are all typed Object. Since the class is
         * Serializable, each value placed here must be serializable or null for Java serialization
         * of the order to succeed; otherwise it throws NotSerializableException.
         */
        private Object mac;
        private Object ifda;
        private Object imei;
        private Object oaid;
        private Object android_id;
        private Object device_id;

        /**
         * Getters and setters follow the field names exactly, underscores included, so the bean
         * property names are action_time, action_uid and so on.
         */
        public Object getAction_time() {
            return action_time;
        }

        public int getAction_uid() {
            return action_uid;
        }

        public Object getAndroid_id() {
            return android_id;
        }

        public int getCid() {
            return cid;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Object getDevice_id() {
            return device_id;
        }

        public int getId() {
            return id;
        }

        public Object getIfda() {
            return ifda;
        }

        public Object getImei() {
            return imei;
        }

        public int getIs_level() {
            return is_level;
        }

        public int getIs_trial() {
            return is_trial;
        }

        public int getLogin_type() {
            return login_type;
        }

        public Object getMac() {
            return mac;
        }

        public Object getOaid() {
            return oaid;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_price() {
            return order_price;
        }

        public int getOrder_status() {
            return order_status;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getPay() {
            return pay;
        }

        public int getPay_config_id() {
            return pay_config_id;
        }

        public String getPay_no() {
            return pay_no;
        }

        public String getPay_time() {
            return pay_time;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public String getProduct_num() {
            return product_num;
        }

        public int getRefund_price() {
            return refund_price;
        }

        public Object getRemark() {
            return remark;
        }

        public int getUid() {
            return uid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getVersion_no() {
            return version_no;
        }

        public String getVip_end() {
            return vip_end;
        }

        public int getVip_level() {
            return vip_level;
        }

        public String getVip_start() {
            return vip_start;
        }

        public void setAction_time(Object action_time) {
            this.action_time = action_time;
        }

        public void setAction_uid(int action_uid) {
            this.action_uid = action_uid;
        }

        public void setAndroid_id(Object android_id) {
            this.android_id = android_id;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDevice_id(Object device_id) {
            this.device_id = device_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIfda(Object ifda) {
            this.ifda = ifda;
        }

        public void setImei(Object imei) {
            this.imei = imei;
        }

        public void setIs_level(int is_level) {
            this.is_level = is_level;
        }

        public void setIs_trial(int is_trial) {
            this.is_trial = is_trial;
        }

        public void setLogin_type(int login_type) {
            this.login_type = login_type;
        }

        public void setMac(Object mac) {
            this.mac = mac;
        }

        public void setOaid(Object oaid) {
            this.oaid = oaid;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_price(int order_price) {
            this.order_price = order_price;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public void setPay_config_id(int pay_config_id) {
            this.pay_config_id = pay_config_id;
        }

        public void setPay_no(String pay_no) {
            this.pay_no = pay_no;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public void setRefund_price(int refund_price) {
            this.refund_price = refund_price;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setVersion_no(String version_no) {
            this.version_no = version_no;
        }

        public void setVip_end(String vip_end) {
            this.vip_end = vip_end;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public void setVip_start(String vip_start) {
            this.vip_start = vip_start;
        }
    }
}
