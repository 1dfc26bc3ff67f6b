/*
 * Screen that only supplies its layout to BaseActivity and does no setup of its own in any of its
 * three hooks.
 */
package com.alvabex.treasy.activity;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;

public class ChatGptActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_chatgpt;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }
}
