/*
 * Binds the order list screen's views from a root view onto an ExoOrderListActivity, then detaches
 * them again in unbind. The constructor looks up four clickable type rows, four flag views, a
 * RecyclerView, an ImageView and a SwipeRefreshLayout. Utils throws if an id is missing or has the
 * wrong class. Each type row sends its clicks to target.OnClick. The four row views are also kept
 * in this object so unbind can remove their listeners after clearing the target's fields, and
 * unbind may run only once.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ExoOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public ExoOrderListActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach this row and drop its click
   * listener after idLlType1 has been cleared.
   */
  public View viewType1;

  public View viewType2;

  public View viewType3;

  public View viewType4;

  @UiThread
  public ExoOrderListActivity_ViewBinding(final ExoOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is absent, and it
    // names both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.id_ll_type1, "field 'idLlType1' and method 'OnClick'");
    target.idLlType1 = Utils.castView(view, R.id.id_ll_type1, "field 'idLlType1'", LinearLayout.class);
    viewType1 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // then passes the clicked row itself to target.OnClick, so its id tells the four rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idLlFlag1 = Utils.findRequiredView(source, R.id.id_ll_flag1, "field 'idLlFlag1'");
    view = Utils.findRequiredView(source, R.id.id_ll_type2, "field 'idLlType2' and method 'OnClick'");
    target.idLlType2 = Utils.castView(view, R.id.id_ll_type2, "field 'idLlType2'", LinearLayout.class);
    viewType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idLlFlag2 = Utils.findRequiredView(source, R.id.id_ll_flag2, "field 'idLlFlag2'");
    view = Utils.findRequiredView(source, R.id.id_ll_type3, "field 'idLlType3' and method 'OnClick'");
    target.idLlType3 = Utils.castView(view, R.id.id_ll_type3, "field 'idLlType3'", LinearLayout.class);
    viewType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idLlFlag3 = Utils.findRequiredView(source, R.id.id_ll_flag3, "field 'idLlFlag3'");
    view = Utils.findRequiredView(source, R.id.id_ll_type4, "field 'idLlType4' and method 'OnClick'");
    target.idLlType4 = Utils.castView(view, R.id.id_ll_type4, "field 'idLlType4'", LinearLayout.class);
    viewType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.idLlFlag4 = Utils.findRequiredView(source, R.id.id_ll_flag4, "field 'idLlFlag4'");
    // findRequiredViewAsType does the lookup and the class check in one call, for views that need
    // no click listener.
    target.idRv = Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
    target.idIV1v1Success = Utils.findRequiredViewAsType(source, R.id.id_iv_1v1_success, "field 'idIV1v1Success'", ImageView.class);
    target.idSrlOrder = Utils.findRequiredViewAsType(source, R.id.id_srl_order, "field 'idSrlOrder'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExoOrderListActivity target = this.target;
    // The target reference is nulled right after this check, so any repeated call fails here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idLlType1 = null;
    target.idLlFlag1 = null;
    target.idLlType2 = null;
    target.idLlFlag2 = null;
    target.idLlType3 = null;
    target.idLlFlag3 = null;
    target.idLlType4 = null;
    target.idLlFlag4 = null;
    target.idRv = null;
    target.idIV1v1Success = null;
    target.idSrlOrder = null;

    // Each anonymous listener captures target, so it is removed here to keep the rows from holding
    // the activity after unbinding.
    viewType1.setOnClickListener(null);
    viewType1 = null;
    viewType2.setOnClickListener(null);
    viewType2 = null;
    viewType3.setOnClickListener(null);
    viewType3 = null;
    viewType4.setOnClickListener(null);
    viewType4 = null;
  }
}
