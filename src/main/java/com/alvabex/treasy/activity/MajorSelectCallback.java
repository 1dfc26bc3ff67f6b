/*
 * Applies a choice made in SelectMajorDialog to the form kept by VolunteerFormManager. Index 1
 * removes the major from the school. Any other index adds the school and major, using batch and
 * position values read from the tab activity.
 */
package com.alvabex.treasy.activity;

import com.alvabex.treasy.bean.SchoolCCBean;
import com.alvabex.treasy.weight.SelectMajorDialog;

import app.util.VolunteerFormManager;

public class MajorSelectCallback implements SelectMajorDialog.MajorSelectListener {
    public final SchoolListAdapter adapter;
    public final SchoolCCBean school;

    public MajorSelectCallback(SchoolListAdapter adapter, SchoolCCBean bean) {
        this.adapter = adapter;
        this.school = bean;
    }

    @Override
    public void onMajorSelected(SchoolCCBean.ZyGroupsBean.ZyListBean major, int index, int batchCode, int section) {
        if (index ==1){
            VolunteerFormManager.getInstance(adapter.getContext())
                    .removeMajor(school,major);
        }else {
            VolunteerFormManager.getInstance(adapter.getContext())
                    .addSchoolByVolunteerType(school, major, adapter.tabActivity.batchCode, batchCode, adapter.tabActivity.zybPosition, adapter.tabActivity.zybPc, section);
            // After each add, zybPosition is reset to -1, so a later add passes -1 unless the
            // activity sets a new position first.
            adapter.tabActivity.zybPosition = -1;
        }
    }
}
