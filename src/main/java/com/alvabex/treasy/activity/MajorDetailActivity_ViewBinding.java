/*
 * Connects the ten @BindView fields of MajorDetailActivity to views in the inflated layout and
 * releases them again. The constructor looks each view up by resource id and casts it to the
 * declared field type; findRequiredViewAsType throws, naming the field, when an id is absent or
 * the view has another type. unbind nulls every field and clears target, so a second call fails
 * with IllegalStateException.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class MajorDetailActivity_ViewBinding implements Unbinder {
  public MajorDetailActivity target;

  @UiThread
  public MajorDetailActivity_ViewBinding(MajorDetailActivity target, View source) {
    this.target = target;

    // Every field assigned here must also be nulled in unbind, so adding a bound field means
    // editing both lists.
    target.tvKecheng = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    target.tvXiuyeYear = Utils.findRequiredViewAsType(source, R.id.tv_xiuye_year, "field 'tvXiuyeYear'", TextView.class);
    target.tvXuewei = Utils.findRequiredViewAsType(source, R.id.tv_xuewei, "field 'tvXuewei'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.id_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.linearNodata = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linearNodata'", LinearLayout.class);
    target.mTVInTroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTVInTroduce'", TextView.class);
    target.mTvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'mTvPeople'", TextView.class);
    target.mTvFuture = Utils.findRequiredViewAsType(source, R.id.tv_future, "field 'mTvFuture'", TextView.class);
    target.mTvNanNv = Utils.findRequiredViewAsType(source, R.id.tv_nannv, "field 'mTvNanNv'", TextView.class);
    target.mTvWenli = Utils.findRequiredViewAsType(source, R.id.tv_wenli, "field 'mTvWenli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorDetailActivity target = this.target;
    // A cleared target marks the binding as already released, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKecheng = null;
    target.tvXiuyeYear = null;
    target.tvXuewei = null;
    target.scrollView = null;
    target.linearNodata = null;
    target.mTVInTroduce = null;
    target.mTvPeople = null;
    target.mTvFuture = null;
    target.mTvNanNv = null;
    target.mTvWenli = null;
  }
}
