/*
 * Declares the binding type for R.layout.activity_loginv2. The constructor receives twelve views
 * found in that layout and keeps eight of them as public fields; idToolbar, ll1, tv1 and tv2 are
 * accepted but dropped, so they are reachable only through the root view. Callers get an instance
 * through the static inflate methods, which delegate to ViewDataBinding and return the generated
 * subclass typed as this class.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class ActivityLoginv2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCode;

  @NonNull
  public final LinearLayout btnWxLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Views arrive already cast; the concrete subclass picks each one from its bindings array by
   * slot.
   */
  public ActivityLoginv2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCode, LinearLayout btnWxLogin, EditText etCode, EditText etPhone, Toolbar idToolbar,
      ImageView ivPrivacy, LinearLayout ll1, TextView tv1, TextView tv2, TextView tvAgreement,
      TextView tvLogin, TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnWxLogin = btnWxLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivPrivacy = ivPrivacy;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static ActivityLoginv2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityLoginv2Binding>inflateInternal(inflater, R.layout.activity_loginv2, null, false, component);
  }
}
