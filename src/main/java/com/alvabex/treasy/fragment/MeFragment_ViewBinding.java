/*
 * Connects MeFragment's layout views to its fields, sends clicks on eight views to its onClick,
 * and releases both on unbind. Nine views get fragment fields. Of the eight clickable views, two
 * (exit and edit) also fill fragment fields, while the other six are held only by this object. The
 * constructor must finish before unbind, and unbind may run only once.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.CircleImageView;
import com.alvabex.treasy.weight.shadow.ShadowLayout;

public class MeFragment_ViewBinding implements Unbinder {
  public MeFragment target;

  /**
   * These eight fields keep the clickable views so unbind can remove their listeners. For login,
   * service, set, school, vip and dd they are the only reference, since the fragment has no field
   * for those views.
   */
  public View viewExit;

  public View viewEdit;

  public View viewSet;

  public View viewSchool;

  public View viewVip;

  public View viewDd;

  public View viewService;

  public View viewLogin;

  /**
   * Runs on the UI thread. Any id absent from the layout makes the required lookups fail here,
   * with the quoted field or method name in the message.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.id_ci_headimg, "field 'mHeadImg'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvKelei = Utils.findRequiredViewAsType(source, R.id.tv_kelei, "field 'tvKelei'", TextView.class);
    target.tvPici = Utils.findRequiredViewAsType(source, R.id.tv_pici, "field 'tvPici'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'slExit' and method 'onClick'");
    // The view behind tv_exit is cast to ShadowLayout. If the layout uses another type there,
    // castView fails with an error naming slExit.
    target.slExit = Utils.castView(view, R.id.tv_exit, "field 'slExit'", ShadowLayout.class);
    viewExit = view;
    // Every clickable view follows the same pattern: a debouncing listener that ignores quick
    // repeat taps and passes the view to the fragment's one onClick, which has to branch on the
    // view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.id_tv_id, "field 'mTvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_edit, "field 'mLlEdit' and method 'onClick'");
    target.mLlEdit = Utils.castView(view, R.id.linear_edit, "field 'mLlEdit'", LinearLayout.class);
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; this field is the sole reference unbind can use.
    view = Utils.findRequiredView(source, R.id.id_ll_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_set, "method 'onClick'");
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_school, "method 'onClick'");
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_vip, "method 'onClick'");
    viewVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_dd, "method 'onClick'");
    viewDd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing this.target first makes a repeat call throw IllegalStateException. The fragment's
   * nine fields are then nulled and each of the eight listeners is detached, which cuts the
   * listeners' captured reference to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.mTvName = null;
    target.tvScore = null;
    target.tvKelei = null;
    target.tvPici = null;
    target.slExit = null;
    target.mToolbar = null;
    target.mTvId = null;
    target.mLlEdit = null;

    viewExit.setOnClickListener(null);
    viewExit = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewVip.setOnClickListener(null);
    viewVip = null;
    viewDd.setOnClickListener(null);
    viewDd = null;
  }
}
