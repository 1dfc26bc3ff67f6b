/*
 * Empty binding for ExoSchoolTabActivity: no views are looked up, the View constructor forwards to
 * the Context one, and unbind has nothing to clear.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class ExoSchoolTabActivity_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public ExoSchoolTabActivity_ViewBinding(ExoSchoolTabActivity target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public ExoSchoolTabActivity_ViewBinding(ExoSchoolTabActivity target, Context context) {
  }

  @Override
  @CallSuper
  public void unbind() {}
}
