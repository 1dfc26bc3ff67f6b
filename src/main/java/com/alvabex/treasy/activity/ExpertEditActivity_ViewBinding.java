/*
 * Connects an ExpertEditActivity to its layout: it assigns five view fields by id and makes the
 * id_rl_left_jz and id_rl_left_hz areas forward their clicks to the activity's OnClick. The two
 * clickable views are kept in fields so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ExpertEditActivity_ViewBinding implements Unbinder {
  public ExpertEditActivity target;

  public View leftJzView;

  public View leftHzView;

  @UiThread
  public ExpertEditActivity_ViewBinding(final ExpertEditActivity target, View source) {
    this.target = target;

    View view;
    target.idRvPl = Utils.findRequiredViewAsType(source, R.id.id_rv_pl, "field 'idRvPl'", RecyclerView.class);
    target.idVBg1 = Utils.findRequiredView(source, R.id.id_v_bg1, "field 'idVBg1'");
    target.idTvTitle1 = Utils.findRequiredViewAsType(source, R.id.id_tv_title1, "field 'idTvTitle1'", TextView.class);
    target.idVBg2 = Utils.findRequiredView(source, R.id.id_v_bg2, "field 'idVBg2'");
    target.idTvTitle2 = Utils.findRequiredViewAsType(source, R.id.id_tv_title2, "field 'idTvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_rl_left_jz, "method 'OnClick'");
    leftJzView = view;
    // Debouncing listeners drop clicks that arrive in quick succession, so a rapid double tap does
    // not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_left_hz, "method 'OnClick'");
    leftHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertEditActivity target = this.target;
    // Throws on a second unbind because target is set to null just below, before any fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idRvPl = null;
    target.idVBg1 = null;
    target.idTvTitle1 = null;
    target.idVBg2 = null;
    target.idTvTitle2 = null;

    // Removing the listeners stops later taps from reaching an activity whose view fields are
    // already null.
    leftJzView.setOnClickListener(null);
    leftJzView = null;
    leftHzView.setOnClickListener(null);
    leftHzView = null;
  }
}
