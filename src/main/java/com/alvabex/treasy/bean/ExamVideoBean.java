/*
 * Describes one video through a getter and setter for each field: id, title, the dsp_src and
 * dspfm_src strings, view and zan counts, uv_status and create_time. It implements Serializable so
 * an instance can be written with Java serialization.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or renaming a
 * field therefore makes previously serialized copies fail to read.
 */
public class ExamVideoBean implements Serializable{

   private int video_id;
   private String title;
   private String dsp_src;
   /**
    * look_count and zan_count are Strings while zan is an int, so the counts need parsing before
    * any arithmetic.
    */
   private String look_count;
   private String dspfm_src;
   private int zan;
   private int uv_status;
   private String zan_count;
   private String create_time;

   public int getVideo_id() {
      return video_id;
   }

   public String getTitle() {
      return title;
   }

   public String getDsp_src() {
      return dsp_src;
   }

   public String getLook_count() {
      return look_count;
   }

   public String getDspfm_src() {
      return dspfm_src;
   }

   public int getZan() {
      return zan;
   }

   public int getUv_status() {
      return uv_status;
   }

   public String getZan_count() {
      return zan_count;
   }

   public String getCreate_time() {
      return create_time;
   }

   public void setVideo_id(int video_id) {
      this.video_id = video_id;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setDsp_src(String dsp_src) {
      this.dsp_src = dsp_src;
   }

   public void setLook_count(String look_count) {
      this.look_count = look_count;
   }

   public void setDspfm_src(String dspfm_src) {
      this.dspfm_src = dspfm_src;
   }

   public void setZan(int zan) {
      this.zan = zan;
   }

   public void setUv_status(int uv_status) {
      this.uv_status = uv_status;
   }

   public void setZan_count(String zan_count) {
      this.zan_count = zan_count;
   }

   public void setCreate_time(String create_time) {
      this.create_time = create_time;
   }
}
