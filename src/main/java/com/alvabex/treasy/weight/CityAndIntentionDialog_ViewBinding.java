/*
 * ButterKnife view binding for CityAndIntentionDialog. The constructor fills the dialog's six view
 * fields from the inflated source view, and unbind clears them again. Its only state is the target
 * reference, which is set in the constructor and nulled on the first unbind.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class CityAndIntentionDialog_ViewBinding implements Unbinder {
  public CityAndIntentionDialog target;

  /**
   * Each lookup finds a view by id and casts it to the field's type; the quoted string names the
   * field in the error raised when the view is missing or has another type.
   */
  @UiThread
  public CityAndIntentionDialog_ViewBinding(CityAndIntentionDialog target, View source) {
    this.target = target;

    target.idIvClose = Utils.findRequiredViewAsType(source, R.id.id_iv_close, "field 'idIvClose'", ImageView.class);
    target.idLlSelSchoolCity = Utils.findRequiredViewAsType(source, R.id.id_ll_sel_school_city, "field 'idLlSelSchoolCity'", LinearLayout.class);
    target.idLlSelSchoolType = Utils.findRequiredViewAsType(source, R.id.id_ll_sel_school_type, "field 'idLlSelSchoolType'", LinearLayout.class);
    target.idIvSuccess = Utils.findRequiredViewAsType(source, R.id.id_iv_success, "field 'idIvSuccess'", TextView.class);
    target.idTvCityContent = Utils.findRequiredViewAsType(source, R.id.id_tv_city_content, "field 'idTvCityContent'", TextView.class);
    target.idTvSchoolTypeContent = Utils.findRequiredViewAsType(source, R.id.id_tv_school_type_content, "field 'idTvSchoolTypeContent'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second call hits the null check and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CityAndIntentionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idIvClose = null;
    target.idLlSelSchoolCity = null;
    target.idLlSelSchoolType = null;
    target.idIvSuccess = null;
    target.idTvCityContent = null;
    target.idTvSchoolTypeContent = null;
  }
}
