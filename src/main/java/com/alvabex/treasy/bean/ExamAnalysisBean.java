/*
 * Pairs an answer string with a nested UserBean that holds province, score, rank, xuanke, subject,
 * speciality and school. Both classes are plain holders with a getter and setter for each field,
 * so user stays null until setUser is called.
 */
package com.alvabex.treasy.bean;

public class ExamAnalysisBean {

   /**
    * Stays null until setUser runs, so calling getUser().getScore() on a fresh object throws
    * NullPointerException.
    */
   private UserBean user;
   private String answer;

   public UserBean getUser() {
      return user;
   }

   public String getAnswer() {
      return answer;
   }

   public void setUser(UserBean user) {
      this.user = user;
   }

   public void setAnswer(String answer) {
      this.answer = answer;
   }

   public static class UserBean {

      private String province;
      /**
       * score and rank are ints, so an unset value reads as 0 rather than null and cannot be told
       * apart from a real 0.
       */
      private int score;
      private int rank;
      private String xuanke;
      private String subject;
      private String speciality;
      private String school;

      public String getProvince() {
         return province;
      }

      public int getScore() {
         return score;
      }

      public int getRank() {
         return rank;
      }

      public String getXuanke() {
         return xuanke;
      }

      public String getSubject() {
         return subject;
      }

      public String getSpeciality() {
         return speciality;
      }

      public String getSchool() {
         return school;
      }

      public void setProvince(String province) {
         this.province = province;
      }

      public void setScore(int score) {
         this.score = score;
      }

      public void setRank(int rank) {
         this.rank = rank;
      }

      public void setXuanke(String xuanke) {
         this.xuanke = xuanke;
      }

      public void setSubject(String subject) {
         this.subject = subject;
      }

      public void setSpeciality(String speciality) {
         this.speciality = speciality;
      }

      public void setSchool(String school) {
         this.school = school;
      }
   }
}
