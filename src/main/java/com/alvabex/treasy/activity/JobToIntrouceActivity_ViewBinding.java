/*
 * Looks up JobToIntrouceActivity's four TextViews and its RecyclerView in the given layout and
 * stores them in the activity's fields. unbind sets those fields back to null and throws if it is
 * called a second time.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class JobToIntrouceActivity_ViewBinding implements Unbinder {
  public JobToIntrouceActivity activity;

  @UiThread
  public JobToIntrouceActivity_ViewBinding(JobToIntrouceActivity activity, View source) {
    this.activity = activity;
    activity.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    activity.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    activity.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    activity.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobToIntrouceActivity target = activity;
    // The activity field shows whether bindings are still live. It is cleared before the views, so
    // a repeated call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.rv = null;
  }
}
