/*
 * Binds MainActivity's tab layout and customer-service image to views found by id, and clears them
 * again on unbind. findRequiredViewAsType throws if a view is missing or has another type, and a
 * second unbind throws IllegalStateException.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stabLayout_main, "field 'mTabLayout'", CommonTabLayout.class);
    target.imgCustom = Utils.findRequiredViewAsType(source, R.id.img_main_custom, "field 'imgCustom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.imgCustom = null;
  }
}
