/*
 * Wires a Vip2Activity's layout into its fields and click handling, then undoes that wiring. The
 * constructor looks up each id in source, casts it and stores it on target. Four views also get a
 * debouncing listener that forwards to target.OnClick, and those views are kept in this object's
 * fields so unbind can detach the listeners later. unbind may run once after binding; it nulls
 * every field it set on the target and clears the four listeners.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class Vip2Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here is what marks this binding as already cleared.
   */
  public Vip2Activity target;

  /**
   * Views that got a click listener are held here, apart from the target's fields, so unbind can
   * still reach them after those fields are nulled; linearBottomView has no matching field on the
   * target at all.
   */
  public View linearWxView;

  public View linearAlipayView;

  public View idRlPrivateView;

  public View linearBottomView;

  @UiThread
  public Vip2Activity_ViewBinding(final Vip2Activity target, View source) {
    this.target = target;

    // findRequiredView fails with the given description text if an id is absent from source, so
    // every id used here must exist in the bound layout.
    View view;
    view = Utils.findRequiredView(source, R.id.linear_wx, "field 'linearWx' and method 'OnClick'");
    target.linearWx = Utils.castView(view, R.id.linear_wx, "field 'linearWx'", LinearLayout.class);
    linearWxView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so one quick
    // double tap does not reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idIvWxIcon = Utils.findRequiredViewAsType(source, R.id.id_iv_wx_icon, "field 'idIvWxIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_alipay, "field 'linearAlipay' and method 'OnClick'");
    target.linearAlipay = Utils.castView(view, R.id.linear_alipay, "field 'linearAlipay'", LinearLayout.class);
    linearAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idIvAliIcon = Utils.findRequiredViewAsType(source, R.id.id_iv_ali_icon, "field 'idIvAliIcon'", ImageView.class);
    target.iv_wx_pay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'iv_wx_pay'", ImageView.class);
    target.iv_al_pay = Utils.findRequiredViewAsType(source, R.id.iv_al_pay, "field 'iv_al_pay'", ImageView.class);
    target.idIvPrivate = Utils.findRequiredViewAsType(source, R.id.idIvPrivate, "field 'idIvPrivate'", ImageView.class);
    target.tvPriceVip = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'tvPriceVip'", TextView.class);
    target.tvPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_vip_bottom, "field 'tvPriceBottom'", TextView.class);
    target.tvminute = Utils.findRequiredViewAsType(source, R.id.tvminute, "field 'tvminute'", TextView.class);
    target.tvsecond = Utils.findRequiredViewAsType(source, R.id.tvsecond, "field 'tvsecond'", TextView.class);
    target.tvmillisecond = Utils.findRequiredViewAsType(source, R.id.tvmillisecond, "field 'tvmillisecond'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_old_down = Utils.findRequiredViewAsType(source, R.id.tv_old_down, "field 'tv_old_down'", TextView.class);
    target.id_vip_tv_txt = Utils.findRequiredViewAsType(source, R.id.id_vip_tv_txt, "field 'id_vip_tv_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idRlPrivate, "field 'idRlPrivate' and method 'OnClick'");
    target.idRlPrivate = Utils.castView(view, R.id.idRlPrivate, "field 'idRlPrivate'", RelativeLayout.class);
    idRlPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llTopPrice = Utils.findRequiredViewAsType(source, R.id.ll_top_price, "field 'llTopPrice'", LinearLayout.class);
    target.smallLine = Utils.findRequiredViewAsType(source, R.id.small_line, "field 'smallLine'", LinearLayout.class);
    target.vipLine = Utils.findRequiredViewAsType(source, R.id.vip_line, "field 'vipLine'", LinearLayout.class);
    target.vipLine1 = Utils.findRequiredViewAsType(source, R.id.vip_line1, "field 'vipLine1'", LinearLayout.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.tvSmallPriceVip = Utils.findRequiredViewAsType(source, R.id.tv_small_price_vip, "field 'tvSmallPriceVip'", TextView.class);
    target.idTvQy = Utils.findRequiredViewAsType(source, R.id.id_tv_qy, "field 'idTvQy'", TextView.class);
    // linear_bottom is bound only for its click; the activity keeps no field for it, so this
    // binding's linearBottomView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.linear_bottom, "method 'OnClick'");
    linearBottomView = view;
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
    Vip2Activity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearWx = null;
    target.idIvWxIcon = null;
    target.linearAlipay = null;
    target.idIvAliIcon = null;
    target.iv_wx_pay = null;
    target.iv_al_pay = null;
    target.idIvPrivate = null;
    target.tvPriceVip = null;
    target.tvPriceBottom = null;
    target.tvminute = null;
    target.tvsecond = null;
    target.tvmillisecond = null;
    target.tv_old_price = null;
    target.tv_old_down = null;
    target.id_vip_tv_txt = null;
    target.idRlPrivate = null;
    target.llPrice = null;
    target.llTopPrice = null;
    target.smallLine = null;
    target.vipLine = null;
    target.vipLine1 = null;
    target.newTv = null;
    target.tvSmallPriceVip = null;
    target.idTvQy = null;

    // Clearing the listeners drops the anonymous classes, which capture the activity, so these
    // views no longer keep it reachable.
    linearWxView.setOnClickListener(null);
    linearWxView = null;
    linearAlipayView.setOnClickListener(null);
    linearAlipayView = null;
    idRlPrivateView.setOnClickListener(null);
    idRlPrivateView = null;
    linearBottomView.setOnClickListener(null);
    linearBottomView = null;
  }
}
