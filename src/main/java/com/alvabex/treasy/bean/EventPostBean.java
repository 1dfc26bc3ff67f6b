/*
 * Wraps an integer event id and an optional message so that one object type can carry several
 * kinds of notification. The constants supply the ids 1 to 11, each distinct, for comparison with
 * getId().
 */
package com.alvabex.treasy.bean;

public class EventPostBean {
   public static final int EVENTBUS_SEARCH = 1;
   public static final int EVENTBUS_SEARCH_JUMP = 2;
   public static final int EVENTBUS_REFERSH_USERINFO = 3;

   // 一键登录注册成功
   public static final int EVENTBUS_ONEKEY_LOGIN = 4;
   // 重新登录
   public static final int EVENTBUS_RE_LOGIN = 5;
   // zj新的userInfo
   public static final int EVENTBUS_GET_ZJ_INFO = 6;
   // 跳转购物车界面
   public static final int EVENTBUS_GO_ORDER = 7;
   // 切换tab
   public static final int EVENT_SWITCH_TAB = 8;// 通用的event

   public static final int EVENT_RETENTION = 9;// 留存弹窗

   public static final int EVENT_EDIT_SCORE_SUCCESS = 10;// 成绩修改成功
   // 智能AI 智能推荐
   public static final int HOME_TO_VOLUNTEER = 11;

   private String message;
   private int id;


   /**
    * Leaves message null. The id is not checked against the constants, so any int is accepted.
    */
   public EventPostBean(int id) {
      super();
      this.id = id;
   }

   public EventPostBean(int id, String message) {
      super();
      this.id = id;
      this.message = message;
   }

   public int getId() {
      return id;
   }

   public String getMessage() {
      return message;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setMessage(String message) {
      this.message = message;
   }

}
