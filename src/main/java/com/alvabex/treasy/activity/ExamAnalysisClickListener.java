/*
 * Handles a tap on a school card's admission-rate area: it reports an analytics event through
 * LoginManager, then opens ExamAnalysisActivity for the bound school's sid, using the list
 * adapter's context.
 */
package com.alvabex.treasy.activity;

import android.view.View;

import com.alvabex.treasy.bean.SchoolCCBean;

import app.config.LoginManager;

public class ExamAnalysisClickListener implements View.OnClickListener {
    public final SchoolListAdapter adapter;
    public final SchoolCCBean bean;

    public ExamAnalysisClickListener(SchoolListAdapter adapter, SchoolCCBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        LoginManager.getInstance().reportLoginEvent(adapter.getContext(), "SchoolTabActivity", "1", "稳保冲-测录取率详情", "");
        ExamAnalysisActivity.start(adapter.getContext(), 2, bean.getSid(), "");
    }
}
