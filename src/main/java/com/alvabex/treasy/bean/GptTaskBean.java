/*
 * Holds a question string and the task_id string that goes with it, through plain getters and
 * setters.
 */
package com.alvabex.treasy.bean;

public class GptTaskBean {

   private String question;
   private String task_id;

   public String getQuestion() {
      return question;
   }

   public String getTask_id() {
      return task_id;
   }

   public void setQuestion(String question) {
      this.question = question;
   }

   public void setTask_id(String task_id) {
      this.task_id = task_id;
   }

}
