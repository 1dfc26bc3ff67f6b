/*
 * Binds SynopsisActivity.tvText to the view with id tv_text and nulls it on unbind; a second
 * unbind throws IllegalStateException because target is already cleared.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SynopsisActivity_ViewBinding implements Unbinder {
  public SynopsisActivity target;

  @UiThread
  public SynopsisActivity_ViewBinding(SynopsisActivity target, View source) {
    this.target = target;

    // Fails with the field name in the message if tv_text is absent or is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynopsisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
