/*
 * Binds SelectProvinceActivity's grid, toolbar and two text buttons by id to its public fields.
 * unbind nulls all four fields and releases the activity.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectProvinceActivity_ViewBinding implements Unbinder {
  public SelectProvinceActivity target;

  @UiThread
  public SelectProvinceActivity_ViewBinding(SelectProvinceActivity target, View source) {
    this.target = target;

    // Each lookup requires its id in source and names its field in the description string, so a
    // missing view or a view of the wrong type is reported against that field.
    target.mRvProvince = Utils.findRequiredViewAsType(source, R.id.id_rv_province, "field 'mRvProvince'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'mToolbar'", Toolbar.class);
    target.idIvSuccess = Utils.findRequiredViewAsType(source, R.id.id_iv_success, "field 'idIvSuccess'", TextView.class);
    target.idIvAllSuccess = Utils.findRequiredViewAsType(source, R.id.id_iv_all_success, "field 'idIvAllSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProvinceActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before it nulls the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProvince = null;
    target.mToolbar = null;
    target.idIvSuccess = null;
    target.idIvAllSuccess = null;
  }
}
