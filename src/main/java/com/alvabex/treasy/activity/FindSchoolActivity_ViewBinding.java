/*
 * Binds FindSchoolActivity's school list by id into mRvSchool. unbind clears that field and the
 * target, and throws if called again, since a null target marks the binding as released.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class FindSchoolActivity_ViewBinding implements Unbinder {
  public FindSchoolActivity target;

  @UiThread
  public FindSchoolActivity_ViewBinding(FindSchoolActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if source has no id_rv_school.
    target.mRvSchool = Utils.findRequiredViewAsType(source, R.id.id_rv_school, "field 'mRvSchool'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSchool = null;
  }
}
