/*
 * Holds an answer text and an sk String with plain accessors. Both are null until set, and nothing
 * here checks them.
 */
package com.alvabex.treasy.bean;

public class WikiAnswerBean {
    private String answer;
    private String sk;

    public String getAnswer() {
        return answer;
    }

    public String getSk() {
        return sk;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }
}
