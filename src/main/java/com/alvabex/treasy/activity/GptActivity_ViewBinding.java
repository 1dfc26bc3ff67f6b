/*
 * Connects GptActivity's five view fields to views found by id in a root view, and clears them on
 * unbind. Each lookup fails in the constructor if its id is missing or holds another view type,
 * and the error names the affected field.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GptActivity_ViewBinding implements Unbinder {
  public GptActivity target;

  @UiThread
  public GptActivity_ViewBinding(GptActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'textView'", TextView.class);
    target.tvQuest = Utils.findRequiredViewAsType(source, R.id.tv_quest, "field 'tvQuest'", TextView.class);
    target.fsSmart = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'fsSmart'", SmartRefreshLayout.class);
    target.idRvData = Utils.findRequiredViewAsType(source, R.id.id_rv_data, "field 'idRvData'", RecyclerView.class);
    target.idLlMore = Utils.findRequiredViewAsType(source, R.id.id_ll_more, "field 'idLlMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GptActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, which is why the activity's async callbacks check
    // fsSmart and idLlMore for null before using them.
    target.textView = null;
    target.tvQuest = null;
    target.fsSmart = null;
    target.idRvData = null;
    target.idLlMore = null;
  }
}
