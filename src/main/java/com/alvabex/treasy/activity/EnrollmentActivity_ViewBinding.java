/*
 * Binds EnrollmentActivity's five view fields from the source view and sends clicks on the VIP row
 * and the year row to the activity's OnClick. Both clickable views are kept here so that unbind
 * can remove their listeners. unbind nulls the activity's fields and throws if it is called a
 * second time.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.lb.ykzyonline.R;

public class EnrollmentActivity_ViewBinding implements Unbinder {
    private EnrollmentActivity target;

    /**
     * Also assigned to linearGovip; it is held here so that unbind can detach its listener.
     */
    private View govipView;

    private View yearView;

    @UiThread
    public EnrollmentActivity_ViewBinding(final EnrollmentActivity target, View source) {
        this.target = target;

        View view;
        target.tableView = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'tableView'", TableView.class);
        // One lookup serves both the field and the click listener; the lookup throws if the id is
        // missing from source.
        view = Utils.findRequiredView(source, R.id.linear_govip, "field 'linearGovip' and method 'OnClick'");
        target.linearGovip = Utils.castView(view, R.id.linear_govip, "field 'linearGovip'", LinearLayout.class);
        govipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.mTvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'mTvOpen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_year, "field 'mLlYear' and method 'OnClick'");
        target.mLlYear = Utils.castView(view, R.id.linear_year, "field 'mLlYear'", LinearLayout.class);
        yearView = view;
        // This listener also forwards to OnClick, which tells the two views apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EnrollmentActivity target = this.target;
        // Fails on a repeated unbind because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableView = null;
        target.linearGovip = null;
        target.tvYear = null;
        target.mTvOpen = null;
        target.mLlYear = null;

        // Removing the listeners drops the views' references to the activity, which each anonymous
        // listener captured.
        govipView.setOnClickListener(null);
        govipView = null;
        yearView.setOnClickListener(null);
        yearView = null;
    }
}
