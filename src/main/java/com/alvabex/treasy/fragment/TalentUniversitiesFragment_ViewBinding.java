/*
 * Binds three views of TalentUniversitiesFragment from its layout: fs_recycler to recyclerView,
 * fs_smart to smartRefreshLayout and fs_drop to dropDownMenu, each looked up by ID and cast to the
 * declared type. unbind clears the stored target first and then the three fields, so a second call
 * throws IllegalStateException.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.dropdownmenu.DropDownMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TalentUniversitiesFragment_ViewBinding implements Unbinder {
  public TalentUniversitiesFragment target;

  @UiThread
  public TalentUniversitiesFragment_ViewBinding(TalentUniversitiesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is of another type, and names the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fs_recycler, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fs_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.fs_drop, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalentUniversitiesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.dropDownMenu = null;
  }
}
