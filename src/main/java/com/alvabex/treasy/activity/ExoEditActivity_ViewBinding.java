/*
 * Connects ExoEditActivity's grade field and its province-row click handler to their views. The
 * row view is kept in selectProvinceView so unbind can detach its listener.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ExoEditActivity_ViewBinding implements Unbinder {
  public ExoEditActivity target;

  public View selectProvinceView;

  @UiThread
  public ExoEditActivity_ViewBinding(final ExoEditActivity target, View source) {
    this.target = target;

    target.mEtGrade = Utils.findRequiredViewAsType(source, R.id.id_et_grade, "field 'mEtGrade'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_rl_select_province, "method 'OnClick'");
    selectProvinceView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable post
    // runs. This applies before the activity's own ClickThrottle check.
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
    ExoEditActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGrade = null;

    // Removing the listener drops the row's reference to the activity.
    selectProvinceView.setOnClickListener(null);
    selectProvinceView = null;
  }
}
