/*
 * Abstract binding holding nine view references of one layout, including a ViewPager and a
 * TextView, with factory methods that inflate it. The constructor stores each argument in the
 * field of the same name. inflate passes R.layout.activity_wechat_group_introduce to
 * ViewDataBinding.inflateInternal, which creates the concrete binding and finds the views.
 */
package com.alvabex.gaokao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lb.ykzyonline.R;

public abstract class ActivityWechatGroupIntroduceBinding extends ViewDataBinding {

  /**
   * Seven of the nine references are typed as plain View, so calling a subtype's methods on them
   * needs a cast.
   */
  @NonNull
  public final View addGroupLayout;

  @NonNull
  public final View alipayCheckIcon;

  @NonNull
  public final View alipayLayout;

  @NonNull
  public final View payLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View wechatCheckIcon;

  @NonNull
  public final View wechatLayout;

  public ActivityWechatGroupIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addGroupLayout, View alipayCheckIcon, View alipayLayout, View payLayout,
      TextView priceText, View toolbar, ViewPager viewPager, View wechatCheckIcon,
      View wechatLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroupLayout = addGroupLayout;
    this.alipayCheckIcon = alipayCheckIcon;
    this.alipayLayout = alipayLayout;
    this.payLayout = payLayout;
    this.priceText = priceText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.wechatCheckIcon = wechatCheckIcon;
    this.wechatLayout = wechatLayout;
  }

  @NonNull
  public static ActivityWechatGroupIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWechatGroupIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and nothing is attached, so the caller must add the returned binding's
    // root to a hierarchy.
    return ViewDataBinding.<ActivityWechatGroupIntroduceBinding>inflateInternal(inflater, R.layout.activity_wechat_group_introduce, null, false, bindingComponent);
  }
}
