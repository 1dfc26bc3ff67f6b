/*
 * Holds one task record: a task_id, an int status, a question and an answer, with one getter and
 * one setter per field.
 */
package com.alvabex.treasy.bean;

public class BKGptTask2Bean {
    private String answer;
    /**
     * An unset status reads as 0.
     */
    private int status;
    private String task_id;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * Declared after its getter, which Java allows.
     */
    private String question;


    public int getStatus() {
        return status;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }


}
