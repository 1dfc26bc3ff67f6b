/*
 * Connects the activity's annotated view fields to the views under a layout root, and sends clicks
 * on the school row to the activity's OnClick. The constructor does all lookups at once, and
 * unbind undoes them by nulling every field and removing the click listener. The stored target
 * doubles as the bound or cleared flag, so unbind works only once.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.weight.NestedScrollViewX;

public class TestAdmissionProbabilityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    public TestAdmissionProbabilityDetailActivity target;

    /**
     * Kept so unbind can take the listener off this exact view.
     */
    public View rlSchoolView;

    @UiThread
    public TestAdmissionProbabilityDetailActivity_ViewBinding(final TestAdmissionProbabilityDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if a view id is missing or of the wrong type; the quoted string names the field
        // in the error message.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'mTvName'", TextView.class);
        target.mRvHead = Utils.findRequiredViewAsType(source, R.id.id_rv_head, "field 'mRvHead'", RecyclerView.class);
        target.mRvBottom = Utils.findRequiredViewAsType(source, R.id.id_rv_bottom, "field 'mRvBottom'", RecyclerView.class);
        target.mIvHeadimg = Utils.findRequiredViewAsType(source, R.id.id_iv_headimg, "field 'mIvHeadimg'", ImageView.class);
        target.mIvSchool = Utils.findRequiredViewAsType(source, R.id.id_school_iv, "field 'mIvSchool'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.id_tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.id_tv_year, "field 'mTvYear'", TextView.class);
        target.mScroll = Utils.findRequiredViewAsType(source, R.id.id_ns_scroll, "field 'mScroll'", NestedScrollViewX.class);
        target.idTvUserBk = Utils.findRequiredViewAsType(source, R.id.id_tv_user_bk, "field 'idTvUserBk'", TextView.class);
        target.idTvUserXk = Utils.findRequiredViewAsType(source, R.id.id_tv_user_xk, "field 'idTvUserXk'", TextView.class);
        target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_rl_shcool, "method 'OnClick'");
        rlSchoolView = view;
        // This ButterKnife listener ignores taps that come too quickly after the previous one
        // before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestAdmissionProbabilityDetailActivity target = this.target;
        // Calling unbind a second time throws rather than doing nothing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mRvHead = null;
        target.mRvBottom = null;
        target.mIvHeadimg = null;
        target.mIvSchool = null;
        target.mTvTag = null;
        target.mTvProvince = null;
        target.mTvYear = null;
        target.mScroll = null;
        target.idTvUserBk = null;
        target.idTvUserXk = null;
        target.topLl = null;

        // Taking the listener off stops the view from keeping the activity reachable through the
        // anonymous listener.
        rlSchoolView.setOnClickListener(null);
        rlSchoolView = null;
    }
}
