/*
 * Connects MajorToDisciplineActivity to its layout in the ButterKnife manner. The constructor
 * looks up four views into the activity's fields and gives three clickable views debounced
 * listeners that all forward to target.OnClick. It keeps those three views so that unbind can
 * detach their listeners and clear every reference.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class MajorToDisciplineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null means the bindings are already cleared.
   */
  public MajorToDisciplineActivity target;

  public View linearSearchView;

  public View backView;

  public View selectMajorView;

  @UiThread
  public MajorToDisciplineActivity_ViewBinding(final MajorToDisciplineActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from source or the view has another
    // type.
    target.mRvMajors = Utils.findRequiredViewAsType(source, R.id.id_rv_majors, "field 'mRvMajors'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_major, "field 'radioGroup'", RadioGroup.class);
    target.allSubjects = Utils.findRequiredViewAsType(source, R.id.all_subjects, "field 'allSubjects'", TextView.class);
    target.popularMajors = Utils.findRequiredViewAsType(source, R.id.popular_majors, "field 'popularMajors'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'OnClick'");
    linearSearchView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before OnClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_iv_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_major, "method 'OnClick'");
    selectMajorView = view;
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
    MajorToDisciplineActivity target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMajors = null;
    target.radioGroup = null;
    target.allSubjects = null;
    target.popularMajors = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    linearSearchView.setOnClickListener(null);
    linearSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectMajorView.setOnClickListener(null);
    selectMajorView = null;
  }
}
