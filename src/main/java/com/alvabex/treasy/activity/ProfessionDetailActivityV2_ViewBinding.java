/*
 * Binds ProfessionDetailActivityV2's views in the ButterKnife style: the constructor finds each
 * required view by id and stores it in the activity's public fields. The back image is also routed
 * to the activity's OnClick through a debouncing listener, and unbind clears every field and that
 * listener.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.WrapContentHeightViewPager;

public class ProfessionDetailActivityV2_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a second unbind sees null and throws.
   */
  public ProfessionDetailActivityV2 target;

  /**
   * Kept so unbind can detach the click listener after target.imgBack has been cleared.
   */
  public View imgBackView;

  @UiThread
  public ProfessionDetailActivityV2_ViewBinding(final ProfessionDetailActivityV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_major_detail, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.tvSName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvSName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    View view;
    // Looked up once and then cast, because the same view both fills a field and receives the
    // click handler.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'OnClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionDetailActivityV2 target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.nestedScrollView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvSName = null;
    target.tvInfo = null;
    target.imgBack = null;

    // Detaching the listener drops the reference to the activity held by the anonymous listener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
