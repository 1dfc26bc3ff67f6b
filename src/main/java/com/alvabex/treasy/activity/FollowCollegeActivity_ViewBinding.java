/*
 * Connects FollowCollegeActivity's three view fields to views looked up by id in a root view, and
 * clears them again on unbind. The constructor fails if any id is missing or holds a view of
 * another type, and the error names the field.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class FollowCollegeActivity_ViewBinding implements Unbinder {
  public FollowCollegeActivity target;

  @UiThread
  public FollowCollegeActivity_ViewBinding(FollowCollegeActivity target, View source) {
    this.target = target;

    target.tvGosearch = Utils.findRequiredViewAsType(source, R.id.go_search_school, "field 'tvGosearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_follow_college, "field 'recyclerView'", RecyclerView.class);
    target.linearNodata = Utils.findRequiredViewAsType(source, R.id.line_no_history, "field 'linearNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowCollegeActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.tvGosearch = null;
    target.recyclerView = null;
    target.linearNodata = null;
  }
}
