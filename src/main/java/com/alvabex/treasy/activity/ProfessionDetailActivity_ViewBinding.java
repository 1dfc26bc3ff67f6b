/*
 * Binds ProfessionDetailActivity's views in the ButterKnife style: the constructor looks up ten
 * required views by id and assigns them to the activity's fields. It also sends taps on the share
 * container to the activity's OnClick through a debouncing listener. unbind nulls those fields and
 * removes the listener, and throws if called a second time.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProfessionDetailActivity_ViewBinding implements Unbinder {
  public ProfessionDetailActivity target;

  /**
   * The share container is bound only for its click, with no field on the activity, so this
   * reference is the only way unbind can reach it.
   */
  public View shareView;

  @UiThread
  public ProfessionDetailActivity_ViewBinding(final ProfessionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view type does not
    // match.
    target.mTvDy = Utils.findRequiredViewAsType(source, R.id.id_tv_dy, "field 'mTvDy'", TextView.class);
    target.mTvSalary = Utils.findRequiredViewAsType(source, R.id.id_tv_salary, "field 'mTvSalary'", TextView.class);
    target.mTvDevelopment = Utils.findRequiredViewAsType(source, R.id.id_tv_development, "field 'mTvDevelopment'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.id_tv_task, "field 'mTvTask'", TextView.class);
    target.idShareLayout = Utils.findRequiredViewAsType(source, R.id.id_share_layout, "field 'idShareLayout'", LinearLayout.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, R.id.id_ll_task, "field 'mLlTask'", LinearLayout.class);
    target.mNsContent = Utils.findRequiredViewAsType(source, R.id.id_ns_content, "field 'mNsContent'", NestedScrollView.class);
    target.rvBk = Utils.findRequiredViewAsType(source, R.id.rv_bk, "field 'rvBk'", RecyclerView.class);
    // The field name differs from the layout id, which is srl_refresh; the binding goes by the id.
    target.idSrlWiki = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'idSrlWiki'", SmartRefreshLayout.class);
    target.idLlBk = Utils.findRequiredViewAsType(source, R.id.id_ll_bk, "field 'idLlBk'", LinearLayout.class);
    View view;
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.id_rl_share, "method 'OnClick'");
    shareView = view;
    // Rapid repeat taps are dropped before OnClick runs.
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
    ProfessionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the null check above.
    this.target = null;

    target.mTvDy = null;
    target.mTvSalary = null;
    target.mTvDevelopment = null;
    target.mTvTask = null;
    target.idShareLayout = null;
    target.mLlTask = null;
    target.mNsContent = null;
    target.rvBk = null;
    target.idSrlWiki = null;
    target.idLlBk = null;

    // Removes the listener that holds the activity reference.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
