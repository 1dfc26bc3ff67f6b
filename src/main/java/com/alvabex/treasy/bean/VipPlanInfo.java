/*
 * Describes one plan entry for Gson, with each field tied by @SerializedName to a snake_case JSON
 * key and given a plain getter and setter. Gson matches on the annotated key, so a Java field can
 * be renamed freely. Editing an annotation string, though, stops that key from filling the field.
 * Keys missing from the JSON leave the field at its Java default: null for Strings and 0 for ints.
 */
package com.alvabex.treasy.bean;

import com.google.gson.annotations.SerializedName;

public class VipPlanInfo {

    @SerializedName("vip_content")
    private String vipContent;
    @SerializedName("is_default")
    private int isDefault;
    /**
     * Prices are Strings, so the bean does no arithmetic or rounding. A caller that compares price
     * with originalPrice must parse both and handle null or non-numeric text first.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("name")
    private String name;
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("price_slogan")
    private String priceSlogan;
    /**
     * The pay-type, level, with, payment and free fields are plain ints with no range check, so
     * any number the JSON carries is stored as it is.
     */
    @SerializedName("ali_pay_type")
    private int aliPayType;
    @SerializedName("wx_pay_type")
    private int wxPayType;
    @SerializedName("level")
    private int level;
    @SerializedName("is_with")
    private int isWith;
    @SerializedName("payment_methods")
    private int paymentMethods;
    @SerializedName("is_free")
    private int isFree;
    @SerializedName("qrcode_url")
    private String qrcodeUrl;
    /**
     * Both URL fields are kept as raw Strings, and nothing here checks their form or whether they
     * are empty.
     */
    @SerializedName("kefu_url")
    private String kefuUrl;

    public int getAliPayType() {
        return aliPayType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsWith() {
        return isWith;
    }

    public String getKefuUrl() {
        return kefuUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getPaymentMethods() {
        return paymentMethods;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceSlogan() {
        return priceSlogan;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getVipContent() {
        return vipContent;
    }

    public int getWxPayType() {
        return wxPayType;
    }

    public void setAliPayType(int aliPayType) {
        this.aliPayType = aliPayType;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsWith(int isWith) {
        this.isWith = isWith;
    }

    public void setKefuUrl(String kefuUrl) {
        this.kefuUrl = kefuUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPaymentMethods(int paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceSlogan(String priceSlogan) {
        this.priceSlogan = priceSlogan;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public void setVipContent(String vipContent) {
        this.vipContent = vipContent;
    }

    public void setWxPayType(int wxPayType) {
        this.wxPayType = wxPayType;
    }
}
