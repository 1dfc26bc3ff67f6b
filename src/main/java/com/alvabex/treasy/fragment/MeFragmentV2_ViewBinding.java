/*
 * Connects MeFragmentV2's layout views to the fragment and sends their clicks to it, then undoes
 * that connection on request. The constructor looks up each view by resource id and stores a typed
 * reference in a fragment field. For twelve clickable views it installs a debouncing listener that
 * forwards to the fragment's single onClick, and it keeps those twelve views in this object's own
 * fields. unbind must come after the constructor and may run only once: it clears the fragment's
 * 23 view fields and detaches every listener so the views stop referencing the fragment.
 */
package com.alvabex.treasy.fragment;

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
import com.alvabex.treasy.weight.CircleImageView;

/**
 * Holds the fragment and the clickable views from construction until unbind. unbind can reach the
 * listeners it has to remove only through these fields.
 */
public class MeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public MeFragmentV2 target;

  public View viewLogin;

  public View viewOpenVipBanner;

  public View viewMyCustomerService;

  public View viewMyOrder;

  public View viewMySchool;

  public View viewMySetting;

  public View viewMyTsJy;

  public View viewVipBtnBan;

  public View viewWechatGroup;

  public View viewSendVipOnclick;

  public View viewMyTsGx;

  public View viewVipEquityLine;

  /**
   * Runs on the UI thread because it installs listeners on live views. Every lookup uses the
   * required variant, so a layout missing any of these ids fails here instead of leaving a null
   * field. The quoted text names the field or method in that error.
   */
  @UiThread
  public MeFragmentV2_ViewBinding(final MeFragmentV2 target, View source) {
    this.target = target;

    // Reused for each clickable view, so the view can be both cast into a fragment field and kept
    // for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.id_ll_login, "field 'idLlLogin' and method 'onClick'");
    // castView fails with an error naming the field if the view at this id is not a LinearLayout,
    // so any change of view type in the layout must be mirrored here.
    target.idLlLogin = Utils.castView(view, R.id.id_ll_login, "field 'idLlLogin'", LinearLayout.class);
    viewLogin = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener. DebouncingOnClickListener drops further clicks that arrive
    // before it re-enables itself on the main thread, so a burst of taps yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself as the argument, so the fragment
        // has to tell the sources apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    // A display-only view, found and cast in one step; it gets no listener and no field in this
    // class.
    target.idCiHeadimg = Utils.findRequiredViewAsType(source, R.id.id_ci_headimg, "field 'idCiHeadimg'", CircleImageView.class);
    target.idTvUserTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_user_title, "field 'idTvUserTitle'", TextView.class);
    target.idIvVipIc = Utils.findRequiredViewAsType(source, R.id.id_iv_vip_ic, "field 'idIvVipIc'", ImageView.class);
    target.idTvUserHide = Utils.findRequiredViewAsType(source, R.id.id_tv_user_hide, "field 'idTvUserHide'", TextView.class);
    target.idIvMeNextArrow = Utils.findRequiredViewAsType(source, R.id.id_iv_me_next_arrow, "field 'idIvMeNextArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_open_vip_banner, "field 'idIvOpenVipBanner' and method 'onClick'");
    target.idIvOpenVipBanner = Utils.castView(view, R.id.id_iv_open_vip_banner, "field 'idIvOpenVipBanner'", ImageView.class);
    viewOpenVipBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_my_order, "field 'idRlMyOrder' and method 'onClick'");
    target.idRlMyOrder = Utils.castView(view, R.id.id_rl_my_order, "field 'idRlMyOrder'", RelativeLayout.class);
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMyOrder = Utils.findRequiredViewAsType(source, R.id.img_my_order, "field 'imgMyOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_my_school, "field 'idRlMySchool' and method 'onClick'");
    target.idRlMySchool = Utils.castView(view, R.id.id_rl_my_school, "field 'idRlMySchool'", RelativeLayout.class);
    viewMySchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMySchool = Utils.findRequiredViewAsType(source, R.id.img_my_school, "field 'imgMySchool'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_my_setting, "field 'idRlMySetting' and method 'onClick'");
    target.idRlMySetting = Utils.castView(view, R.id.id_rl_my_setting, "field 'idRlMySetting'", RelativeLayout.class);
    viewMySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMySetting = Utils.findRequiredViewAsType(source, R.id.img_my_setting, "field 'imgMySetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_my_customer_service, "field 'idRlMyCustomerService' and method 'onClick'");
    target.idRlMyCustomerService = Utils.castView(view, R.id.id_rl_my_customer_service, "field 'idRlMyCustomerService'", RelativeLayout.class);
    viewMyCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgCustomerService = Utils.findRequiredViewAsType(source, R.id.img_customer_service, "field 'imgCustomerService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_my_ts_jy, "field 'idRlMyTsJy' and method 'onClick'");
    target.idRlMyTsJy = Utils.castView(view, R.id.id_rl_my_ts_jy, "field 'idRlMyTsJy'", RelativeLayout.class);
    viewMyTsJy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idTvVipTime = Utils.findRequiredViewAsType(source, R.id.id_tv_vip_time, "field 'idTvVipTime'", TextView.class);
    target.idLlSendVip = Utils.findRequiredViewAsType(source, R.id.id_ll_send_vip, "field 'idLlSendVip'", LinearLayout.class);
    target.idTvPNum = Utils.findRequiredViewAsType(source, R.id.id_tv_p_num, "field 'idTvPNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_iv_vip_btn_ban, "field 'idIvVipBtnBan' and method 'onClick'");
    target.idIvVipBtnBan = Utils.castView(view, R.id.id_iv_vip_btn_ban, "field 'idIvVipBtnBan'", ImageView.class);
    viewVipBtnBan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_me_wechat, "field 'imgWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_me_wechat_group, "field 'rlWechatGroup' and method 'onClick'");
    target.rlWechatGroup = Utils.castView(view, R.id.rl_me_wechat_group, "field 'rlWechatGroup'", RelativeLayout.class);
    viewWechatGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only. The fragment has no field for this view, so this object's field is
    // the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.id_ll_send_vip_onclick, "method 'onClick'");
    viewSendVipOnclick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only as well, as is vip_equity_line below.
    view = Utils.findRequiredView(source, R.id.id_rl_my_ts_gx, "method 'onClick'");
    viewMyTsGx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_equity_line, "method 'onClick'");
    viewVipEquityLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's 23 view references so the fragment no longer holds views from the bound
    // tree.
    target.idLlLogin = null;
    target.idCiHeadimg = null;
    target.idTvUserTitle = null;
    target.idIvVipIc = null;
    target.idTvUserHide = null;
    target.idIvMeNextArrow = null;
    target.idIvOpenVipBanner = null;
    target.idRlMyOrder = null;
    target.imgMyOrder = null;
    target.idRlMySchool = null;
    target.imgMySchool = null;
    target.idRlMySetting = null;
    target.imgMySetting = null;
    target.idRlMyCustomerService = null;
    target.imgCustomerService = null;
    target.idRlMyTsJy = null;
    target.idTvVipTime = null;
    target.idLlSendVip = null;
    target.idTvPNum = null;
    target.idIvVipBtnBan = null;
    target.tvVip = null;
    target.imgWechat = null;
    target.rlWechatGroup = null;

    // Each listener is removed before its field is nulled, because the field is the only handle to
    // that view here. Removing the listener breaks the view-to-fragment reference that the
    // captured target created.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewOpenVipBanner.setOnClickListener(null);
    viewOpenVipBanner = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewMySchool.setOnClickListener(null);
    viewMySchool = null;
    viewMySetting.setOnClickListener(null);
    viewMySetting = null;
    viewMyCustomerService.setOnClickListener(null);
    viewMyCustomerService = null;
    viewMyTsJy.setOnClickListener(null);
    viewMyTsJy = null;
    viewVipBtnBan.setOnClickListener(null);
    viewVipBtnBan = null;
    viewWechatGroup.setOnClickListener(null);
    viewWechatGroup = null;
    viewSendVipOnclick.setOnClickListener(null);
    viewSendVipOnclick = null;
    viewMyTsGx.setOnClickListener(null);
    viewMyTsGx = null;
    viewVipEquityLine.setOnClickListener(null);
    viewVipEquityLine = null;
  }
}
