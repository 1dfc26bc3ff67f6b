/*
 * Binds a SelectVolunteerIndexDialog to its layout. The wheel goes into the target's mWheelView,
 * and both cancel and confirm clicks call the target's OnClick(View), which branches on the view
 * id. The two button views are held only so unbind can remove their listeners.
 */
package com.alvabex.treasy.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.lb.ykzyonline.R;

public class SelectVolunteerIndexDialog_ViewBinding implements Unbinder {
  public SelectVolunteerIndexDialog target;

  public View cancelView;

  public View confirmView;

  @UiThread
  public SelectVolunteerIndexDialog_ViewBinding(SelectVolunteerIndexDialog target, View source) {
    this.target = target;

    View view;
    // This also checks the view's type and throws if the id is missing or the view is not a
    // WheelView.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'mWheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_cancel, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_confirm, "method 'OnClick'");
    confirmView = view;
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
    SelectVolunteerIndexDialog target = this.target;
    // Clearing target first makes a repeated unbind fail fast rather than dereference the nulled
    // button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    // The button listeners capture the target, so they are removed to let the dialog be released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
