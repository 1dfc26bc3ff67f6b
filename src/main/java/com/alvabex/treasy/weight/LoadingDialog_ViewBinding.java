/*
 * Fills LoadingDialog's text and animation fields with views found by id, and clears them again on
 * unbind. An instance can be unbound once; a second call throws because its target is already
 * null.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lb.ykzyonline.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  public LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any repeated unbind reaches the exception above
    // instead of touching the dialog again.
    this.target = null;

    target.mTvContent = null;
    target.loading = null;
  }
}
