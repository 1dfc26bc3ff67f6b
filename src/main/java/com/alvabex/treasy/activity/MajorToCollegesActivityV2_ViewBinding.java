/*
 * Attaches the views of a MajorToCollegesActivityV2 screen to that activity's public fields, and
 * detaches them again. The constructor finds each view by id in the source view and stores it,
 * cast to the field's declared type, in the matching field. unbind drops the target reference and
 * sets every one of those fields to null, which is why that activity null-checks fsSmart and
 * textView_title in late callbacks. Each instance can be unbound once; a second call fails.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.textview.ShowAllTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MajorToCollegesActivityV2_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  public MajorToCollegesActivityV2 target;

  @UiThread
  public MajorToCollegesActivityV2_ViewBinding(MajorToCollegesActivityV2 target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error that names
    // the quoted field, and the lookups after it do not run.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.showTextView = Utils.findRequiredViewAsType(source, R.id.major_context_tv, "field 'showTextView'", ShowAllTextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.class_context_tv, "field 'textView'", TextView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'textView_title'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvOpenTxt = Utils.findRequiredViewAsType(source, R.id.tv_open_txt, "field 'tvOpenTxt'", TextView.class);
    target.linearMohu = Utils.findRequiredViewAsType(source, R.id.linear_mohu, "field 'linearMohu'", LinearLayout.class);
    target.fsSmart = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'fsSmart'", SmartRefreshLayout.class);
    target.collegeDuo = Utils.findRequiredViewAsType(source, R.id.college_duo, "field 'collegeDuo'", LinearLayout.class);
    target.lintuij = Utils.findRequiredViewAsType(source, R.id.lin_tuij, "field 'lintuij'", LinearLayout.class);
    target.rlltuij = Utils.findRequiredViewAsType(source, R.id.rll_tuij, "field 'rlltuij'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorToCollegesActivityV2 target = this.target;
    // Throws on a repeated call instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's callbacks see these fields as null, e.g. finishRefresh skips
    // fsSmart.
    target.recyclerView = null;
    target.showTextView = null;
    target.textView = null;
    target.textView_title = null;
    target.tvOpen = null;
    target.tvOpenTxt = null;
    target.linearMohu = null;
    target.fsSmart = null;
    target.collegeDuo = null;
    target.lintuij = null;
    target.rlltuij = null;
  }
}
