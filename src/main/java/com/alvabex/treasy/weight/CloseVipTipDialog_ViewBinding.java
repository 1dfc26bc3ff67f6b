/*
 * ButterKnife-style binding for CloseVipTipDialog. The constructor requires a TextView with id
 * id_tv_content in the source view and then throws, and unbind throws IllegalStateException on
 * every call.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class CloseVipTipDialog_ViewBinding implements Unbinder {
  @UiThread
  public CloseVipTipDialog_ViewBinding(CloseVipTipDialog target, View source) {
    // The dialog has no field to receive the view, so binding always fails.
    TextView contentView = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
