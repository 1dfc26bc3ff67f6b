/*
 * Binds four views of the web screen to NormalWebActivity's public fields by id and clears them
 * again on unbind; there are no click listeners to manage. Each lookup throws if the id is missing
 * or the view has the wrong type, and the error message names the field.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lb.ykzyonline.R;

public class NormalWebActivity_ViewBinding implements Unbinder {
  public NormalWebActivity target;

  @UiThread
  public NormalWebActivity_ViewBinding(NormalWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.aviView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'aviView'", LottieAnimationView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.idToolBar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'idToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalWebActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.aviView = null;
    target.mTvTitle = null;
    target.idToolBar = null;
  }
}
