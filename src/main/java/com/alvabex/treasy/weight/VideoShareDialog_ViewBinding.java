/*
 * Wires VideoShareDialog's views. The constructor resolves each outer row by id, casts it to
 * LinearLayoutCompat, stores it in the dialog and routes its clicks to target.OnClick. It also
 * resolves the matching inner RelativeLayout, which is used only for pressed backgrounds. The
 * cancel view gets a click binding but no field. Unbind nulls all ten dialog fields and detaches
 * the six held views; a second call throws IllegalStateException.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class VideoShareDialog_ViewBinding implements Unbinder {
  private VideoShareDialog target;

  /**
   * Each view field is set in the constructor and held only so unbind can clear its click
   * listener.
   */
  private View viewWechat;

  private View viewWechatFriend;

  private View viewDingding;

  private View viewQq;

  private View viewCopy;

  private View viewCancel;

  /**
   * If an id is missing or a view has the wrong type, findRequiredView or castView throws, with
   * the quoted field name in the message.
   */
  @UiThread
  public VideoShareDialog_ViewBinding(final VideoShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_ll_wechat, "field 'mLlWeChat' and method 'OnClick'");
    target.mLlWeChat = Utils.castView(view, R.id.id_ll_wechat, "field 'mLlWeChat'", LinearLayoutCompat.class);
    viewWechat = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not start two
    // shares. doClick passes the view on so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Inner layouts get a field but no listener; they only change background from the dialog's
    // touch listeners.
    target.mRlWechat = Utils.findRequiredViewAsType(source, R.id.id_rl_wechat, "field 'mRlWechat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_wechat_friend, "field 'mLlWechatFriend' and method 'OnClick'");
    target.mLlWechatFriend = Utils.castView(view, R.id.id_ll_wechat_friend, "field 'mLlWechatFriend'", LinearLayoutCompat.class);
    viewWechatFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mRlWechatFriend = Utils.findRequiredViewAsType(source, R.id.id_rl_wechat_friend, "field 'mRlWechatFriend'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_dingding, "field 'mLlDingding' and method 'OnClick'");
    target.mLlDingding = Utils.castView(view, R.id.id_ll_dingding, "field 'mLlDingding'", LinearLayoutCompat.class);
    viewDingding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mRlDingding = Utils.findRequiredViewAsType(source, R.id.id_rl_dingding, "field 'mRlDingding'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_qq, "field 'mLlQq' and method 'OnClick'");
    target.mLlQq = Utils.castView(view, R.id.id_ll_qq, "field 'mLlQq'", LinearLayoutCompat.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mRlQq = Utils.findRequiredViewAsType(source, R.id.id_rl_qq, "field 'mRlQq'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_ll_copy, "field 'mLlCopy' and method 'OnClick'");
    target.mLlCopy = Utils.castView(view, R.id.id_ll_copy, "field 'mLlCopy'", LinearLayoutCompat.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mRlCopy = Utils.findRequiredViewAsType(source, R.id.id_rl_copy, "field 'mRlCopy'", RelativeLayout.class);
    // Cancel is looked up with findRequiredView alone, since it is bound to a method but to no
    // field.
    view = Utils.findRequiredView(source, R.id.id_tv_cancel, "method 'OnClick'");
    viewCancel = view;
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
    // Copying the field to a local lets the binder's own target be nulled first while the dialog's
    // fields are still cleared below.
    VideoShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWeChat = null;
    target.mRlWechat = null;
    target.mLlWechatFriend = null;
    target.mRlWechatFriend = null;
    target.mLlDingding = null;
    target.mRlDingding = null;
    target.mLlQq = null;
    target.mRlQq = null;
    target.mLlCopy = null;
    target.mRlCopy = null;

    // With the listeners detached, the held views no longer reach the dialog once unbinding is
    // done.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewWechatFriend.setOnClickListener(null);
    viewWechatFriend = null;
    viewDingding.setOnClickListener(null);
    viewDingding = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
