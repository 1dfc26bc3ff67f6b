/*
 * Looks up SchoolListActivity's list, title, search icon, refresh layout and drop-down menu in the
 * source view by id and assigns them to its fields. No click listeners are attached here, so
 * unbind only nulls those five fields. unbind works only once; a second call throws.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.dropdownmenu.DropDownMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fs_recycler, "field 'recyclerView'", RecyclerView.class);
    target.schoolListTitle = Utils.findRequiredViewAsType(source, R.id.school_list_title, "field 'schoolListTitle'", TextView.class);
    target.findimageView = Utils.findRequiredViewAsType(source, R.id.fs_find, "field 'findimageView'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.fs_drop, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListActivity target = this.target;
    // target is nulled on the next line, so calling unbind again reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any activity code that touches these views after unbinding sees
    // null.
    target.recyclerView = null;
    target.schoolListTitle = null;
    target.findimageView = null;
    target.smartRefreshLayout = null;
    target.dropDownMenu = null;
  }
}
