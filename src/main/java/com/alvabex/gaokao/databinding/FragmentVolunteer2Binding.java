/*
 * Abstract binding for R.layout.fragment_volunteer2 that holds seven view references: three
 * TextViews, two RecyclerViews and two plain Views. Each is a final field set once in the
 * constructor, and the static inflate methods create an instance for that layout.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.ykzyonline.R;

public abstract class FragmentVolunteer2Binding extends ViewDataBinding {

  @NonNull
  public final TextView edtGao;

  @NonNull
  public final View edtRl;

  @NonNull
  public final TextView edtTong;

  @NonNull
  public final TextView edtTv;

  @NonNull
  public final RecyclerView rvProvince;

  @NonNull
  public final RecyclerView rvXiao;

  @NonNull
  public final View saveTv;

  /**
   * Three TextView parameters sit among the others. Passing two of them swapped compiles and
   * binds, for example, edtTong to the wrong text view.
   */
  public FragmentVolunteer2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView edtGao, View edtRl, TextView edtTong, TextView edtTv, RecyclerView rvProvince,
      RecyclerView rvXiao, View saveTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtGao = edtGao;
    this.edtRl = edtRl;
    this.edtTong = edtTong;
    this.edtTv = edtTv;
    this.rvProvince = rvProvince;
    this.rvXiao = rvXiao;
    this.saveTv = saveTv;
  }

  @NonNull
  public static FragmentVolunteer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVolunteer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned tree has no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentVolunteer2Binding>inflateInternal(inflater, R.layout.fragment_volunteer2, null, false, bindingComponent);
  }
}
