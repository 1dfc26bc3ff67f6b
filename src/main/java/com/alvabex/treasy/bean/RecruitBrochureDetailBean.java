package com.alvabex.treasy.bean;

/**
 * The detail of one brochure. Only named as a response type; no screen reads its fields.
 */
public class RecruitBrochureDetailBean {
}
