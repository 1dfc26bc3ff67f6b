/*
 * Carries a titled list of ListBean rows, each with an sid, title, province name and date, through
 * plain getters and setters. count is kept as a String, so any numeric use needs parsing by the
 * caller.
 */
package com.alvabex.treasy.bean;

import java.util.List;

public class EnrPlanBean {

   private String count;
   private String title;
   private List<ListBean> list;

   public String getCount() {
      return count;
   }

   public String getTitle() {
      return title;
   }

   public List<ListBean> getList() {
      return list;
   }

   public void setCount(String count) {
      this.count = count;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setList(List<ListBean> list) {
      this.list = list;
   }

   public static class ListBean {

      private int sid;
      private String title;
      private String province_name;
      private String date;

      /**
       * Reads the sid field under the property name school_id. Code that maps by accessor sees
       * school_id, while code that maps by field sees sid.
       */
      public int getSchool_id() {
         return sid;
      }

      public String getTitle() {
         return title;
      }

      public String getProvince_name() {
         return province_name;
      }

      public String getDate() {
         return date;
      }

      public void setSchool_id(int sid) {
         this.sid = sid;
      }

      public void setTitle(String title) {
         this.title = title;
      }

      public void setProvince_name(String province_name) {
         this.province_name = province_name;
      }

      public void setDate(String date) {
         this.date = date;
      }
   }
}
