/*
 * Holds a list of DataBean rows together with a list of local strings. Each row carries a logo,
 * school name, nature and type names, sg_name and sg_infos, f211 and f985 as ints, a minimum and
 * min_section, a batch name and kemu. Both classes only store and return values.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and DataBean implement Serializable. Java serialization of an instance also
 * needs the List objects stored in data and local to be serializable at runtime, otherwise writing
 * it throws NotSerializableException.
 */
public class HomeScoreLineBean implements Serializable{

   private List<DataBean> data;
   private List<String> local;

   public List<DataBean> getData() {
      return data;
   }

   public List<String> getLocal() {
      return local;
   }

   public void setData(List<DataBean> data) {
      this.data = data;
   }

   public void setLocal(List<String> local) {
      this.local = local;
   }

   public static class DataBean implements Serializable{

      private String logo;
      private String school_name;
      private String nature_name;
      private String type_name;
      private String sg_infos;
      /**
       * f211 and f985 are ints here, whereas FollowCollegeRealm keeps fields of the same names as
       * Strings, so values moved between the two need conversion.
       */
      private int f211;
      private int f985;
      private String sg_name;
      /**
       * min_section and min are ints and read 0 when never set, which cannot be told apart from a
       * real 0.
       */
      private int min_section;
      private int min;
      private String local_batch_name;
      private String kemu;

      public String getLogo() {
         return logo;
      }

      public String getSchool_name() {
         return school_name;
      }

      public String getNature_name() {
         return nature_name;
      }

      public String getType_name() {
         return type_name;
      }

      public String getSg_infos() {
         return sg_infos;
      }

      public int getF211() {
         return f211;
      }

      public int getF985() {
         return f985;
      }

      public String getSg_name() {
         return sg_name;
      }

      public int getMin_section() {
         return min_section;
      }

      public int getMin() {
         return min;
      }

      public String getLocal_batch_name() {
         return local_batch_name;
      }

      public String getKemu() {
         return kemu;
      }

      public void setLogo(String logo) {
         this.logo = logo;
      }

      public void setSchool_name(String school_name) {
         this.school_name = school_name;
      }

      public void setNature_name(String nature_name) {
         this.nature_name = nature_name;
      }

      public void setType_name(String type_name) {
         this.type_name = type_name;
      }

      public void setSg_infos(String sg_infos) {
         this.sg_infos = sg_infos;
      }

      public void setF211(int f211) {
         this.f211 = f211;
      }

      public void setF985(int f985) {
         this.f985 = f985;
      }

      public void setSg_name(String sg_name) {
         this.sg_name = sg_name;
      }

      public void setMin_section(int min_section) {
         this.min_section = min_section;
      }

      public void setMin(int min) {
         this.min = min;
      }

      public void setLocal_batch_name(String local_batch_name) {
         this.local_batch_name = local_batch_name;
      }

      public void setKemu(String kemu) {
         this.kemu = kemu;
      }
   }
}
