/*
 * Wires StudentInformationRightFragment to its layout. The constructor finds the id_tv_next view,
 * stores it as the fragment's textView, and routes its clicks to the fragment's OnClick through a
 * DebouncingOnClickListener; unbind undoes both.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class StudentInformationRightFragment_ViewBinding implements Unbinder {
  public StudentInformationRightFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's textView field
   * has been cleared.
   */
  public View nextView;

  @UiThread
  public StudentInformationRightFragment_ViewBinding(final StudentInformationRightFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_tv_next, "field 'textView' and method 'OnClick'");
    target.textView = Utils.castView(view, R.id.id_tv_next, "field 'textView'", TextView.class);
    nextView = view;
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
    StudentInformationRightFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textView = null;

    // Removing the listener drops the view's reference to the wrapper, which holds the fragment
    // through the captured target.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
