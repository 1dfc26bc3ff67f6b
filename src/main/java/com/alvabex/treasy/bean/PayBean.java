/*
 * Holds the server's answer to an order request: the order number, the payment channel and that
 * channel's payload. Callers branch on pay_type and then read either pay_form or the nested
 * PayUrlBean. Reading the payload of the other channel gives null.
 */
package com.alvabex.treasy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An order just created. pay_type 1 means WeChat, which uses pay_url; other values use pay_form
 * (an HTML form). The unused one of the two is null.
 */
public class PayBean {

    /**
     * Reads 0 when absent, which takes the form path, since only 1 selects WeChat.
     */
    private int pay_type;
    private String order_no;
    private String pay_form;
    private PayUrlBean pay_url;

    public String getOrder_no() {
        return order_no;
    }

    public String getPay_form() {
        return pay_form;
    }

    public int getPay_type() {
        return pay_type;
    }

    public PayUrlBean getPay_url() {
        return pay_url;
    }

    /**
     * The WeChat pay request as signed by the server. All fields are text. The JSON key package is
     * a Java keyword, so its field is packageX.
     */
    public static class PayUrlBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as text, not a number, so it is passed on exactly as the server signed it.
         */
        private String timestamp;
        /**
         * Gson maps the JSON key package onto packageX through this annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
