/*
 * Binding for SelectHomeScoreLineTypeDialog that cannot finish. The constructor checks that
 * id_tv_title exists as a TextView and then always throws NullPointerException. unbind always
 * throws IllegalStateException.
 */
package com.alvabex.treasy.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class SelectHomeScoreLineTypeDialog_ViewBinding implements Unbinder {

    @UiThread
    public SelectHomeScoreLineTypeDialog_ViewBinding(SelectHomeScoreLineTypeDialog target, View source) {
        // A missing id_tv_title or a view of the wrong type throws here before the
        // NullPointerException is reached.
        Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        // the dialog no longer declares the bound field
        throw new NullPointerException();
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
