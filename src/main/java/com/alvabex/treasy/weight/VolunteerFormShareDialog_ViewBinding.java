/*
 * Binder for VolunteerFormShareDialog. The constructor looks up the id_ll_wechat row and casts it
 * into a local, then throws a NullPointerException via throw null, so it never completes. Unbind
 * always throws IllegalStateException without touching any view.
 */
package com.alvabex.treasy.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class VolunteerFormShareDialog_ViewBinding implements Unbinder {
  @UiThread
  public VolunteerFormShareDialog_ViewBinding(VolunteerFormShareDialog target, View source) {
    LinearLayoutCompat compat = Utils.castView(Utils.findRequiredView(source, R.id.id_ll_wechat, "field 'mLlWeChat' and method 'OnClick'"), R.id.id_ll_wechat, "field 'mLlWeChat'", LinearLayoutCompat.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
