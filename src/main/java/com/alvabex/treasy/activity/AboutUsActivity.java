/*
 * Shows the about screen: it sets the title and fills the version text from the installed
 * package's app name and version name.
 */
package com.alvabex.treasy.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;

/**
 * <p>描述：关于我们</b>
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initPresenter() {
        setTitle("关于我们");
        TextView tvVersion = findViewById(R.id.id_tv_version);
        // Uses blankj's AppUtils, not app.util.AppUtils; the text reads as the app name, " V",
        // then the version name.
        tvVersion.setText(AppUtils.getAppName() + " V" + AppUtils.getAppVersionName());
    }

    @Override
    public void initData() {

    }
}
