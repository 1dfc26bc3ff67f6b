/*
 * Connects the twelve text views of a professional profile screen to fields of
 * ProfessionalProfileActivity, and later detaches them. The constructor looks up each view by id
 * in the given root view and stores it straight into the matching activity field. unbind reverses
 * this by clearing the same fields, and it may run only once for each binding object.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ProfessionalProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity. It is set to null on unbind, so it also marks
   * whether the binding has already been cleared.
   */
  public ProfessionalProfileActivity target;

  @UiThread
  public ProfessionalProfileActivity_ViewBinding(ProfessionalProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not a TextView, so the layout and the activity fields must stay in step.
    target.ppName = Utils.findRequiredViewAsType(source, R.id.pp_name, "field 'ppName'", TextView.class);
    target.ppContent = Utils.findRequiredViewAsType(source, R.id.pp_content, "field 'ppContent'", TextView.class);
    target.ppNameZ = Utils.findRequiredViewAsType(source, R.id.pp_name_z, "field 'ppNameZ'", TextView.class);
    target.ppDegree = Utils.findRequiredViewAsType(source, R.id.pp_degree, "field 'ppDegree'", TextView.class);
    target.ppSpcode = Utils.findRequiredViewAsType(source, R.id.pp_spcode, "field 'ppSpcode'", TextView.class);
    target.ppLimitYear = Utils.findRequiredViewAsType(source, R.id.pp_limit_year, "field 'ppLimitYear'", TextView.class);
    target.batchName = Utils.findRequiredViewAsType(source, R.id.batch_name, "field 'batchName'", TextView.class);
    target.level1Name = Utils.findRequiredViewAsType(source, R.id.level1_name, "field 'level1Name'", TextView.class);
    target.level2Name = Utils.findRequiredViewAsType(source, R.id.level2_name, "field 'level2Name'", TextView.class);
    target.ppIsWhat = Utils.findRequiredViewAsType(source, R.id.pp_is_what, "field 'ppIsWhat'", TextView.class);
    target.ppLearnWhat = Utils.findRequiredViewAsType(source, R.id.pp_learn_what, "field 'ppLearnWhat'", TextView.class);
    target.ppDoWhat = Utils.findRequiredViewAsType(source, R.id.pp_do_what, "field 'ppDoWhat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalProfileActivity target = this.target;
    // On a second call the target is already null, so unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ppName = null;
    target.ppContent = null;
    target.ppNameZ = null;
    target.ppDegree = null;
    target.ppSpcode = null;
    target.ppLimitYear = null;
    target.batchName = null;
    target.level1Name = null;
    target.level2Name = null;
    target.ppIsWhat = null;
    target.ppLearnWhat = null;
    target.ppDoWhat = null;
  }
}
