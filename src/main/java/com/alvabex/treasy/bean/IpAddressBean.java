/*
 * Holds a single text field read from the server, exposed through a getter only.
 */
package com.alvabex.treasy.bean;

/**
 * The province guessed from the caller's IP address; null when the server sends none.
 */
public class IpAddressBean {

    private String province;

    public String getProvince() {
        return province;
    }
}
