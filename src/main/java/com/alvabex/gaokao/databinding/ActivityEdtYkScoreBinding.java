/*
 * Abstract data-binding class for the activity_edt_yk_score layout. It holds the three selector
 * rows, the text views that show the chosen province, subject and year, the two score inputs and
 * the confirm button. inflate() builds the concrete binding from the layout resource. The
 * constructor receives the mapped views in a fixed order and copies them into final fields.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class ActivityEdtYkScoreBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout provinceSelect;

  @NonNull
  public final LinearLayout subjectSelect;

  @NonNull
  public final LinearLayout yearSelect;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvYear;

  /**
   * The two EditText fields are adjacent and share a type, so their names alone say which input
   * each one is.
   */
  @NonNull
  public final EditText etCultureScore;

  @NonNull
  public final EditText etUnifiedScore;

  /**
   * The parameter order must match the order in which the concrete subclass passes its views.
   * Swapping two same-typed parameters, such as the TextViews, would still compile and bind the
   * wrong views.
   */
  public ActivityEdtYkScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar idToolbar, LinearLayout provinceSelect, LinearLayout subjectSelect,
      LinearLayout yearSelect, TextView tvProvince, TextView tvSubject, TextView btnConfirm,
      TextView tvYear, EditText etCultureScore, EditText etUnifiedScore) {
    // The parent keeps the root view and the count of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.provinceSelect = provinceSelect;
    this.subjectSelect = subjectSelect;
    this.yearSelect = yearSelect;
    this.tvProvince = tvProvince;
    this.tvSubject = tvSubject;
    this.btnConfirm = btnConfirm;
    this.tvYear = tvYear;
    this.etCultureScore = etCultureScore;
    this.etUnifiedScore = etUnifiedScore;
  }

  @NonNull
  public static ActivityEdtYkScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEdtYkScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller adds the root itself, for
    // example as the activity's content view.
    return ViewDataBinding.<ActivityEdtYkScoreBinding>inflateInternal(inflater, R.layout.activity_edt_yk_score, null, false, bindingComponent);
  }
}
