/*
 * Holds one article: an id, a title, its content as an HTML string, and browse and like counts,
 * each behind a plain getter and setter.
 */
package com.alvabex.treasy.bean;

public class HomeWikiBean {

   private int id;
   private String title;
   private String article_html;
   /**
    * The counts are ints and start at 0. Nothing here increments them, so they change only through
    * the setters.
    */
   private int browse_num;
   private int like_num;

   public int getId() {
      return id;
   }

   public String getTitle() {
      return title;
   }

   public String getArticle_html() {
      return article_html;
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

   public void setTitle(String title) {
      this.title = title;
   }

   public void setArticle_html(String article_html) {
      this.article_html = article_html;
   }

   public void setBrowse_num(int browse_num) {
      this.browse_num = browse_num;
   }

   public void setLike_num(int like_num) {
      this.like_num = like_num;
   }
}
