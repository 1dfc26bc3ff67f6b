/*
 * Activity that supplies only its layout; it reads the order_no extra without keeping it, and its
 * data and presenter hooks are empty.
 */
package com.alvabex.treasy.activity;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;

public class ExoSchoolTabActivity extends BaseActivity {

    @Override
    public void initParams() {
        getIntent().getStringExtra("order_no");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exo_school_tab;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {

    }

}
