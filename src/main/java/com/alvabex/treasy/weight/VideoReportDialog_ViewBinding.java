/*
 * Wires VideoReportDialog's views. The constructor looks up the two EditTexts and the report
 * TextView by id in the source view, and routes clicks on the report and close views to
 * target.OnClick. Both clickable views are kept, so that unbind can detach their listeners and
 * null every bound field. Unbind works once; a second call throws IllegalStateException.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class VideoReportDialog_ViewBinding implements Unbinder {
  private VideoReportDialog target;

  private View viewCtReport;

  private View viewRlClose;

  @UiThread
  public VideoReportDialog_ViewBinding(final VideoReportDialog target, View source) {
    this.target = target;

    View view;
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.id_et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.id_et_content, "field 'mEtContent'", EditText.class);
    // One lookup serves both the field and the click binding: the view is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.id_ct_report, "field 'mCtReport' and method 'OnClick'");
    target.mCtReport = Utils.castView(view, R.id.id_ct_report, "field 'mCtReport'", TextView.class);
    viewCtReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_close, "method 'OnClick'");
    viewRlClose = view;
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
    VideoReportDialog target = this.target;
    // The binder's target is cleared right after this check, so any later call to unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMobile = null;
    target.mEtContent = null;
    target.mCtReport = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    viewCtReport.setOnClickListener(null);
    viewCtReport = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
  }
}
