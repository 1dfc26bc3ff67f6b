/*
 * Abstract data-binding class for the activity_edit_score2 layout. It keeps final references to
 * the layout's views, so the score screen reads and fills them without findViewById. A concrete
 * subclass passes the views to the constructor after mapping them from the inflated tree, and
 * inflate() is the way to obtain one. The layout declares no binding variables here, so the class
 * only carries views.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvabex.treasy.weight.textview.MarqueeTextView;
import com.lb.ykzyonline.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityEditScore2Binding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final EditText etRank;

  /**
   * The three TagFlowLayout fields sit next to each other and share a type, so only their names
   * tell them apart.
   */
  @NonNull
  public final TagFlowLayout flowOptionalSubjects;

  @NonNull
  public final TagFlowLayout flowHistorySubjects;

  @NonNull
  public final TagFlowLayout flowComprehensiveSubjects;

  @NonNull
  public final LinearLayout llProvince;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvRankQuery;

  @NonNull
  public final TextView idTvUpdateCount;

  @NonNull
  public final LinearLayout llRankInput;

  /**
   * ll0 to ll3 are four LinearLayouts, and the binding holds them in that order.
   */
  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final TextView tvRankRange;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvArts;

  @NonNull
  public final TextView tvPhysics;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvScience;

  /**
   * The parameter order is the order in which the subclass passes the views it has cast. Many
   * neighbours share a type, such as the LinearLayouts ll0 to ll3 and the TextViews, so reordering
   * them would still compile but bind the wrong views.
   */
  public ActivityEditScore2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRank, EditText etScore, EditText etRank, TagFlowLayout flowOptionalSubjects,
      TagFlowLayout flowHistorySubjects, TagFlowLayout flowComprehensiveSubjects,
      LinearLayout llProvince, TextView tvSave, Toolbar idToolbar, TextView tvRankQuery,
      TextView idTvUpdateCount, ImageView infoImg, LinearLayout llRankInput, LinearLayout ll0,
      LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout llScore,
      ImageView maqueImg, RelativeLayout maqueLine, MarqueeTextView marqueeTv, TextView tv1,
      TextView tvRankRange, TextView tvHistory, TextView tvArts, TextView tvPhysics,
      TextView tvProvince, TextView tvScience) {
    // The parent keeps the root view and the number of observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.llRank = llRank;
    this.etScore = etScore;
    this.etRank = etRank;
    this.flowOptionalSubjects = flowOptionalSubjects;
    this.flowHistorySubjects = flowHistorySubjects;
    this.flowComprehensiveSubjects = flowComprehensiveSubjects;
    this.llProvince = llProvince;
    this.tvSave = tvSave;
    this.tvRankQuery = tvRankQuery;
    this.idTvUpdateCount = idTvUpdateCount;
    this.llRankInput = llRankInput;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.tvRankRange = tvRankRange;
    this.tvHistory = tvHistory;
    this.tvArts = tvArts;
    this.tvPhysics = tvPhysics;
    this.tvProvince = tvProvince;
    this.tvScience = tvScience;
  }

  @NonNull
  public static ActivityEditScore2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component instead of the default.
   */
  @Deprecated
  @NonNull
  public static ActivityEditScore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the root itself, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityEditScore2Binding>inflateInternal(inflater, R.layout.activity_edit_score2, null, false, bindingComponent);
  }
}
