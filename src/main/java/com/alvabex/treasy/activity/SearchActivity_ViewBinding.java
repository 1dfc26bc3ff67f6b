/*
 * Finds SearchActivity's tab layout, view pager and search box by id in the source view, and
 * routes clicks on the search text and the back icon to the activity's OnClick. The two clickable
 * views are kept in fields so that unbind() can detach their listeners later. unbind() clears
 * everything once and throws on any later call.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View viewSearch;

  public View viewBack;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSlTab = Utils.findRequiredViewAsType(source, R.id.id_sl_tab, "field 'mSlTab'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEtSearch'", EditText.class);
    // The click views are looked up as plain Views. The debouncing listener ignores a second click
    // that arrives before the first has been handled, so a double tap triggers one search.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlTab = null;
    target.mVp = null;
    target.mEtSearch = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // call into it after unbinding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
