/*
 * Binds ExamAnalysisActivity's webView field to the wv view in the constructor and clears it in
 * unbind. A second unbind throws IllegalStateException because target is nulled on the first call.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ExamAnalysisActivity_ViewBinding implements Unbinder {
  public ExamAnalysisActivity target;

  @UiThread
  public ExamAnalysisActivity_ViewBinding(ExamAnalysisActivity target, View source) {
    this.target = target;

    // Fails with a message naming field 'webView' if the view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
