/*
 * Connects SchoolDetailFragment's view fields to the inflated layout and disconnects them. The
 * constructor looks up each required view by id and stores it in the matching fragment field. The
 * look-more row and the all-majors text also get a debouncing click listener that passes the
 * clicked view to the fragment's OnClick. The binding keeps its own references to those two views
 * so that unbind, after nulling every view field on the fragment, can remove their listeners.
 * Unbind succeeds once; a second call throws.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.MyPieChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SchoolDetailFragment_ViewBinding implements Unbinder {
  public SchoolDetailFragment target;

  /**
   * The same view as mTvLookMore, kept here so unbind can remove its listener after that field is
   * nulled.
   */
  public View lookMoreView;

  /**
   * The fragment has no field for tv_allmajor, so this is the binding's only reference for
   * removing its listener.
   */
  public View allMajorView;

  @UiThread
  public SchoolDetailFragment_ViewBinding(final SchoolDetailFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a lookup and a listener.
    View view;
    // Each lookup throws if the id is absent from source; the quoted text names the field in that
    // error.
    target.linearFrom = Utils.findRequiredViewAsType(source, R.id.linear_from, "field 'linearFrom'", LinearLayout.class);
    target.rvCategoryMajor = Utils.findRequiredViewAsType(source, R.id.rv_category_major, "field 'rvCategoryMajor'", RecyclerView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvSushe = Utils.findRequiredViewAsType(source, R.id.tv_sushe, "field 'tvSushe'", TextView.class);
    target.rvSchoolPhotos = Utils.findRequiredViewAsType(source, R.id.rv_school_photos, "field 'rvSchoolPhotos'", RecyclerView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreateTime'", TextView.class);
    target.tvNature = Utils.findRequiredViewAsType(source, R.id.tv_nature, "field 'tvNature'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvMembership = Utils.findRequiredViewAsType(source, R.id.tv_membership, "field 'tvMembership'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvSproperty = Utils.findRequiredViewAsType(source, R.id.tv_sproperty, "field 'tvSproperty'", TextView.class);
    target.tvSscount = Utils.findRequiredViewAsType(source, R.id.tv_sscount, "field 'tvSscount'", TextView.class);
    target.tvBscount = Utils.findRequiredViewAsType(source, R.id.tv_bscount, "field 'tvBscount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLlMajor = Utils.findRequiredViewAsType(source, R.id.id_ll_major, "field 'mLlMajor'", LinearLayout.class);
    // Fetched as a plain View first so the same reference can take the listener; castView then
    // requires a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.id_tv_lookmore, "field 'mTvLookMore' and method 'OnClick'");
    target.mTvLookMore = Utils.castView(view, R.id.id_tv_lookmore, "field 'mTvLookMore'", RelativeLayout.class);
    lookMoreView = view;
    // Repeated taps in quick succession are dropped after the first. Both listeners call the same
    // OnClick, which receives the tapped view, either this row or tv_allmajor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linearSushe = Utils.findRequiredViewAsType(source, R.id.linear_sushe, "field 'linearSushe'", LinearLayout.class);
    target.linearPhotoTitle = Utils.findRequiredViewAsType(source, R.id.linear_photo_title, "field 'linearPhotoTitle'", LinearLayout.class);
    target.mLlJianjie = Utils.findRequiredViewAsType(source, R.id.id_ll_jianjie, "field 'mLlJianjie'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.id_ll_content, "field 'mLlContent'", LinearLayout.class);
    target.idMyPcv = Utils.findRequiredViewAsType(source, R.id.id_my_pcv, "field 'idMyPcv'", MyPieChartView.class);
    target.idRvPcv = Utils.findRequiredViewAsType(source, R.id.id_rv_pcv, "field 'idRvPcv'", RecyclerView.class);
    target.idRvBk = Utils.findRequiredViewAsType(source, R.id.id_rv_bk, "field 'idRvBk'", RecyclerView.class);
    target.idLlMpcv = Utils.findRequiredViewAsType(source, R.id.id_ll_mpcv, "field 'idLlMpcv'", LinearLayout.class);
    target.idLlBk = Utils.findRequiredViewAsType(source, R.id.id_ll_bk, "field 'idLlBk'", LinearLayout.class);
    // Only a listener is bound here, with no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_allmajor, "method 'OnClick'");
    allMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.linearFrom = null;
    target.rvCategoryMajor = null;
    target.tvJianjie = null;
    target.tvSushe = null;
    target.rvSchoolPhotos = null;
    target.tvCreateTime = null;
    target.tvNature = null;
    target.tvProvince = null;
    target.tvMembership = null;
    target.tvLevel = null;
    target.tvSproperty = null;
    target.tvSscount = null;
    target.tvBscount = null;
    target.refreshLayout = null;
    target.mLlMajor = null;
    target.mTvLookMore = null;
    target.linearSushe = null;
    target.linearPhotoTitle = null;
    target.mLlJianjie = null;
    target.mLlContent = null;
    target.idMyPcv = null;
    target.idRvPcv = null;
    target.idRvBk = null;
    target.idLlMpcv = null;
    target.idLlBk = null;

    // The listeners capture the fragment, so removing them keeps these views from holding it after
    // unbind.
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
    allMajorView.setOnClickListener(null);
    allMajorView = null;
  }
}
