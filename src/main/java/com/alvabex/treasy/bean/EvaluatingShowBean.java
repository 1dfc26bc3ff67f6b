/*
 * Carries a single flag from the server about whether the analysis is shown for free.
 */
package com.alvabex.treasy.bean;

/**
 * status is an int that reads 0 when unset. 1 means the analysis is open without VIP.
 */
public class EvaluatingShowBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
