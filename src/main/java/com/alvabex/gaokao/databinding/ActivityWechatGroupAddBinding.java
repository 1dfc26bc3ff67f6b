/*
 * Abstract binding holding five view references of one layout, with factory methods that inflate
 * it. The constructor only stores the views it is given. inflate goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_wechat_group_add, which builds the
 * concrete binding and supplies those views.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lb.ykzyonline.R;

public abstract class ActivityWechatGroupAddBinding extends ViewDataBinding {

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final View downTextView;

  @NonNull
  public final View mainCustomImage;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final View toolbar;

  public ActivityWechatGroupAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView codeImage, View downTextView, View mainCustomImage, RelativeLayout rlBg,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeImage = codeImage;
    this.downTextView = downTextView;
    this.mainCustomImage = mainCustomImage;
    this.rlBg = rlBg;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityWechatGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWechatGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout is inflated with a null parent and is not attached, so the caller must add the
    // returned binding's root to a view hierarchy itself.
    return ViewDataBinding.<ActivityWechatGroupAddBinding>inflateInternal(inflater, R.layout.activity_wechat_group_add, null, false, bindingComponent);
  }
}
