/*
 * Hosts the volunteer form. It places VolunteerFormFragment in flContainer, then clears its
 * selection. When the launching intent carries auto=true, it also fills the form in automatically.
 */
package com.alvabex.treasy.activity;

import android.app.Activity;
import android.content.Intent;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.fragment.VolunteerFormFragment;

import app.util.AsyncRunner;

public class VolunteerActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VolunteerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initPresenter() {
        VolunteerFormFragment fragment = VolunteerFormFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commit();

        // commit only schedules the replace, so both fragment calls are posted to run later rather
        // than being made here directly.
        AsyncRunner.getMainHandler().post(fragment::clearSelection);

        AsyncRunner.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (getIntent() != null) {
                    // start() adds no extras, so autoFill runs only for callers that put auto=true
                    // on the intent themselves.
                    boolean auto = getIntent().getBooleanExtra("auto", false);
                    if(auto) {
                        fragment.autoFill();
                    }
                }

            }
        });
    }
}
