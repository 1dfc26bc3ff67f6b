/*
 * Holds one server answer with its payload typed by T. It has getters only, so instances come from
 * parsing rather than from app code.
 */
package com.alvabex.treasy.bean;

/**
 * The envelope of every API answer: code, a text and data. code reads 0 when the key is missing,
 * and 200 means success. data is null when absent.
 */
public class BaseBean<T> {

    private int code;
    /**
     * The server may send its text as msg or as message; getMessage reads either.
     */
    private String msg;
    private String message;
    /**
     * T follows the callback's type, for example BaseBean<List<SchoolInfoBean>> for a page of
     * schools.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    /**
     * Returns message, or msg when message is null.
     */
    public String getMessage() {
        return message != null ? message : msg;
    }
}
