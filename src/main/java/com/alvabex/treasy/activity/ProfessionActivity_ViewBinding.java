/*
 * Connects ProfessionActivity's annotated fields and its search-icon click to views under the
 * given root. The constructor looks up each id with findRequiredViewAsType, which fails when the
 * view is missing or has the wrong type. Search-icon clicks go through a debouncing listener that
 * ignores rapid repeats, then on to target.OnClick. unbind clears the target reference, nulls
 * every bound field and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class ProfessionActivity_ViewBinding implements Unbinder {
  public ProfessionActivity target;

  public View searchIconView;

  @UiThread
  public ProfessionActivity_ViewBinding(final ProfessionActivity target, View source) {
    this.target = target;

    View view;
    target.mRvProfession = Utils.findRequiredViewAsType(source, R.id.id_rv_profession, "field 'mRvProfession'", RecyclerView.class);
    target.mRvProfessionMin = Utils.findRequiredViewAsType(source, R.id.id_rv_profession_min, "field 'mRvProfessionMin'", RecyclerView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.id_rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.id_rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mRlSearchLayout = Utils.findRequiredViewAsType(source, R.id.id_rl_search_layout, "field 'mRlSearchLayout'", RelativeLayout.class);
    target.mEtSearchKey = Utils.findRequiredViewAsType(source, R.id.id_et_search_key, "field 'mEtSearchKey'", EditText.class);

    view = Utils.findRequiredView(source, R.id.id_iv_search, "method 'OnClick'");
    // The icon view is kept so that unbind can remove its listener later.
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProfession = null;
    target.mRvProfessionMin = null;
    target.mRlContent = null;
    target.mRvSearch = null;
    target.mRlSearchLayout = null;
    target.mEtSearchKey = null;

    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
