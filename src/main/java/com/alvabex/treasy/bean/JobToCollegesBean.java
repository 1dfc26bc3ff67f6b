package com.alvabex.treasy.bean;

/**
 * An item of the occupation list. Only named as a response type; no screen reads its fields.
 */
public class JobToCollegesBean {
}
