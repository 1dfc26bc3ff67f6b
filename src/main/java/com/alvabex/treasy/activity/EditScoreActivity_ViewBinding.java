/*
 * Binds the views of an edit-score screen to fields on an EditScoreActivity and sends clicks from
 * five views to that activity's single OnClick method. The constructor looks up each view in the
 * source by resource id and assigns it to the matching activity field. It also keeps the five
 * clickable views in its own fields. unbind reverses all of this and may run only once, because it
 * clears target first and throws if target is already null.
 */
package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.ykzyonline.R;

public class EditScoreActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings have already
     * been released.
     */
    private EditScoreActivity target;

    /**
     * This view is also assigned to the activity's mLlNewExam field, but it is held here as well
     * so that unbind can detach its click listener.
     */
    private View newExamView;

    /**
     * This view and the three fields below exist only to carry click listeners; the activity keeps
     * no field for any of them.
     */
    private View selectProvinceView;

    private View liView;

    private View wenView;

    private View confirmView;

    @UiThread
    public EditScoreActivity_ViewBinding(final EditScoreActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw if the id is missing from source or the view has
        // the wrong type; the quoted text names the binding in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.id_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        // A single lookup serves both the field and the listener: findRequiredView fetches the
        // view, castView types it for mLlNewExam, and the same view then gets the click listener.
        view = Utils.findRequiredView(source, R.id.id_ll_new_exam, "field 'mLlNewExam' and method 'OnClick'");
        target.mLlNewExam = Utils.castView(view, R.id.id_ll_new_exam, "field 'mLlNewExam'", LinearLayoutCompat.class);
        newExamView = view;
        // Each of the five listeners forwards to the same target.OnClick, so that method has to
        // tell the views apart by their id; ButterKnife's debouncing listener filters out rapid
        // repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mLlOldExam = Utils.findRequiredViewAsType(source, R.id.id_ll_old_exam, "field 'mLlOldExam'", LinearLayoutCompat.class);
        target.mTvNewSubjects = Utils.findRequiredViewAsType(source, R.id.id_tv_new_subject, "field 'mTvNewSubjects'", TextView.class);
        target.mIvOldLi = Utils.findRequiredViewAsType(source, R.id.id_iv_old_li, "field 'mIvOldLi'", ImageView.class);
        target.mIvOldWen = Utils.findRequiredViewAsType(source, R.id.id_iv_old_wen, "field 'mIvOldWen'", ImageView.class);
        target.mEtGrade = Utils.findRequiredViewAsType(source, R.id.id_et_grade, "field 'mEtGrade'", EditText.class);
        target.mEtPostion = Utils.findRequiredViewAsType(source, R.id.id_et_position, "field 'mEtPostion'", EditText.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlUpdateCount = Utils.findRequiredViewAsType(source, R.id.id_ll_update_count, "field 'mLlUpdateCount'", LinearLayoutCompat.class);
        target.mTvUpdateCount = Utils.findRequiredViewAsType(source, R.id.id_tv_update_count, "field 'mTvUpdateCount'", TextView.class);
        target.getmTvUpdateCountTip = Utils.findRequiredViewAsType(source, R.id.id_tv_update_count_tip, "field 'getmTvUpdateCountTip'", TextView.class);
        // The province row is bound only for its click, and is found with findRequiredView without
        // a cast.
        view = Utils.findRequiredView(source, R.id.id_rl_select_province, "method 'OnClick'");
        selectProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_li, "method 'OnClick'");
        liView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_wen, "method 'OnClick'");
        wenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_sl_confirm, "method 'OnClick'");
        confirmView = view;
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
        EditScoreActivity target = this.target;
        // A second unbind call fails here instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvProvince = null;
        target.mLlNewExam = null;
        target.mLlOldExam = null;
        target.mTvNewSubjects = null;
        target.mIvOldLi = null;
        target.mIvOldWen = null;
        target.mEtGrade = null;
        target.mEtPostion = null;
        target.mTvTitle = null;
        target.mLlUpdateCount = null;
        target.mTvUpdateCount = null;
        target.getmTvUpdateCountTip = null;

        // Each anonymous listener captures the activity, so the listeners are removed before the
        // views are dropped; otherwise a view would still reach the activity through its listener.
        newExamView.setOnClickListener(null);
        newExamView = null;
        selectProvinceView.setOnClickListener(null);
        selectProvinceView = null;
        liView.setOnClickListener(null);
        liView = null;
        wenView.setOnClickListener(null);
        wenView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
