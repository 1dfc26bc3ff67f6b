/*
 * Holds one entry record as mutable fields with a getter and setter for each: an id, an aid, the
 * content_1 and answer text, and browse and like counts. The counts stay 0 and the strings stay
 * null until a setter runs.
 */
package com.alvabex.treasy.bean;

public class EncyclopediaBean {

   private int id;
   private int aid;
   private String content_1;
   private String answer;
   private int browse_num;
   private int like_num;

   public int getId() {
      return id;
   }

   public int getAid() {
      return aid;
   }

   public String getContent_1() {
      return content_1;
   }

   public String getAnswer() {
      return answer;
   }

   public int getBrowse_num() {
      return browse_num;
   }

   public int getLike_num() {
      return like_num;
   }

   public void setId(int id) {
      this.id = id;
   }

   /**
    * Writes the aid field, not id, even though its parameter is called id.
    */
   public void setAid(int id) {
      this.aid = id;
   }

   public void setContent_1(String content_1) {
      this.content_1 = content_1;
   }

   public void setAnswer(String answer) {
      this.answer = answer;
   }

   public void setBrowse_num(int browse_num) {
      this.browse_num = browse_num;
   }

   public void setLike_num(int like_num) {
      this.like_num = like_num;
   }
}
