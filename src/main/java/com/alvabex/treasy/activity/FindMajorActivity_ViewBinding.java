/*
 * Binds a FindMajorActivity to its layout. Two lists, the two level labels, two plain views and
 * the search box go into the activity's fields. Taps on the two level containers, not on the
 * labels themselves, reach the activity's OnClick through a debouncing listener. The container
 * views are held here because the activity has no field for them and unbind needs them to drop
 * their listeners. unbind may be called once, and a second call throws.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class FindMajorActivity_ViewBinding implements Unbinder {
  public FindMajorActivity target;

  public View viewLlLevelBk;

  public View viewLlLevelZk;

  @UiThread
  public FindMajorActivity_ViewBinding(final FindMajorActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.tv_level_bk = Utils.findRequiredViewAsType(source, R.id.tv_level_bk, "field 'tv_level_bk'", TextView.class);
    target.tv_level_zk = Utils.findRequiredViewAsType(source, R.id.tv_level_zk, "field 'tv_level_zk'", TextView.class);
    // view_zk and view_bk are bound as plain View with no cast, so any view type under those ids
    // is accepted.
    target.view_zk = Utils.findRequiredView(source, R.id.view_zk, "field 'view_zk'");
    target.view_bk = Utils.findRequiredView(source, R.id.view_bk, "field 'view_bk'");
    target.id_et_search = Utils.findRequiredViewAsType(source, R.id.id_et_search, "field 'id_et_search'", EditText.class);
    // The container is looked up only for its click, and its description names just the method, so
    // a missing ll_level_bk reports that the OnClick binding failed.
    view = Utils.findRequiredView(source, R.id.ll_level_bk, "method 'OnClick'");
    viewLlLevelBk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level_zk, "method 'OnClick'");
    viewLlLevelZk = view;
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
    FindMajorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.rv = null;
    target.rv2 = null;
    target.tv_level_bk = null;
    target.tv_level_zk = null;
    target.view_zk = null;
    target.view_bk = null;
    target.id_et_search = null;

    // Each anonymous listener captures target, so removing it drops the container's last path back
    // to the activity.
    viewLlLevelBk.setOnClickListener(null);
    viewLlLevelBk = null;
    viewLlLevelZk.setOnClickListener(null);
    viewLlLevelZk = null;
  }
}
