package com.alvabex.treasy.bean;

/**
 * A banner item. Only named as a response type; no screen reads its fields.
 */
public class JuniorBanner {
}
