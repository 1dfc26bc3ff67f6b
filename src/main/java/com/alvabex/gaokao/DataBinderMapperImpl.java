/*
 * Maps the app's layout resource ids to generated data binding classes and builds the binding
 * object for an inflated view. getDataBinder looks the resource id up in INTERNAL_LAYOUT_ID_LOOKUP
 * to get a local id from 1 to 53 and rejects a root view that has no tag. It then passes the view
 * to createBindingFirstGroup or createBindingSecondGroup, depending on which block of 50 the local
 * id falls in, and each switch branch checks the tag string before constructing its BindingImpl.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. All three tables are static and are filled once by
 * static initializers, so the local constants, both lookup tables and the switch cases must be
 * kept in step for a layout to resolve.
 */
package com.alvabex.gaokao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvabex.gaokao.databinding.ActDeviceBindingImpl;
import com.alvabex.gaokao.databinding.ActivityBrochureBindingImpl;
import com.alvabex.gaokao.databinding.ActivityContrastDetailV1BindingImpl;
import com.alvabex.gaokao.databinding.ActivityContrastV1BindingImpl;
import com.alvabex.gaokao.databinding.ActivityEditScore2BindingImpl;
import com.alvabex.gaokao.databinding.ActivityEdtYkScoreBindingImpl;
import com.alvabex.gaokao.databinding.ActivityExamLoadingBindingImpl;
import com.alvabex.gaokao.databinding.ActivityExamSituationBindingImpl;
import com.alvabex.gaokao.databinding.ActivityExpertconsultationBindingImpl;
import com.alvabex.gaokao.databinding.ActivityFollowCollegeV1BindingImpl;
import com.alvabex.gaokao.databinding.ActivityLoginv2BindingImpl;
import com.alvabex.gaokao.databinding.ActivitySchoolCommentBindingImpl;
import com.alvabex.gaokao.databinding.ActivitySchoolDetailV1BindingImpl;
import com.alvabex.gaokao.databinding.ActivitySchoolListV1BindingImpl;
import com.alvabex.gaokao.databinding.ActivityVideoBindingImpl;
import com.alvabex.gaokao.databinding.ActivityWechatGroupAddBindingImpl;
import com.alvabex.gaokao.databinding.ActivityWechatGroupIntroduceBindingImpl;
import com.alvabex.gaokao.databinding.DialogSelectBottomListPopBindingImpl;
import com.alvabex.gaokao.databinding.DialogSelectBottomListTypePopBindingImpl;
import com.alvabex.gaokao.databinding.FragEnrollmentPlanBindingImpl;
import com.alvabex.gaokao.databinding.FragFractionBarBindingImpl;
import com.alvabex.gaokao.databinding.FragSchoolDetailV1BindingImpl;
import com.alvabex.gaokao.databinding.FragVideoBindingImpl;
import com.alvabex.gaokao.databinding.FragYkSchoolDetailBindingImpl;
import com.alvabex.gaokao.databinding.FragmentExpertConsultationBindingImpl;
import com.alvabex.gaokao.databinding.FragmentHomeV3BindingImpl;
import com.alvabex.gaokao.databinding.FragmentVolunteer2BindingImpl;
import com.alvabex.gaokao.databinding.HomeItemWikiV1BindingImpl;
import com.alvabex.gaokao.databinding.ItemDialogBottomListTypePopBindingImpl;
import com.alvabex.gaokao.databinding.ItemDialogSelectBottomListPopBindingImpl;
import com.alvabex.gaokao.databinding.ItemYkScoreBindingImpl;
import com.alvabex.gaokao.databinding.MasterRetainPopBindingImpl;
import com.alvabex.gaokao.databinding.PlanRetainPopBindingImpl;
import com.alvabex.gaokao.databinding.PopPrivinceSelBindingImpl;
import com.alvabex.gaokao.databinding.PopScoreBindingImpl;
import com.alvabex.gaokao.databinding.PopScoreSaveBindingImpl;
import com.alvabex.gaokao.databinding.PopSubjectSelectBindingImpl;
import com.alvabex.gaokao.databinding.RvFollowSchoolItemBindingImpl;
import com.alvabex.gaokao.databinding.RvFollowSchoolItemV1BindingImpl;
import com.alvabex.gaokao.databinding.RvItemContrastDetailBindingImpl;
import com.alvabex.gaokao.databinding.RvItemContrastSchoolV1BindingImpl;
import com.alvabex.gaokao.databinding.RvItemEnrPlanV1BindingImpl;
import com.alvabex.gaokao.databinding.RvItemExamVideoV1BindingImpl;
import com.alvabex.gaokao.databinding.RvItemInfoCommentV1BindingImpl;
import com.alvabex.gaokao.databinding.RvItemPlanBindingImpl;
import com.alvabex.gaokao.databinding.RvItemRecruieBrochureV1BindingImpl;
import com.alvabex.gaokao.databinding.RvItemSchoolDetailMajorV1BindingImpl;
import com.alvabex.gaokao.databinding.RvItemSchoolScoresV1BindingImpl;
import com.alvabex.gaokao.databinding.RvItemSchoolYkDetailMajorBindingImpl;
import com.alvabex.gaokao.databinding.RvItemSourceBindingImpl;
import com.alvabex.gaokao.databinding.RvSearchSchoolItemV1BindingImpl;
import com.alvabex.gaokao.databinding.VipProtBindingImpl;
import com.alvabex.gaokao.databinding.VipRetentionPopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding runtime reaches it only through the overridden
 * methods near the end. Every table it reads is static and no method touches instance fields, so
 * any two instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 53 with no gaps, one per layout, in alphabetical layout-name order.
   * Zero is never used as an id because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout. Any new constant must therefore be positive and
   * not already taken.
   */
  private static final int LAYOUT_ACTDEVICE = 1;
  private static final int LAYOUT_ACTIVITYBROCHURE = 2;
  private static final int LAYOUT_ACTIVITYCONTRASTDETAILV1 = 3;
  private static final int LAYOUT_ACTIVITYCONTRASTV1 = 4;
  private static final int LAYOUT_ACTIVITYEDITSCORE2 = 5;
  private static final int LAYOUT_ACTIVITYEDTYKSCORE = 6;
  private static final int LAYOUT_ACTIVITYEXAMLOADING = 7;
  private static final int LAYOUT_ACTIVITYEXAMSITUATION = 8;
  private static final int LAYOUT_ACTIVITYEXPERTCONSULTATION = 9;
  private static final int LAYOUT_ACTIVITYFOLLOWCOLLEGEV1 = 10;
  private static final int LAYOUT_ACTIVITYLOGINV2 = 11;
  private static final int LAYOUT_ACTIVITYSCHOOLCOMMENT = 12;
  private static final int LAYOUT_ACTIVITYSCHOOLDETAILV1 = 13;
  private static final int LAYOUT_ACTIVITYSCHOOLLISTV1 = 14;
  private static final int LAYOUT_ACTIVITYVIDEO = 15;
  private static final int LAYOUT_ACTIVITYWECHATGROUPADD = 16;
  private static final int LAYOUT_ACTIVITYWECHATGROUPINTRODUCE = 17;
  private static final int LAYOUT_DIALOGSELECTBOTTOMLISTPOP = 18;
  private static final int LAYOUT_DIALOGSELECTBOTTOMLISTTYPEPOP = 19;
  private static final int LAYOUT_FRAGENROLLMENTPLAN = 20;
  private static final int LAYOUT_FRAGFRACTIONBAR = 21;
  private static final int LAYOUT_FRAGSCHOOLDETAILV1 = 22;
  private static final int LAYOUT_FRAGVIDEO = 23;
  private static final int LAYOUT_FRAGYKSCHOOLDETAIL = 24;
  private static final int LAYOUT_FRAGMENTEXPERTCONSULTATION = 25;
  private static final int LAYOUT_FRAGMENTHOMEV3 = 26;
  private static final int LAYOUT_FRAGMENTVOLUNTEER2 = 27;
  private static final int LAYOUT_HOMEITEMWIKIV1 = 28;
  private static final int LAYOUT_ITEMDIALOGBOTTOMLISTTYPEPOP = 29;
  private static final int LAYOUT_ITEMDIALOGSELECTBOTTOMLISTPOP = 30;
  private static final int LAYOUT_ITEMYKSCORE = 31;
  private static final int LAYOUT_MASTERRETAINPOP = 32;
  private static final int LAYOUT_PLANRETAINPOP = 33;
  private static final int LAYOUT_POPPRIVINCESEL = 34;
  private static final int LAYOUT_POPSCORE = 35;
  private static final int LAYOUT_POPSCORESAVE = 36;
  private static final int LAYOUT_POPSUBJECTSELECT = 37;
  private static final int LAYOUT_RVFOLLOWSCHOOLITEM = 38;
  private static final int LAYOUT_RVFOLLOWSCHOOLITEMV1 = 39;
  private static final int LAYOUT_RVITEMCONTRASTDETAIL = 40;
  private static final int LAYOUT_RVITEMCONTRASTSCHOOLV1 = 41;
  private static final int LAYOUT_RVITEMENRPLANV1 = 42;
  private static final int LAYOUT_RVITEMEXAMVIDEOV1 = 43;
  private static final int LAYOUT_RVITEMINFOCOMMENTV1 = 44;
  private static final int LAYOUT_RVITEMPLAN = 45;
  private static final int LAYOUT_RVITEMRECRUIEBROCHUREV1 = 46;
  private static final int LAYOUT_RVITEMSCHOOLDETAILMAJORV1 = 47;
  private static final int LAYOUT_RVITEMSCHOOLSCORESV1 = 48;
  private static final int LAYOUT_RVITEMSCHOOLYKDETAILMAJOR = 49;
  /**
   * Fiftieth and last id handled by createBindingFirstGroup, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_RVITEMSOURCE = 50;
  /**
   * First id of the second group: (51 - 1) / 50 is 1, so this id and the two after it are built by
   * createBindingSecondGroup.
   */
  private static final int LAYOUT_RVSEARCHSCHOOLITEMV1 = 51;
  private static final int LAYOUT_VIPPROT = 52;
  /**
   * Highest local id; (53 - 1) / 50 is 1. New layouts with ids up to 100 stay in the second group.
   * Id 101 would give group 2, which getDataBinder has no branch for, so it would return null.
   */
  private static final int LAYOUT_VIPRETENTIONPOP = 53;

  /**
   * The key is the R.layout resource id and the value is the local constant above. The capacity of
   * 53 equals the number of entries put in the static block. Looking up an id that is not in the
   * table returns 0, and getDataBinder depends on that to spot layouts it does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
      // Runs once when the class is initialized, before any method can read the table. Each
      // R.layout id appears once. A layout left out here makes getDataBinder return null for it
      // even if its switch case exists.
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.act_device, LAYOUT_ACTDEVICE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_brochure, LAYOUT_ACTIVITYBROCHURE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_contrast_detail_v1, LAYOUT_ACTIVITYCONTRASTDETAILV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_contrast_v1, LAYOUT_ACTIVITYCONTRASTV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_edit_score2, LAYOUT_ACTIVITYEDITSCORE2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_edt_yk_score, LAYOUT_ACTIVITYEDTYKSCORE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_exam_loading, LAYOUT_ACTIVITYEXAMLOADING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_exam_situation, LAYOUT_ACTIVITYEXAMSITUATION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_expertconsultation, LAYOUT_ACTIVITYEXPERTCONSULTATION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_follow_college_v1, LAYOUT_ACTIVITYFOLLOWCOLLEGEV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_loginv2, LAYOUT_ACTIVITYLOGINV2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_school_comment, LAYOUT_ACTIVITYSCHOOLCOMMENT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_school_detail_v1, LAYOUT_ACTIVITYSCHOOLDETAILV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_school_list_v1, LAYOUT_ACTIVITYSCHOOLLISTV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_wechat_group_add, LAYOUT_ACTIVITYWECHATGROUPADD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.activity_wechat_group_introduce, LAYOUT_ACTIVITYWECHATGROUPINTRODUCE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.dialog_select_bottom_list_pop, LAYOUT_DIALOGSELECTBOTTOMLISTPOP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.dialog_select_bottom_list_type_pop, LAYOUT_DIALOGSELECTBOTTOMLISTTYPEPOP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.frag_enrollment_plan, LAYOUT_FRAGENROLLMENTPLAN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.frag_fraction_bar, LAYOUT_FRAGFRACTIONBAR);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.frag_school_detail_v1, LAYOUT_FRAGSCHOOLDETAILV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.frag_video, LAYOUT_FRAGVIDEO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.frag_yk_school_detail, LAYOUT_FRAGYKSCHOOLDETAIL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.fragment_expert_consultation, LAYOUT_FRAGMENTEXPERTCONSULTATION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.fragment_home_v3, LAYOUT_FRAGMENTHOMEV3);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.fragment_volunteer2, LAYOUT_FRAGMENTVOLUNTEER2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.home_item_wiki_v1, LAYOUT_HOMEITEMWIKIV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.item_dialog_bottom_list_type_pop, LAYOUT_ITEMDIALOGBOTTOMLISTTYPEPOP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.item_dialog_select_bottom_list_pop, LAYOUT_ITEMDIALOGSELECTBOTTOMLISTPOP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.item_yk_score, LAYOUT_ITEMYKSCORE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.master_retain_pop, LAYOUT_MASTERRETAINPOP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.plan_retain_pop, LAYOUT_PLANRETAINPOP);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.pop_privince_sel, LAYOUT_POPPRIVINCESEL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.pop_score, LAYOUT_POPSCORE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.pop_score_save, LAYOUT_POPSCORESAVE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.pop_subject_select, LAYOUT_POPSUBJECTSELECT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_follow_school_item, LAYOUT_RVFOLLOWSCHOOLITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_follow_school_item_v1, LAYOUT_RVFOLLOWSCHOOLITEMV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_contrast_detail, LAYOUT_RVITEMCONTRASTDETAIL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_contrast_school_v1, LAYOUT_RVITEMCONTRASTSCHOOLV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_enr_plan_v1, LAYOUT_RVITEMENRPLANV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_exam_video_v1, LAYOUT_RVITEMEXAMVIDEOV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_info_comment_v1, LAYOUT_RVITEMINFOCOMMENTV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_plan, LAYOUT_RVITEMPLAN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_recruie_brochure_v1, LAYOUT_RVITEMRECRUIEBROCHUREV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_school_detail_major_v1, LAYOUT_RVITEMSCHOOLDETAILMAJORV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_school_scores_v1, LAYOUT_RVITEMSCHOOLSCORESV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_school_yk_detail_major, LAYOUT_RVITEMSCHOOLYKDETAILMAJOR);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_item_source, LAYOUT_RVITEMSOURCE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.rv_search_school_item_v1, LAYOUT_RVSEARCHSCHOOLITEMV1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.vip_prot, LAYOUT_VIPPROT);
      INTERNAL_LAYOUT_ID_LOOKUP.put(com.lb.ykzyonline.R.layout.vip_retention_pop, LAYOUT_VIPRETENTIONPOP);
  }

  /**
   * Holds the names of binding variable ids for convertBrIdToString. Because it is a nested class,
   * Java initializes it, and so fills its table, only on first use.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 with a single entry: only id 0 has a name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". No other id has an entry, so convertBrIdToString returns null for
      // every other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from a view tag string to its R.layout id, read only by getLayoutId. Like
   * InnerBrLookup, it is filled when the nested class is first used, not when the outer class
   * loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 53 is only a starting size; HashMap still resizes once its entries
     * pass the load-factor threshold.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is "layout/", then the layout name, then "_0". It is the same string the matching
      // switch case compares against the view's tag, so a key and its case must be edited together
      // or getLayoutId and getDataBinder will disagree about that layout.
      sKeys.put("layout/act_device_0", com.lb.ykzyonline.R.layout.act_device);
      sKeys.put("layout/activity_brochure_0", com.lb.ykzyonline.R.layout.activity_brochure);
      sKeys.put("layout/activity_contrast_detail_v1_0", com.lb.ykzyonline.R.layout.activity_contrast_detail_v1);
      sKeys.put("layout/activity_contrast_v1_0", com.lb.ykzyonline.R.layout.activity_contrast_v1);
      sKeys.put("layout/activity_edit_score2_0", com.lb.ykzyonline.R.layout.activity_edit_score2);
      sKeys.put("layout/activity_edt_yk_score_0", com.lb.ykzyonline.R.layout.activity_edt_yk_score);
      sKeys.put("layout/activity_exam_loading_0", com.lb.ykzyonline.R.layout.activity_exam_loading);
      sKeys.put("layout/activity_exam_situation_0", com.lb.ykzyonline.R.layout.activity_exam_situation);
      sKeys.put("layout/activity_expertconsultation_0", com.lb.ykzyonline.R.layout.activity_expertconsultation);
      sKeys.put("layout/activity_follow_college_v1_0", com.lb.ykzyonline.R.layout.activity_follow_college_v1);
      sKeys.put("layout/activity_loginv2_0", com.lb.ykzyonline.R.layout.activity_loginv2);
      sKeys.put("layout/activity_school_comment_0", com.lb.ykzyonline.R.layout.activity_school_comment);
      sKeys.put("layout/activity_school_detail_v1_0", com.lb.ykzyonline.R.layout.activity_school_detail_v1);
      sKeys.put("layout/activity_school_list_v1_0", com.lb.ykzyonline.R.layout.activity_school_list_v1);
      sKeys.put("layout/activity_video_0", com.lb.ykzyonline.R.layout.activity_video);
      sKeys.put("layout/activity_wechat_group_add_0", com.lb.ykzyonline.R.layout.activity_wechat_group_add);
      sKeys.put("layout/activity_wechat_group_introduce_0", com.lb.ykzyonline.R.layout.activity_wechat_group_introduce);
      sKeys.put("layout/dialog_select_bottom_list_pop_0", com.lb.ykzyonline.R.layout.dialog_select_bottom_list_pop);
      sKeys.put("layout/dialog_select_bottom_list_type_pop_0", com.lb.ykzyonline.R.layout.dialog_select_bottom_list_type_pop);
      sKeys.put("layout/frag_enrollment_plan_0", com.lb.ykzyonline.R.layout.frag_enrollment_plan);
      sKeys.put("layout/frag_fraction_bar_0", com.lb.ykzyonline.R.layout.frag_fraction_bar);
      sKeys.put("layout/frag_school_detail_v1_0", com.lb.ykzyonline.R.layout.frag_school_detail_v1);
      sKeys.put("layout/frag_video_0", com.lb.ykzyonline.R.layout.frag_video);
      sKeys.put("layout/frag_yk_school_detail_0", com.lb.ykzyonline.R.layout.frag_yk_school_detail);
      sKeys.put("layout/fragment_expert_consultation_0", com.lb.ykzyonline.R.layout.fragment_expert_consultation);
      sKeys.put("layout/fragment_home_v3_0", com.lb.ykzyonline.R.layout.fragment_home_v3);
      sKeys.put("layout/fragment_volunteer2_0", com.lb.ykzyonline.R.layout.fragment_volunteer2);
      sKeys.put("layout/home_item_wiki_v1_0", com.lb.ykzyonline.R.layout.home_item_wiki_v1);
      sKeys.put("layout/item_dialog_bottom_list_type_pop_0", com.lb.ykzyonline.R.layout.item_dialog_bottom_list_type_pop);
      sKeys.put("layout/item_dialog_select_bottom_list_pop_0", com.lb.ykzyonline.R.layout.item_dialog_select_bottom_list_pop);
      sKeys.put("layout/item_yk_score_0", com.lb.ykzyonline.R.layout.item_yk_score);
      sKeys.put("layout/master_retain_pop_0", com.lb.ykzyonline.R.layout.master_retain_pop);
      sKeys.put("layout/plan_retain_pop_0", com.lb.ykzyonline.R.layout.plan_retain_pop);
      sKeys.put("layout/pop_privince_sel_0", com.lb.ykzyonline.R.layout.pop_privince_sel);
      sKeys.put("layout/pop_score_0", com.lb.ykzyonline.R.layout.pop_score);
      sKeys.put("layout/pop_score_save_0", com.lb.ykzyonline.R.layout.pop_score_save);
      sKeys.put("layout/pop_subject_select_0", com.lb.ykzyonline.R.layout.pop_subject_select);
      sKeys.put("layout/rv_follow_school_item_0", com.lb.ykzyonline.R.layout.rv_follow_school_item);
      sKeys.put("layout/rv_follow_school_item_v1_0", com.lb.ykzyonline.R.layout.rv_follow_school_item_v1);
      sKeys.put("layout/rv_item_contrast_detail_0", com.lb.ykzyonline.R.layout.rv_item_contrast_detail);
      sKeys.put("layout/rv_item_contrast_school_v1_0", com.lb.ykzyonline.R.layout.rv_item_contrast_school_v1);
      sKeys.put("layout/rv_item_enr_plan_v1_0", com.lb.ykzyonline.R.layout.rv_item_enr_plan_v1);
      sKeys.put("layout/rv_item_exam_video_v1_0", com.lb.ykzyonline.R.layout.rv_item_exam_video_v1);
      sKeys.put("layout/rv_item_info_comment_v1_0", com.lb.ykzyonline.R.layout.rv_item_info_comment_v1);
      sKeys.put("layout/rv_item_plan_0", com.lb.ykzyonline.R.layout.rv_item_plan);
      sKeys.put("layout/rv_item_recruie_brochure_v1_0", com.lb.ykzyonline.R.layout.rv_item_recruie_brochure_v1);
      sKeys.put("layout/rv_item_school_detail_major_v1_0", com.lb.ykzyonline.R.layout.rv_item_school_detail_major_v1);
      sKeys.put("layout/rv_item_school_scores_v1_0", com.lb.ykzyonline.R.layout.rv_item_school_scores_v1);
      sKeys.put("layout/rv_item_school_yk_detail_major_0", com.lb.ykzyonline.R.layout.rv_item_school_yk_detail_major);
      sKeys.put("layout/rv_item_source_0", com.lb.ykzyonline.R.layout.rv_item_source);
      sKeys.put("layout/rv_search_school_item_v1_0", com.lb.ykzyonline.R.layout.rv_search_school_item_v1);
      sKeys.put("layout/vip_prot_0", com.lb.ykzyonline.R.layout.vip_prot);
      // Last of the 53 keys. A layout that is in INTERNAL_LAYOUT_ID_LOOKUP but missing here still
      // binds through getDataBinder, yet getLayoutId returns 0 for its tag.
      sKeys.put("layout/vip_retention_pop_0", com.lb.ykzyonline.R.layout.vip_retention_pop);
    }
  }

  // Creates the binding for local layout ids 1 to 50.
  public final ViewDataBinding createBindingFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Every case below either returns a new binding or throws, so the final return is reached
      // only for an id outside 1 to 50.
      switch(localizedLayoutId) {
        // Same pattern in every case: the view's tag must equal this layout's exact tag string.
        // The call is literal.equals(tag), so a tag of another type, such as an Integer, just
        // fails the check instead of throwing ClassCastException.
        case  LAYOUT_ACTDEVICE: {
          if ("layout/act_device_0".equals(tag)) {
            // A new binding is built on every call and nothing is cached here, so binding two
            // inflated copies of the same layout gives two separate objects.
            return new ActDeviceBindingImpl(component, view);
          }
          // Reached when the layout id matches but the tag does not. For example, a view tagged
          // "layout/activity_brochure_0" passed with the act_device id lands here. The received
          // tag is included in the message so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for act_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROCHURE: {
          if ("layout/activity_brochure_0".equals(tag)) {
            return new ActivityBrochureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brochure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRASTDETAILV1: {
          if ("layout/activity_contrast_detail_v1_0".equals(tag)) {
            return new ActivityContrastDetailV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contrast_detail_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRASTV1: {
          if ("layout/activity_contrast_v1_0".equals(tag)) {
            return new ActivityContrastV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contrast_v1 is invalid. Received: " + tag);
        }
        // The "2" is part of the layout name, so the expected tag is
        // "layout/activity_edit_score2_0", with "_0" after the digit.
        case  LAYOUT_ACTIVITYEDITSCORE2: {
          if ("layout/activity_edit_score2_0".equals(tag)) {
            return new ActivityEditScore2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_score2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDTYKSCORE: {
          if ("layout/activity_edt_yk_score_0".equals(tag)) {
            return new ActivityEdtYkScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edt_yk_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMLOADING: {
          if ("layout/activity_exam_loading_0".equals(tag)) {
            return new ActivityExamLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXAMSITUATION: {
          if ("layout/activity_exam_situation_0".equals(tag)) {
            return new ActivityExamSituationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exam_situation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERTCONSULTATION: {
          if ("layout/activity_expertconsultation_0".equals(tag)) {
            return new ActivityExpertconsultationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expertconsultation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWCOLLEGEV1: {
          if ("layout/activity_follow_college_v1_0".equals(tag)) {
            return new ActivityFollowCollegeV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_college_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINV2: {
          if ("layout/activity_loginv2_0".equals(tag)) {
            return new ActivityLoginv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loginv2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLCOMMENT: {
          if ("layout/activity_school_comment_0".equals(tag)) {
            return new ActivitySchoolCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLDETAILV1: {
          if ("layout/activity_school_detail_v1_0".equals(tag)) {
            return new ActivitySchoolDetailV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_detail_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLLISTV1: {
          if ("layout/activity_school_list_v1_0".equals(tag)) {
            return new ActivitySchoolListV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_list_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATGROUPADD: {
          if ("layout/activity_wechat_group_add_0".equals(tag)) {
            return new ActivityWechatGroupAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_group_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATGROUPINTRODUCE: {
          if ("layout/activity_wechat_group_introduce_0".equals(tag)) {
            return new ActivityWechatGroupIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_group_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTBOTTOMLISTPOP: {
          if ("layout/dialog_select_bottom_list_pop_0".equals(tag)) {
            return new DialogSelectBottomListPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_bottom_list_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTBOTTOMLISTTYPEPOP: {
          if ("layout/dialog_select_bottom_list_type_pop_0".equals(tag)) {
            return new DialogSelectBottomListTypePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_bottom_list_type_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGENROLLMENTPLAN: {
          if ("layout/frag_enrollment_plan_0".equals(tag)) {
            return new FragEnrollmentPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_enrollment_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFRACTIONBAR: {
          if ("layout/frag_fraction_bar_0".equals(tag)) {
            return new FragFractionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_fraction_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSCHOOLDETAILV1: {
          if ("layout/frag_school_detail_v1_0".equals(tag)) {
            return new FragSchoolDetailV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_school_detail_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGVIDEO: {
          if ("layout/frag_video_0".equals(tag)) {
            return new FragVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGYKSCHOOLDETAIL: {
          if ("layout/frag_yk_school_detail_0".equals(tag)) {
            return new FragYkSchoolDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_yk_school_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPERTCONSULTATION: {
          if ("layout/fragment_expert_consultation_0".equals(tag)) {
            return new FragmentExpertConsultationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expert_consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEV3: {
          if ("layout/fragment_home_v3_0".equals(tag)) {
            return new FragmentHomeV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOLUNTEER2: {
          if ("layout/fragment_volunteer2_0".equals(tag)) {
            return new FragmentVolunteer2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_volunteer2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMWIKIV1: {
          if ("layout/home_item_wiki_v1_0".equals(tag)) {
            return new HomeItemWikiV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_wiki_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGBOTTOMLISTTYPEPOP: {
          if ("layout/item_dialog_bottom_list_type_pop_0".equals(tag)) {
            return new ItemDialogBottomListTypePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_bottom_list_type_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSELECTBOTTOMLISTPOP: {
          if ("layout/item_dialog_select_bottom_list_pop_0".equals(tag)) {
            return new ItemDialogSelectBottomListPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_select_bottom_list_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYKSCORE: {
          if ("layout/item_yk_score_0".equals(tag)) {
            return new ItemYkScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_yk_score is invalid. Received: " + tag);
        }
        case  LAYOUT_MASTERRETAINPOP: {
          if ("layout/master_retain_pop_0".equals(tag)) {
            return new MasterRetainPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for master_retain_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANRETAINPOP: {
          if ("layout/plan_retain_pop_0".equals(tag)) {
            return new PlanRetainPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plan_retain_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_POPPRIVINCESEL: {
          if ("layout/pop_privince_sel_0".equals(tag)) {
            return new PopPrivinceSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_privince_sel is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSCORE: {
          if ("layout/pop_score_0".equals(tag)) {
            return new PopScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_score is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSCORESAVE: {
          if ("layout/pop_score_save_0".equals(tag)) {
            return new PopScoreSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_score_save is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSUBJECTSELECT: {
          if ("layout/pop_subject_select_0".equals(tag)) {
            return new PopSubjectSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_subject_select is invalid. Received: " + tag);
        }
        // rv_follow_school_item and rv_follow_school_item_v1 have separate local ids, 38 and 39.
        // Their tags differ only by "_v1", and equals compares the whole string, so neither tag is
        // accepted by the other's case.
        case  LAYOUT_RVFOLLOWSCHOOLITEM: {
          if ("layout/rv_follow_school_item_0".equals(tag)) {
            return new RvFollowSchoolItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_follow_school_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVFOLLOWSCHOOLITEMV1: {
          if ("layout/rv_follow_school_item_v1_0".equals(tag)) {
            return new RvFollowSchoolItemV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_follow_school_item_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCONTRASTDETAIL: {
          if ("layout/rv_item_contrast_detail_0".equals(tag)) {
            return new RvItemContrastDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_contrast_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMCONTRASTSCHOOLV1: {
          if ("layout/rv_item_contrast_school_v1_0".equals(tag)) {
            return new RvItemContrastSchoolV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_contrast_school_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMENRPLANV1: {
          if ("layout/rv_item_enr_plan_v1_0".equals(tag)) {
            return new RvItemEnrPlanV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_enr_plan_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMEXAMVIDEOV1: {
          if ("layout/rv_item_exam_video_v1_0".equals(tag)) {
            return new RvItemExamVideoV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_exam_video_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMINFOCOMMENTV1: {
          if ("layout/rv_item_info_comment_v1_0".equals(tag)) {
            return new RvItemInfoCommentV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_info_comment_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMPLAN: {
          if ("layout/rv_item_plan_0".equals(tag)) {
            return new RvItemPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMRECRUIEBROCHUREV1: {
          if ("layout/rv_item_recruie_brochure_v1_0".equals(tag)) {
            return new RvItemRecruieBrochureV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_recruie_brochure_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSCHOOLDETAILMAJORV1: {
          if ("layout/rv_item_school_detail_major_v1_0".equals(tag)) {
            return new RvItemSchoolDetailMajorV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_school_detail_major_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSCHOOLSCORESV1: {
          if ("layout/rv_item_school_scores_v1_0".equals(tag)) {
            return new RvItemSchoolScoresV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_school_scores_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMSCHOOLYKDETAILMAJOR: {
          if ("layout/rv_item_school_yk_detail_major_0".equals(tag)) {
            return new RvItemSchoolYkDetailMajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_school_yk_detail_major is invalid. Received: " + tag);
        }
        // Case 50 is the top edge of this method; ids from 51 upward fall through this switch.
        case  LAYOUT_RVITEMSOURCE: {
          if ("layout/rv_item_source_0".equals(tag)) {
            return new RvItemSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_source is invalid. Received: " + tag);
        }
      }
      // Null is returned for any id this switch has no case for. getDataBinder calls this only for
      // group 0, which is ids 1 to 50, and each of those has a case, so only a direct caller
      // passing another id gets here.
      return null;
  }

  // Creates the binding for local layout ids 51 to 53.
  public final ViewDataBinding createBindingSecondGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      // Handles ids from 51 upward, but only 51, 52 and 53 exist. Ids 54 to 100 would also be sent
      // here by getDataBinder's grouping and would reach the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_RVSEARCHSCHOOLITEMV1: {
          if ("layout/rv_search_school_item_v1_0".equals(tag)) {
            return new RvSearchSchoolItemV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_search_school_item_v1 is invalid. Received: " + tag);
        }
        // vip_prot and vip_retention_pop follow the same check-the-tag-then-construct pattern as
        // the first group.
        case  LAYOUT_VIPPROT: {
          if ("layout/vip_prot_0".equals(tag)) {
            return new VipProtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_prot is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPRETENTIONPOP: {
          if ("layout/vip_retention_pop_0".equals(tag)) {
            return new VipRetentionPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_retention_pop is invalid. Received: " + tag);
        }
      }
      // Null for any other id, the same result as createBindingFirstGroup gives for an id it
      // lacks.
      return null;
  }

  /**
   * Entry point for a single root view: it resolves the local id, requires a tag, then picks the
   * creation method by group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table, such as a layout
    // without data binding. That case skips the block and ends in the null return instead of
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the group is chosen. A missing tag therefore fails here with one
      // generic message, while a tag that is present but wrong is reported by the switch with the
      // layout's name.
      final Object tag = view.getTag();
      if(tag == null) {
        // This is a RuntimeException, not IllegalArgumentException, so a catch block written only
        // for the switches' tag-mismatch exception will not catch a missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Local ids are split into groups of 50 per creation method.
      int group = (localizedLayoutId - 1) / 50;
      // Worked example: local id 36 gives (36 - 1) / 50 = 0 and goes to the first group, while 52
      // gives 51 / 50 = 1 and goes to the second. With ids only from 1 to 53, no other group value
      // can occur.
      if (group == 0) {
        return createBindingFirstGroup(component, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        return createBindingSecondGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id or for a group number with no branch. The caller gets null,
    // not an exception.
    return null;
  }

  /**
   * Multi-view variant: it answers a null or empty array with null, then reads only the first
   * view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // An empty array has no first view to take a tag from, so it is answered before the lookup.
      return null;
    }
    // Same lookup as the single-view overload, where 0 means an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method ends in null. Apart from returning, its only effect is the
    // RuntimeException thrown when the first view of a known layout has no tag.
    return null;
  }

  /**
   * Turns a tag string back into an R.layout id using InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null maps to 0 without touching the table. An unknown tag also gives 0, so callers cannot
    // tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag with no entry, which is why the result is held as a boxed
    // Integer first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. For example, "layout/pop_score_0" returns
    // R.layout.pop_score, while "layout/pop_score" without the suffix returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id, using the single-entry InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so 0 gives "_all" and any other id, for
    // example 5, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding runtime should also consult for layouts this class
   * does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base adapters mapper from the data binding library is created on each call. This class
    // keeps no reference to it afterward, so repeated calls return separate lists and instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
