/*
 * Connects SchoolTabActivity's layout views to the activity's fields and sends clicks on thirteen
 * of them to the one handler target.OnClick. The constructor looks up each id in the source view,
 * checks its class and assigns it to the matching field. For clickable views it also keeps the
 * view in a field of its own and attaches a debouncing listener. unbind reverses this: it clears
 * the activity's fields, detaches every listener and nulls the saved views, and it may run only
 * once per binding.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SchoolTabActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is what makes a second unbind
   * call throw instead of clearing twice.
   */
  public SchoolTabActivity target;

  /**
   * This field and the twelve like it below hold the exact view instances that got a click
   * listener, so unbind can detach listeners from those views even after the activity's own fields
   * have been nulled.
   */
  public View viewIdIvBack;

  public View viewIdLlSort;

  public View viewIdLlThing;

  public View viewIdNoLl;

  public View viewMyZy;

  public View viewIdFlTuijianYx;

  public View viewIdFlTuijianZhuany;

  public View viewIdFlTuijianZhiy;

  public View viewIdTvZybNum;

  public View viewIdLlSelectLeft;

  public View viewIdLlSelectRight;

  public View viewIdTopTxtClick;

  public View viewRlTabMaster;

  /**
   * Must run on the main thread. Every lookup is a required one: if any id is absent from source,
   * the constructor throws, and the message names the field from its description string. Bindings
   * made before that point stay on the target.
   */
  @UiThread
  public SchoolTabActivity_ViewBinding(SchoolTabActivity target, View source) {
    this.target = target;

    View view;
    // The inline "view =" assignment keeps the raw View that was found, so the same instance is
    // cast into the activity field, saved in viewIdIvBack and given the listener. castView fails
    // with an error naming the field if the view is not an ImageView.
    target.id_iv_back = Utils.castView(view = Utils.findRequiredView(source, R.id.id_iv_back, "field 'id_iv_back' and method 'OnClick'"), R.id.id_iv_back, "field 'id_iv_back'", ImageView.class);
    viewIdIvBack = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending in the same main-thread pass, and that gate is shared by
    // all such listeners, so two bound views tapped together fire OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen clickable views call this same method with the clicked view, so OnClick
        // must tell them apart, for example by v.getId().
        target.OnClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and needs no saved view field.
    target.tlSelect = Utils.findRequiredViewAsType(source, R.id.tl_select, "field 'tlSelect'", TabLayout.class);
    target.idLlSort = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_sort, "field 'idLlSort' and method 'OnClick'"), R.id.id_ll_sort, "field 'idLlSort'", LinearLayout.class);
    viewIdLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idLlThing = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_thing, "field 'idLlThing' and method 'OnClick'"), R.id.id_ll_thing, "field 'idLlThing'", LinearLayout.class);
    viewIdLlThing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idLlThingTv = Utils.findRequiredViewAsType(source, R.id.id_ll_thing_tv, "field 'idLlThingTv'", TextView.class);
    target.idLlSortTxt = Utils.findRequiredViewAsType(source, R.id.id_ll_sort_txt, "field 'idLlSortTxt'", TextView.class);
    target.idRvSchoolList = Utils.findRequiredViewAsType(source, R.id.id_rv_school_list, "field 'idRvSchoolList'", RecyclerView.class);
    target.fsSmart = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'fsSmart'", SmartRefreshLayout.class);
    // idNoLl is both stored in the activity and made clickable, while the views inside it
    // (idNoImg, idNoTxt, idNoBtn) are only bound, so a tap on idNoBtn reaches OnClick only if it
    // falls through to idNoLl.
    target.idNoLl = Utils.castView(view = Utils.findRequiredView(source, R.id.id_no_ll, "field 'idNoLl' and method 'OnClick'"), R.id.id_no_ll, "field 'idNoLl'", LinearLayout.class);
    viewIdNoLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idNoImg = Utils.findRequiredViewAsType(source, R.id.id_no_img, "field 'idNoImg'", ImageView.class);
    target.idNoTxt = Utils.findRequiredViewAsType(source, R.id.id_no_txt, "field 'idNoTxt'", TextView.class);
    target.idNoBtn = Utils.findRequiredViewAsType(source, R.id.id_no_btn, "field 'idNoBtn'", TextView.class);
    target.idNoDataLl = Utils.findRequiredViewAsType(source, R.id.id_no_data_ll, "field 'idNoDataLl'", LinearLayout.class);
    target.idTvZyPici = Utils.findRequiredViewAsType(source, R.id.id_tv_zy_pici, "field 'idTvZyPici'", TextView.class);
    target.idTvZyFenshu = Utils.findRequiredViewAsType(source, R.id.id_tv_zy_fenshu, "field 'idTvZyFenshu'", TextView.class);
    target.idTvZyWeici = Utils.findRequiredViewAsType(source, R.id.id_tv_zy_weici, "field 'idTvZyWeici'", TextView.class);
    target.myZy = Utils.castView(view = Utils.findRequiredView(source, R.id.my_zy, "field 'myZy' and method 'OnClick'"), R.id.my_zy, "field 'myZy'", LinearLayout.class);
    viewMyZy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idTvTuijianYx = Utils.findRequiredViewAsType(source, R.id.id_tv_tuijian_yx, "field 'idTvTuijianYx'", TextView.class);
    target.idTvTuijianZhuany = Utils.findRequiredViewAsType(source, R.id.id_tv_tuijian_zhuany, "field 'idTvTuijianZhuany'", TextView.class);
    target.idTvTuijianZhiy = Utils.findRequiredViewAsType(source, R.id.id_tv_tuijian_zhiy, "field 'idTvTuijianZhiy'", TextView.class);
    target.idContentLayout = Utils.findRequiredViewAsType(source, R.id.id_content_layout, "field 'idContentLayout'", LinearLayout.class);
    target.idFlTuijianYx = Utils.castView(view = Utils.findRequiredView(source, R.id.id_fl_tuijian_yx, "field 'idFlTuijianYx' and method 'OnClick'"), R.id.id_fl_tuijian_yx, "field 'idFlTuijianYx'", FrameLayout.class);
    viewIdFlTuijianYx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idFlTuijianZhuany = Utils.castView(view = Utils.findRequiredView(source, R.id.id_fl_tuijian_zhuany, "field 'idFlTuijianZhuany' and method 'OnClick'"), R.id.id_fl_tuijian_zhuany, "field 'idFlTuijianZhuany'", FrameLayout.class);
    viewIdFlTuijianZhuany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idFlTuijianZhiy = Utils.castView(view = Utils.findRequiredView(source, R.id.id_fl_tuijian_zhiy, "field 'idFlTuijianZhiy' and method 'OnClick'"), R.id.id_fl_tuijian_zhiy, "field 'idFlTuijianZhiy'", FrameLayout.class);
    viewIdFlTuijianZhiy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // idTvZybNum is cast to TextView but is also clickable, so it is one of the views saved for
    // listener removal.
    target.idTvZybNum = Utils.castView(view = Utils.findRequiredView(source, R.id.id_tv_zyb_num, "field 'idTvZybNum' and method 'OnClick'"), R.id.id_tv_zyb_num, "field 'idTvZybNum'", TextView.class);
    viewIdTvZybNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These three views are bound as plain View with no cast, so any widget type at these ids is
    // accepted.
    target.viewBotYx = Utils.findRequiredView(source, R.id.id_view_bottom_yx, "field 'viewBotYx'");
    target.viewBotZhuany = Utils.findRequiredView(source, R.id.id_view_bottom_zhuany, "field 'viewBotZhuany'");
    target.viewBotZhiy = Utils.findRequiredView(source, R.id.id_view_bottom_zhiy, "field 'viewBotZhiy'");
    target.llSelectLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_select_left, "field 'llSelectLeft' and method 'OnClick'"), R.id.id_ll_select_left, "field 'llSelectLeft'", LinearLayout.class);
    viewIdLlSelectLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llSelectRight = Utils.castView(view = Utils.findRequiredView(source, R.id.id_ll_select_right, "field 'llSelectRight' and method 'OnClick'"), R.id.id_ll_select_right, "field 'llSelectRight'", LinearLayout.class);
    viewIdLlSelectRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_triangle_left = Utils.findRequiredViewAsType(source, R.id.tv_triangle_left, "field 'tv_triangle_left'", TextView.class);
    target.tv_triangle_right = Utils.findRequiredViewAsType(source, R.id.tv_triangle_right, "field 'tv_triangle_right'", TextView.class);
    target.iv_triangle_left = Utils.findRequiredViewAsType(source, R.id.iv_triangle_left, "field 'iv_triangle_left'", ImageView.class);
    target.iv_triangle_right = Utils.findRequiredViewAsType(source, R.id.iv_triangle_right, "field 'iv_triangle_right'", ImageView.class);
    target.tv_blue_top = Utils.findRequiredViewAsType(source, R.id.tv_blue_top, "field 'tv_blue_top'", TextView.class);
    target.tv_blue_bottom = Utils.findRequiredViewAsType(source, R.id.tv_blue_bottom, "field 'tv_blue_bottom'", TextView.class);
    target.idTopTxtClick = Utils.castView(view = Utils.findRequiredView(source, R.id.id_top_txt_click, "field 'idTopTxtClick' and method 'OnClick'"), R.id.id_top_txt_click, "field 'idTopTxtClick'", LinearLayout.class);
    viewIdTopTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // rlTabMaster is the last clickable view; its listener is detached in the final pair of lines
    // in unbind.
    target.rlTabMaster = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_tab_master, "field 'rlTabMaster' and method 'OnClick'"), R.id.rl_tab_master, "field 'rlTabMaster'", RelativeLayout.class);
    viewRlTabMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // callImg is the final binding; a missing call_img id throws after every earlier field has
    // already been set.
    target.callImg = Utils.findRequiredViewAsType(source, R.id.call_img, "field 'callImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any clearing, so a repeated
    // call hits the check and throws "Bindings already cleared." rather than touching nulled
    // fields.
    SchoolTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding views after teardown; any later use
    // of them in the activity would throw NullPointerException.
    target.id_iv_back = null;
    target.tlSelect = null;
    target.idLlSort = null;
    target.idLlThing = null;
    target.idLlThingTv = null;
    target.idLlSortTxt = null;
    target.idRvSchoolList = null;
    target.fsSmart = null;
    target.idNoLl = null;
    target.idNoImg = null;
    target.idNoTxt = null;
    target.idNoBtn = null;
    target.idNoDataLl = null;
    target.idTvZyPici = null;
    target.idTvZyFenshu = null;
    target.idTvZyWeici = null;
    target.myZy = null;
    target.idTvTuijianYx = null;
    target.idTvTuijianZhuany = null;
    target.idTvTuijianZhiy = null;
    target.idContentLayout = null;
    target.idFlTuijianYx = null;
    target.idFlTuijianZhuany = null;
    target.idFlTuijianZhiy = null;
    target.idTvZybNum = null;
    target.viewBotYx = null;
    target.viewBotZhuany = null;
    target.viewBotZhiy = null;
    target.llSelectLeft = null;
    target.llSelectRight = null;
    target.tv_triangle_left = null;
    target.tv_triangle_right = null;
    target.iv_triangle_left = null;
    target.iv_triangle_right = null;
    target.tv_blue_top = null;
    target.tv_blue_bottom = null;
    target.idTopTxtClick = null;
    target.rlTabMaster = null;
    target.callImg = null;

    // Listeners are removed through the saved view fields, not the activity's fields, because
    // those were nulled just above; each saved view is nulled right after its listener is
    // detached.
    viewIdIvBack.setOnClickListener(null);
    viewIdIvBack = null;
    viewIdLlSort.setOnClickListener(null);
    viewIdLlSort = null;
    viewIdLlThing.setOnClickListener(null);
    viewIdLlThing = null;
    viewIdNoLl.setOnClickListener(null);
    viewIdNoLl = null;
    viewMyZy.setOnClickListener(null);
    viewMyZy = null;
    viewIdFlTuijianYx.setOnClickListener(null);
    viewIdFlTuijianYx = null;
    viewIdFlTuijianZhuany.setOnClickListener(null);
    viewIdFlTuijianZhuany = null;
    viewIdFlTuijianZhiy.setOnClickListener(null);
    viewIdFlTuijianZhiy = null;
    viewIdTvZybNum.setOnClickListener(null);
    viewIdTvZybNum = null;
    viewIdLlSelectLeft.setOnClickListener(null);
    viewIdLlSelectLeft = null;
    viewIdLlSelectRight.setOnClickListener(null);
    viewIdLlSelectRight = null;
    viewIdTopTxtClick.setOnClickListener(null);
    viewIdTopTxtClick = null;
    viewRlTabMaster.setOnClickListener(null);
    viewRlTabMaster = null;
  }
}
