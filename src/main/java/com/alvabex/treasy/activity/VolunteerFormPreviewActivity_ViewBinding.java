/*
 * Connects a VolunteerFormPreviewActivity to its layout. The constructor looks up the QR-code
 * image, the user-info text and the volunteer list by id and stores them in the activity's fields.
 * It then attaches debounced click listeners to the save-to-phone and print views, and both
 * listeners forward to the activity's OnClick. unbind undoes this once: it nulls the activity
 * fields, detaches both listeners and drops the view references.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class VolunteerFormPreviewActivity_ViewBinding implements Unbinder {
  public VolunteerFormPreviewActivity target;

  public View saveMobileView;

  public View printView;

  @UiThread
  public VolunteerFormPreviewActivity_ViewBinding(final VolunteerFormPreviewActivity target,
      View source) {
    this.target = target;

    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.id_iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvUserInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_userinfo, "field 'mTvUserInfo'", TextView.class);
    target.mRvVolunteer = Utils.findRequiredViewAsType(source, R.id.id_rv_volunteer, "field 'mRvVolunteer'", RecyclerView.class);
    // Both click targets call the same OnClick, so that method has to branch on the view's id to
    // tell save from print.
    saveMobileView = Utils.findRequiredView(source, R.id.id_ct_save_mobile, "method 'OnClick'");
    saveMobileView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    printView = Utils.findRequiredView(source, R.id.id_ct_print, "method 'OnClick'");
    printView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VolunteerFormPreviewActivity target = this.target;
    // Reading target into a local and clearing the field first makes a second unbind throw instead
    // of nulling fields on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrcode = null;
    target.mTvUserInfo = null;
    target.mRvVolunteer = null;

    saveMobileView.setOnClickListener(null);
    saveMobileView = null;
    printView.setOnClickListener(null);
    printView = null;
  }
}
