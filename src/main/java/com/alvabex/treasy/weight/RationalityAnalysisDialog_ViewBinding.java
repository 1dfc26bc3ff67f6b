/*
 * Binding for RationalityAnalysisDialog that cannot finish. The constructor checks that id_rv
 * exists as a RecyclerView and then always throws NullPointerException. unbind always throws
 * IllegalStateException.
 */
package com.alvabex.treasy.weight;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class RationalityAnalysisDialog_ViewBinding implements Unbinder {

    @UiThread
    public RationalityAnalysisDialog_ViewBinding(RationalityAnalysisDialog target, View source) {
        // If id_rv is missing or is not a RecyclerView, this call throws first, so that error
        // appears instead of the NullPointerException.
        Utils.findRequiredViewAsType(source, R.id.id_rv, "field 'idRv'", RecyclerView.class);
        // the dialog no longer declares the bound field
        throw new NullPointerException();
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
