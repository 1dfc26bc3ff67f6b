/*
 * Binds FindSchoolTypeActivity to its layout. The three lists go into the activity's fields. The
 * nationwide, ranking and search header views each get a debouncing listener that calls the
 * activity's single OnClick, which tells them apart by id. The header views are kept in fields
 * here so unbind can remove those listeners. unbind nulls the list fields, releases the target,
 * and throws if called again.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class FindSchoolTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a null here is the already-cleared signal.
   */
  public FindSchoolTypeActivity target;

  public View viewAllCollege;

  public View viewCollegeSort;

  public View viewSchool;

  @UiThread
  public FindSchoolTypeActivity_ViewBinding(final FindSchoolTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvCondition = Utils.findRequiredViewAsType(source, R.id.id_rv_condition, "field 'mRvCondition'", RecyclerView.class);
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.id_rv_sort, "field 'mRvSort'", RecyclerView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.id_rv_type, "field 'mRvType'", RecyclerView.class);
    // Looked up only to attach a click listener, so no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.id_rl_all_college, "method 'OnClick'");
    viewAllCollege = view;
    // The listener captures target, so unbind must remove it for the view to stop referring to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_college_sort, "method 'OnClick'");
    viewCollegeSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school, "method 'OnClick'");
    viewSchool = view;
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
    FindSchoolTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and listeners, so any later unbind call fails at the check above.
    this.target = null;

    target.mRvCondition = null;
    target.mRvSort = null;
    target.mRvType = null;

    viewAllCollege.setOnClickListener(null);
    viewAllCollege = null;
    viewCollegeSort.setOnClickListener(null);
    viewCollegeSort = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
  }
}
