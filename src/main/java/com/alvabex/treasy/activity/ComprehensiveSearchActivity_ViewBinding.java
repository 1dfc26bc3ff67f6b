/*
 * Butter Knife binding for the search activity. The constructor finds seven views by id and stores
 * them in the activity's fields. It also attaches debouncing click listeners to the back, delete
 * and search views, all of which forward to the activity's OnClick. unbind() clears those fields
 * and listeners and may be called only once.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.lb.ykzyonline.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ComprehensiveSearchActivity_ViewBinding implements Unbinder {
    public ComprehensiveSearchActivity target;

    public View backView;
    public View deleteView;
    public View searchView;

    @UiThread
    public ComprehensiveSearchActivity_ViewBinding(final ComprehensiveSearchActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_smart, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tclNowSearch = Utils.findRequiredViewAsType(source, R.id.tcl_nowsearch, "field 'tclNowSearch'", TagContainerLayout.class);
        target.tclHistoricalSearch = Utils.findRequiredViewAsType(source, R.id.tcl_historical_search, "field 'tclHistoricalSearch'", TagContainerLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_list_search, "field 'rvResult'", RecyclerView.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
        target.linearNoData = Utils.findRequiredViewAsType(source, R.id.line_no_history, "field 'linearNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_iv_back, "method 'OnClick'");
        backView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession before passing
        // the view to OnClick, so one switch handles all three ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'OnClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Nulls target first, so a second call finds it null and throws; the activity fields and the
     * three stored views are then cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ComprehensiveSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.tclNowSearch = null;
        target.tclHistoricalSearch = null;
        target.editSearch = null;
        target.rvResult = null;
        target.linearContent = null;
        target.linearNoData = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
