/*
 * Holds an answer plus school-level figures (exceedAvg, schoolMin, schoolMinSection,
 * schoolProbability, schoolDeatilMsg) and a list of IndustryListBean rows with per-year figures
 * for each zyName. Every member is a plain field with a getter and setter, so nothing is computed
 * or validated here.
 */
package com.alvabex.treasy.bean;

import java.util.List;

public class ExamBean {

   private String answer;
   private double exceedAvg;
   private int schoolMin;
   private int schoolMinSection;
   /**
    * A double here, while IndustryListBean.probability is an int, so the two values cannot be
    * compared or formatted the same way without conversion.
    */
   private double schoolProbability;
   private String schoolDeatilMsg;
   /**
    * Stays null until setIndustryList runs. The list passed in is stored by reference, so later
    * changes to that list show through getIndustryList.
    */
   private List<IndustryListBean> industryList;

   public String getAnswer() {
      return answer;
   }

   public double getExceedAvg() {
      return exceedAvg;
   }

   public int getSchoolMin() {
      return schoolMin;
   }

   public int getSchoolMinSection() {
      return schoolMinSection;
   }

   public double getSchoolProbability() {
      return schoolProbability;
   }

   public String getSchoolDeatilMsg() {
      return schoolDeatilMsg;
   }

   public List<IndustryListBean> getIndustryList() {
      return industryList;
   }

   public void setAnswer(String answer) {
      this.answer = answer;
   }

   public void setExceedAvg(double exceedAvg) {
      this.exceedAvg = exceedAvg;
   }

   public void setSchoolMin(int schoolMin) {
      this.schoolMin = schoolMin;
   }

   public void setSchoolMinSection(int schoolMinSection) {
      this.schoolMinSection = schoolMinSection;
   }

   public void setSchoolProbability(double schoolProbability) {
      this.schoolProbability = schoolProbability;
   }

   public void setSchoolDeatilMsg(String schoolDeatilMsg) {
      this.schoolDeatilMsg = schoolDeatilMsg;
   }

   public void setIndustryList(List<IndustryListBean> industryList) {
      this.industryList = industryList;
   }

   public static class IndustryListBean {

      /**
       * year is a String, unlike the int fields beside it, so sorting rows by year compares text.
       * For example, "10" sorts before "9".
       */
      private String year;
      private int min;
      private int min_section;
      private int probability;
      private String zyName;

      public String getYear() {
         return year;
      }

      public int getMin() {
         return min;
      }

      public int getMin_section() {
         return min_section;
      }

      public int getProbability() {
         return probability;
      }

      public String getZyName() {
         return zyName;
      }

      public void setYear(String year) {
         this.year = year;
      }

      public void setMin(int min) {
         this.min = min;
      }

      public void setMin_section(int min_section) {
         this.min_section = min_section;
      }

      public void setProbability(int probability) {
         this.probability = probability;
      }

      public void setZyName(String zyName) {
         this.zyName = zyName;
      }
   }
}
