/*
 * Carries two version strings, version and version_no, through plain getters and setters, with no
 * comparison or parsing.
 */
package com.alvabex.treasy.bean;

public class HomeUpdataTimeBean {

   private String version;
   private String version_no;

   public String getVersion() {
      return version;
   }

   public String getVersion_no() {
      return version_no;
   }

   public void setVersion(String version) {
      this.version = version;
   }

   public void setVersion_no(String version_no) {
      this.version_no = version_no;
   }
}
