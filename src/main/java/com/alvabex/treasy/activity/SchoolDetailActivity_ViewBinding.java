/*
 * Looks up SchoolDetailActivity's views in the source view by id and assigns them to its fields,
 * and routes clicks on five views (the back image, the compare row, two radio buttons and the
 * start-fill view) to the activity's OnClick. The clickable views are also held in this binder's
 * own fields, because unbind must still reach them to remove their listeners after the activity's
 * fields are nulled. unbind can run only once; a second call throws.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  private SchoolDetailActivity target;

  /**
   * Held so unbind can detach this view's listener; the same pattern applies to the four fields
   * below.
   */
  private View imgBackView;

  private View mLlDuibiView;

  private View rbZsjhView;

  private View rbScoreView;

  private View startFillView;

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: one lookup serves both the activity field and the listener.
    View view;
    // Each required lookup fails with an exception naming the field when the id is absent from the
    // layout or the view has another type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_major_detail, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.id_ci_img, "field 'img'", CircleImageView.class);
    target.tvSName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvSName'", TextView.class);
    target.tvF985 = Utils.findRequiredViewAsType(source, R.id.tv_f985, "field 'tvF985'", TextView.class);
    target.tvf211 = Utils.findRequiredViewAsType(source, R.id.tv_f211, "field 'tvf211'", TextView.class);
    target.tvShuanyil = Utils.findRequiredViewAsType(source, R.id.tv_shuanyil, "field 'tvShuanyil'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.followTv, "field 'tvFollow'", TextView.class);
    target.tvDuibi = Utils.findRequiredViewAsType(source, R.id.tv_duibi, "field 'tvDuibi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'OnClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same OnClick with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_duibi, "field 'mLlDuibi' and method 'OnClick'");
    target.mLlDuibi = Utils.castView(view, R.id.linear_duibi, "field 'mLlDuibi'", LinearLayout.class);
    mLlDuibiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zsjh, "field 'rbZsjh' and method 'OnClick'");
    target.rbZsjh = Utils.castView(view, R.id.rb_zsjh, "field 'rbZsjh'", AppCompatRadioButton.class);
    rbZsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_score, "field 'rbScore' and method 'OnClick'");
    target.rbScore = Utils.castView(view, R.id.rb_score, "field 'rbScore'", AppCompatRadioButton.class);
    rbScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvSchoolUrl = Utils.findRequiredViewAsType(source, R.id.id_tv_school_web_url, "field 'tvSchoolUrl'", TextView.class);
    target.idLlGw = Utils.findRequiredViewAsType(source, R.id.id_ll_gw, "field 'idLlGw'", LinearLayout.class);
    // This view gets a listener but no activity field, so only this binder keeps a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.id_ct_start_fill, "method 'OnClick'");
    startFillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // Nulling target first marks the binder as used even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field so the activity keeps no references to views after unbinding.
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.nestedScrollView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.img = null;
    target.tvSName = null;
    target.tvF985 = null;
    target.tvf211 = null;
    target.tvShuanyil = null;
    target.tvFollow = null;
    target.tvDuibi = null;
    target.imgBack = null;
    target.mLlDuibi = null;
    target.rbZsjh = null;
    target.rbScore = null;
    target.tvSchoolUrl = null;
    target.idLlGw = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    mLlDuibiView.setOnClickListener(null);
    mLlDuibiView = null;
    rbZsjhView.setOnClickListener(null);
    rbZsjhView = null;
    rbScoreView.setOnClickListener(null);
    rbScoreView = null;
    startFillView.setOnClickListener(null);
    startFillView = null;
  }
}
