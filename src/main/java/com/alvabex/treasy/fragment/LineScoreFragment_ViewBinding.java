/*
 * Binds LineScoreFragment's annotated fields to views in the inflated layout and sends taps on
 * linear_wenli to its OnClick method. The constructor sets every bound field and installs the
 * click listener. unbind undoes this by nulling the fields and detaching the listener, and it may
 * run only once.
 */
package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class LineScoreFragment_ViewBinding implements Unbinder {
  private LineScoreFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View wenliView;

  @UiThread
  public LineScoreFragment_ViewBinding(final LineScoreFragment target, View source) {
    this.target = target;

    target.rvScoreLine = Utils.findRequiredViewAsType(source, R.id.rv_score_line, "field 'rvScoreLine'", RecyclerView.class);
    target.rvWenli = Utils.findRequiredViewAsType(source, R.id.rv_wenli, "field 'rvWenli'", RecyclerView.class);
    target.tvWenli = Utils.findRequiredViewAsType(source, R.id.tv_wenli, "field 'tvWenli'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.id_ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlNo = Utils.findRequiredViewAsType(source, R.id.id_no_ll, "field 'mLlNo'", LinearLayout.class);
    target.noBtn = Utils.findRequiredViewAsType(source, R.id.id_no_btn, "field 'noBtn'", TextView.class);
    // findRequiredView throws if the layout lacks linear_wenli, naming the OnClick method in its
    // message.
    View view = Utils.findRequiredView(source, R.id.linear_wenli, "method 'OnClick'");
    wenliView = view;
    // The debouncing listener drops taps that come right after another tap, so the popup is not
    // toggled twice at once.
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
    LineScoreFragment target = this.target;
    // The first unbind clears target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScoreLine = null;
    target.rvWenli = null;
    target.tvWenli = null;
    target.mLlContent = null;
    target.mLlNo = null;
    target.noBtn = null;

    // Detaching the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    wenliView.setOnClickListener(null);
    wenliView = null;
  }
}
