/*
 * Connects LoginActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's fields, and attaches click listeners that forward to LoginActivity.OnClick. Every
 * clickable view is also kept in a field here so unbind can detach its listener. unbind clears the
 * activity's view fields and these references, and it may run only once.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. unbind uses it to tell whether bindings are still
   * live.
   */
  public LoginActivity activity;

  /**
   * Kept only so unbind can remove the listener and drop the reference, as are the other View
   * fields below.
   */
  public View ivSelectView;

  public View tvGetCodeView;

  public View smsLoginButtonView;

  public View smsToWxView;

  public View oneKeySmsView;

  public View selectView;

  public View wxLoginButtonView;

  public View wxOneKeyView;

  public View wxToSmsView;

  public View privacyView;

  public View userAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity, View source) {
    this.activity = activity;
    // The description string names the field in the error raised when the layout lacks the id or
    // the view has another type.
    activity.mLlWxLogin = Utils.findRequiredViewAsType(source, R.id.id_ll_wx_login, "field 'mLlWxLogin'", LinearLayout.class);
    activity.mLlSmsLogin = Utils.findRequiredViewAsType(source, R.id.id_ll_sms_login, "field 'mLlSmsLogin'", LinearLayout.class);
    View view;
    // mIvSelect and mTvGetCode are both fields and click targets. Each is found once as a plain
    // View, cast for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.id_iv_select, "field 'mIvSelect' and method 'OnClick'");
    activity.mIvSelect = Utils.castView(view, R.id.id_iv_select, "field 'mIvSelect'", ImageView.class);
    ivSelectView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each listener
    // passes the clicked view on so that OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_getcode, "field 'mTvGetCode' and method 'OnClick'");
    activity.mTvGetCode = Utils.castView(view, R.id.id_tv_getcode, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    activity.mEtInputPhone = Utils.findRequiredViewAsType(source, R.id.id_et_input_phone, "field 'mEtInputPhone'", EditText.class);
    activity.mEtCode = Utils.findRequiredViewAsType(source, R.id.id_et_code, "field 'mEtCode'", EditText.class);
    // Views bound only for clicks have no field in the activity, so the binding holds them itself.
    view = Utils.findRequiredView(source, R.id.id_sl_sms_btn_login, "method 'OnClick'");
    smsLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_sms_wx, "method 'OnClick'");
    smsToWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_sms_onekey, "method 'OnClick'");
    oneKeySmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_select, "method 'OnClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_btn_wxlogin, "method 'OnClick'");
    wxLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_wx_onekey, "method 'OnClick'");
    wxOneKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_wx_sms, "method 'OnClick'");
    wxToSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_yinsi, "method 'OnClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_user, "method 'OnClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = activity;
    // A second call finds activity already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mLlWxLogin = null;
    target.mLlSmsLogin = null;
    target.mIvSelect = null;
    target.mTvGetCode = null;
    target.mEtInputPhone = null;
    target.mEtCode = null;

    // Each listener captured the activity when it was created, so removing the listeners stops the
    // views from keeping the activity reachable after unbind.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    smsLoginButtonView.setOnClickListener(null);
    smsLoginButtonView = null;
    smsToWxView.setOnClickListener(null);
    smsToWxView = null;
    oneKeySmsView.setOnClickListener(null);
    oneKeySmsView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    wxLoginButtonView.setOnClickListener(null);
    wxLoginButtonView = null;
    wxOneKeyView.setOnClickListener(null);
    wxOneKeyView = null;
    wxToSmsView.setOnClickListener(null);
    wxToSmsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
