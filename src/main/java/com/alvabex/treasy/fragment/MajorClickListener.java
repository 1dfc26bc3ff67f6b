/*
 * Handles a tap on a major's content card by reporting the shared login event and opening the
 * detail page, both through contexts taken from the adapter.
 */
package com.alvabex.treasy.fragment;

import android.view.View;

import com.alvabex.treasy.activity.MajorDetailNewActivity;
import com.alvabex.treasy.bean.SelectMajorBean;

import app.config.LoginManager;

public class MajorClickListener implements View.OnClickListener {
    public final MajorAdapter adapter;
    public final SelectMajorBean.DataBean bean;

    public MajorClickListener(MajorAdapter adapter, SelectMajorBean.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Appending an empty string passes the job id to both calls as text.
        LoginManager.getInstance().reportLoginEvent(adapter.getTrackContext(), "FindMajorTypeItemFragment", "1", "查专业-全部专业", bean.getJob_id() + "");
        MajorDetailNewActivity.start(adapter.getDetailContext(), bean.getJob_id() + "");
    }
}
