package com.alvabex.treasy.activity;

import android.view.View;
import android.widget.LinearLayout;

import app.config.LoginManager;
import app.util.ViewUtils;

/**
 * Click handler for a school card's start area. position is the row index captured at bind time;
 * it indexes the activity's schoolList, the adapter's rows.
 */
public class StartSchoolClickListener implements View.OnClickListener {
    public final SchoolListAdapter adapter;
    public final int position;
    public final LinearLayout layout;

    public StartSchoolClickListener(SchoolListAdapter adapter, int position, LinearLayout layout) {
        this.adapter = adapter;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        adapter.tabActivity.isLoading = false;
        // With an empty list, both the launch and the report are skipped. The view still goes to
        // ViewUtils.applyPressEffect either way.
        if (adapter.tabActivity.schoolList.size() != 0) {
            SchoolDetailActivityV1.launch(adapter.tabActivity, Integer.parseInt(adapter.tabActivity.schoolList.get(position).getSid()), 0);
            LoginManager.getInstance().reportLoginEvent(adapter.tabActivity, "SchoolTabActivity", "1", "推荐-学校", adapter.tabActivity.schoolList.get(position).getSid() + "");
        }
        ViewUtils.applyPressEffect(layout);
    }
}
