/*
 * Looks up the ViewPager2 with id id_vp in the layout, assigns it to
 * StudentInformationActivity.mViewPage, and clears that field on unbind.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class StudentInformationActivity_ViewBinding implements Unbinder {
  public StudentInformationActivity target;

  @UiThread
  public StudentInformationActivity_ViewBinding(StudentInformationActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ViewPager2, naming the field in the message.
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mViewPage'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInformationActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPage = null;
  }
}
