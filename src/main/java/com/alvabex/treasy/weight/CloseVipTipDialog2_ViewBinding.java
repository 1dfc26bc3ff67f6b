/*
 * ButterKnife binding for CloseVipTipDialog2. The constructor assigns four view fields and
 * attaches debounced click listeners to the close, cancel and selection views, and each listener
 * calls the dialog's OnClick. The three clicked views are kept in fields so that unbind can remove
 * their listeners after it clears the target and its view fields.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class CloseVipTipDialog2_ViewBinding implements Unbinder {
  public CloseVipTipDialog2 target;

  /**
   * Kept so that unbind can detach the listener; this is the same view as the dialog's mTvClose
   * field.
   */
  public View closeView;

  public View cancelView;

  public View selectView;

  @UiThread
  public CloseVipTipDialog2_ViewBinding(CloseVipTipDialog2 target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.id_tv_content, "field 'mTvContent'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.id_iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvDjTime = Utils.findRequiredViewAsType(source, R.id.tv_dj_time, "field 'mTvDjTime'", TextView.class);
    // id_tv_close is both a bound field and a click source, so it is looked up once with
    // findRequiredView and then cast, without a second lookup.
    view = Utils.findRequiredView(source, R.id.id_tv_close, "field 'mTvClose' and method 'OnClick'");
    target.mTvClose = Utils.castView(view, R.id.id_tv_close, "field 'mTvClose'", TextView.class);
    closeView = view;
    // After a click, DebouncingOnClickListener ignores further clicks on debounced views until the
    // re-enable it posts to the main thread has run, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_cancel, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linera_select, "method 'OnClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException; setting the listeners to null stops the views from
   * holding the dialog through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CloseVipTipDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mIvSelect = null;
    target.mTvDjTime = null;
    target.mTvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
