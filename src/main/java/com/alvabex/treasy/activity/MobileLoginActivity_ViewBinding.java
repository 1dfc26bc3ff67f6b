/*
 * Binds the mobile-login screen's views to MobileLoginActivity's fields and routes taps on seven
 * views to the activity's single OnClick method. The constructor finds each view by id in the
 * source tree and assigns typed views to the target's fields. It also keeps its own reference to
 * every clickable view so unbind can detach their listeners later. unbind may run only once after
 * construction: a second call throws, because the first call already cleared the target.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.CustomTextView;

public class MobileLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings have already been released.
   */
  public MobileLoginActivity target;

  /**
   * Clickable views are also held here because five of them (wx login, user, private, back,
   * protocol) have no field on the target, yet unbind still needs them to remove their listeners.
   */
  public View viewGetCode;

  public View viewBind;

  public View viewWxLogin;

  public View viewUser;

  public View viewPrivate;

  public View viewBack;

  public View viewSelectProtocol;

  @UiThread
  public MobileLoginActivity_ViewBinding(final MobileLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.id_et_input_phone, "field 'mEtInputPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.id_et_code, "field 'mEtCode'", EditText.class);
    // This view is both a field and a click source, so it is looked up once untyped, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.id_tv_getcode, "field 'mTvGetCode' and method 'OnClick'");
    target.mTvGetCode = Utils.castView(view, R.id.id_tv_getcode, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    // Every clickable view forwards to the same OnClick, so that method must tell them apart by
    // the id of the view it receives; the debouncing listener suppresses repeated taps in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ct_bind, "field 'mCtBind' and method 'OnClick'");
    target.mCtBind = Utils.castView(view, R.id.id_ct_bind, "field 'mCtBind'", CustomTextView.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.id_iv_select, "field 'mIvSelect'", ImageView.class);
    // This view is bound only for its click and has no activity field; the description names only
    // the method, so a missing-view error points at the handler.
    view = Utils.findRequiredView(source, R.id.id_ll_wx_login, "method 'OnClick'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_user, "method 'OnClick'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_private, "method 'OnClick'");
    viewPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_slect_protocol, "method 'OnClick'");
    viewSelectProtocol = view;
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
    MobileLoginActivity target = this.target;
    // Makes unbind one-shot: the target is read, checked and cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mCtBind = null;
    target.mIvSelect = null;

    // Each listener is removed before the reference is dropped, so the views stop holding
    // anonymous listeners that capture the old activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewPrivate.setOnClickListener(null);
    viewPrivate = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelectProtocol.setOnClickListener(null);
    viewSelectProtocol = null;
  }
}
