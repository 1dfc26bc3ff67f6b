/*
 * Binds a SelectThreeOneTwoSubDialog to its layout. The constructor looks up the physics, history,
 * subject-list and confirm views under source and stores three of them in the target's fields.
 * Clicks on physics, history and confirm all go to the target's single OnClick(View), which can
 * tell them apart only by view id. The three clickable views are also kept here so unbind can
 * remove their listeners and clear the target's fields, and unbind may run just once.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectThreeOneTwoSubDialog_ViewBinding implements Unbinder {
  public SelectThreeOneTwoSubDialog target;

  public View historyView;

  public View physicsView;

  public View confirmView;

  @UiThread
  public SelectThreeOneTwoSubDialog_ViewBinding(SelectThreeOneTwoSubDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.id_tv_physics, "field 'mTvPhysics' and method 'OnClick'");
    target.mTvPhysics = Utils.castView(view, R.id.id_tv_physics, "field 'mTvPhysics'", TextView.class);
    physicsView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released on the main thread, so rapid double taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_history, "field 'mTvHistory' and method 'OnClick'");
    target.mTvHistory = Utils.castView(view, R.id.id_tv_history, "field 'mTvHistory'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The subject list is bound only as a field, with no click handler, so no View reference is
    // kept for it here.
    target.mRvSubs = Utils.findRequiredViewAsType(source, R.id.id_rv_subs, "field 'mRvSubs'", RecyclerView.class);
    // Confirm has a handler but no target field, so confirmView is the only reference to it and
    // exists so unbind can detach the listener.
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
    SelectThreeOneTwoSubDialog target = this.target;
    // target is nulled before anything else, so a second unbind throws instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhysics = null;
    target.mTvHistory = null;
    target.mRvSubs = null;

    // Detaching each listener stops the views' anonymous handlers from keeping the unbound target
    // reachable.
    physicsView.setOnClickListener(null);
    physicsView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
