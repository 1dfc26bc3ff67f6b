/*
 * Binds a VipActivity's views and click handling, and undoes that on unbind. The constructor finds
 * each id in source, casts it and stores it on target. For tv_go_pay, linear_wx, linear_alipay and
 * linear_card it attaches a debouncing listener that calls target.OnClick, and it keeps those four
 * views here. unbind may run only once; it nulls the target's fields and detaches the four
 * listeners.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  public VipActivity target;

  public View tvGopayView;

  public View mLlWxView;

  public View mLlAlipayView;

  /**
   * linear_card has no field on the target, so this is the only reference kept to it.
   */
  public View linearCardView;

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // Each lookup fails with its description text if the id is missing from source, so the layout
    // must contain all of these ids.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGopay' and method 'OnClick'");
    target.tvGopay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGopay'", ImageView.class);
    tvGopayView = view;
    // Clicks pass through the debouncing filter first, and VipActivity.OnClick then applies its
    // own ClickThrottle check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvPriceVip = Utils.findRequiredViewAsType(source, R.id.tv_price_vip, "field 'tvPriceVip'", TextView.class);
    target.tvPriceVipTop = Utils.findRequiredViewAsType(source, R.id.tv_price_vip_top, "field 'tvPriceVipTop'", TextView.class);
    target.imgWxCheck = Utils.findRequiredViewAsType(source, R.id.img_wx_check, "field 'imgWxCheck'", ImageView.class);
    target.imgAlipayCheck = Utils.findRequiredViewAsType(source, R.id.img_alipay_check, "field 'imgAlipayCheck'", ImageView.class);
    target.imgCardCheck = Utils.findRequiredViewAsType(source, R.id.img_card_check, "field 'imgCardCheck'", ImageView.class);
    target.tvYuanPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_yuan_price2, "field 'tvYuanPrice2'", TextView.class);
    target.tvDjTime = Utils.findRequiredViewAsType(source, R.id.tv_dj_time, "field 'tvDjTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_wx, "field 'mLlWx' and method 'OnClick'");
    target.mLlWx = Utils.castView(view, R.id.linear_wx, "field 'mLlWx'", LinearLayout.class);
    mLlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_alipay, "field 'mLlAlipay' and method 'OnClick'");
    target.mLlAlipay = Utils.castView(view, R.id.linear_alipay, "field 'mLlAlipay'", LinearLayout.class);
    mLlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idTvYjTop = Utils.findRequiredViewAsType(source, R.id.id_tv_yj_top, "field 'idTvYjTop'", TextView.class);
    target.idTvYjBottom = Utils.findRequiredViewAsType(source, R.id.id_tv_yj_bottom, "field 'idTvYjBottom'", TextView.class);
    target.idLlSendVipHirt = Utils.findRequiredViewAsType(source, R.id.id_ll_sendvip_hirt, "field 'idLlSendVipHirt'", LinearLayout.class);
    target.idTVQY = Utils.findRequiredViewAsType(source, R.id.id_tv_qy, "field 'idTVQY'", TextView.class);
    target.idTvVipTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_vip_title, "field 'idTvVipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_card, "method 'OnClick'");
    linearCardView = view;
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
    VipActivity target = this.target;
    // The target is nulled before its fields, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGopay = null;
    target.tvPriceVip = null;
    target.tvPriceVipTop = null;
    target.imgWxCheck = null;
    target.imgAlipayCheck = null;
    target.imgCardCheck = null;
    target.tvYuanPrice2 = null;
    target.tvDjTime = null;
    target.mLlWx = null;
    target.mLlAlipay = null;
    target.idTvYjTop = null;
    target.idTvYjBottom = null;
    target.idLlSendVipHirt = null;
    target.idTVQY = null;
    target.idTvVipTitle = null;

    // Removing the listeners releases the anonymous classes that capture the activity.
    tvGopayView.setOnClickListener(null);
    tvGopayView = null;
    mLlWxView.setOnClickListener(null);
    mLlWxView = null;
    mLlAlipayView.setOnClickListener(null);
    mLlAlipayView = null;
    linearCardView.setOnClickListener(null);
    linearCardView = null;
  }
}
