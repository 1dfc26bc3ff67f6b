/*
 * Connects SettingActivity to the views inside an inflated root. The constructor looks up each
 * required view by ID, checks its type and stores it in the activity's fields. It also gives eight
 * views a debouncing click listener that forwards to target.onClick. This object keeps its own
 * references to those clickable views so that unbind can later detach their listeners. unbind may
 * run only once: it clears the activity's view fields, removes every listener and drops its own
 * references.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.shadow.ShadowLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its signal that the bindings
   * were already cleared.
   */
  public SettingActivity target;

  /**
   * Each view* field holds a clickable view only so that unbind can remove its listener; the
   * matching activity field is cleared separately.
   */
  public View viewClearCache;

  public View viewDestoryAcount;

  public View viewUserxieyi;

  public View viewYinsi;

  public View viewAboutUs;

  public View viewLogOff;

  public View viewExit;

  public View viewCheckUpdate;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.id_tv_cache, "field 'mTvCache'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.id_tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.id_tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.id_tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.id_tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.id_tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.id_tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.id_tv7, "field 'tv7'", TextView.class);
    // The view is looked up once and then cast, because the same instance serves both as the
    // activity field and as the click target that is kept in viewClearCache.
    view = Utils.findRequiredView(source, R.id.id_rl_clear_cache, "field 'mRlClearCache' and method 'onClick'");
    target.mRlClearCache = Utils.castView(view, R.id.id_rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    viewClearCache = view;
    // The debouncing listener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener here funnels into the same target.onClick, so that method has to
        // tell the views apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_destory_acount, "field 'mRlDestoryAcount' and method 'onClick'");
    target.mRlDestoryAcount = Utils.castView(view, R.id.id_rl_destory_acount, "field 'mRlDestoryAcount'", RelativeLayout.class);
    viewDestoryAcount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_user_xieyi, "field 'mRlUserxieyi' and method 'onClick'");
    target.mRlUserxieyi = Utils.castView(view, R.id.id_rl_user_xieyi, "field 'mRlUserxieyi'", RelativeLayout.class);
    viewUserxieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_yinsi, "field 'mRlYinsi' and method 'onClick'");
    target.mRlYinsi = Utils.castView(view, R.id.id_rl_yinsi, "field 'mRlYinsi'", RelativeLayout.class);
    viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_about_us, "field 'mRlAboutUs' and method 'onClick'");
    target.mRlAboutUs = Utils.castView(view, R.id.id_rl_about_us, "field 'mRlAboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_log_off, "field 'mRlLogOff' and method 'onClick'");
    target.mRlLogOff = Utils.castView(view, R.id.id_rl_log_off, "field 'mRlLogOff'", RelativeLayout.class);
    viewLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    // Despite the tv prefix, tvExit is cast to ShadowLayout; if the layout declares another type,
    // castView throws.
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", ShadowLayout.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The check-update view gets only a click binding and no activity field, so viewCheckUpdate is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.id_rl_check_update, "method 'onClick'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled first; a second call finds null
    // and throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy after
    // unbinding.
    target.mTvCache = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.mRlClearCache = null;
    target.mRlDestoryAcount = null;
    target.mRlUserxieyi = null;
    target.mRlYinsi = null;
    target.mRlAboutUs = null;
    target.mRlLogOff = null;
    target.tvExit = null;

    // Listeners are removed before the references are nulled, because these fields are the only
    // handles to the clickable views.
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewDestoryAcount.setOnClickListener(null);
    viewDestoryAcount = null;
    viewUserxieyi.setOnClickListener(null);
    viewUserxieyi = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewLogOff.setOnClickListener(null);
    viewLogOff = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
  }
}
