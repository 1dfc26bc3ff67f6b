/*
 * Binds BigPhotoActivity's pager, page counter and back button to its fields. No listeners are set
 * here; the activity attaches the back-button listener itself in initData. unbind clears the three
 * fields once and throws if called again.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.PhotoViewPager;

public class BigPhotoActivity_ViewBinding implements Unbinder {
  public BigPhotoActivity target;

  @UiThread
  public BigPhotoActivity_ViewBinding(BigPhotoActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_bigphoto, "field 'viewPager'", PhotoViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.id_rl_back, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPhotoActivity target = this.target;
    // target is nulled just below, so this guard turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPage = null;
    target.back = null;
  }
}
