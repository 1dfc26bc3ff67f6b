/*
 * Connects VipFragment's fields and its OnClick handler to views in the inflated layout, in the
 * shape ButterKnife generates. The constructor looks up each id with required-view helpers, which
 * fail with the given description if the view is missing or has the wrong type. It keeps four
 * clickable views and gives each a debouncing listener that forwards to target.OnClick. unbind
 * undoes this once: it nulls the fragment's view fields and detaches the listeners.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class VipFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which also marks the bindings as cleared.
   */
  public VipFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  public View viewGoPay;

  public View viewWx;

  public View viewAlipay;

  public View viewCard;

  @UiThread
  public VipFragment_ViewBinding(final VipFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the error if the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGopay' and method 'OnClick'");
    target.tvGopay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGopay'", ImageView.class);
    viewGoPay = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPriceVip = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'tvPriceVip'", TextView.class);
    target.imgWxCheck = Utils.findRequiredViewAsType(source, R.id.img_wx_check, "field 'imgWxCheck'", ImageView.class);
    target.imgAlipayCheck = Utils.findRequiredViewAsType(source, R.id.img_alipay_check, "field 'imgAlipayCheck'", ImageView.class);
    target.imgCardCheck = Utils.findRequiredViewAsType(source, R.id.img_card_check, "field 'imgCardCheck'", ImageView.class);
    target.tvYuanPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_price2, "field 'tvYuanPrice2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDjTime = Utils.findRequiredViewAsType(source, R.id.tv_dj_time, "field 'tvDjTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_wx, "field 'mLlWx' and method 'OnClick'");
    target.mLlWx = Utils.castView(view, R.id.linear_wx, "field 'mLlWx'", LinearLayout.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_alipay, "field 'mLlAlipay' and method 'OnClick'");
    target.mLlAlipay = Utils.castView(view, R.id.linear_alipay, "field 'mLlAlipay'", LinearLayout.class);
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.idTvYjTop = Utils.findRequiredViewAsType(source, R.id.id_tv_yj_top, "field 'idTvYjTop'", TextView.class);
    target.idTvYjBottom = Utils.findRequiredViewAsType(source, R.id.id_tv_yj_bottom, "field 'idTvYjBottom'", TextView.class);
    // linear_card has no field on the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.linear_card, "method 'OnClick'");
    viewCard = view;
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
    VipFragment target = this.target;
    // A second unbind throws here instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGopay = null;
    target.tvPriceVip = null;
    target.imgWxCheck = null;
    target.imgAlipayCheck = null;
    target.imgCardCheck = null;
    target.tvYuanPrice2 = null;
    target.toolbar = null;
    target.tvDjTime = null;
    target.mLlWx = null;
    target.mLlAlipay = null;
    target.idTvYjTop = null;
    target.idTvYjBottom = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after unbind.
    viewGoPay.setOnClickListener(null);
    viewGoPay = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
  }
}
