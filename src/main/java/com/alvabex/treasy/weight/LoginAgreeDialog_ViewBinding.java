/*
 * Binds LoginAgreeDialog's text view and sends taps on the agree and decline views to the dialog's
 * OnClick through debounced listeners. It keeps both views in fields so that unbind can detach
 * their listeners later. Like the other bindings, it can be unbound only once.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class LoginAgreeDialog_ViewBinding implements Unbinder {
  public LoginAgreeDialog target;

  public View agreeView;

  public View disagreeView;

  @UiThread
  public LoginAgreeDialog_ViewBinding(final LoginAgreeDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    // Both lookups are required, so a layout that lacks either id fails here during binding rather
    // than later on a tap.
    view = Utils.findRequiredView(source, R.id.id_sl_agree, "method 'OnClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_sl_noagree, "method 'OnClick'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAgreeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a second unbind into the exception above.
    this.target = null;

    target.mTvContent = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer refer to it after unbind.
    agreeView.setOnClickListener(null);
    agreeView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}
