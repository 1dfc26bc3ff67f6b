/*
 * Hosts three tabbed school lists, each tab a different fragment placed into one container. The
 * starting tab comes from the "arg_jump_type" extra, which defaults to 0, and `initPresenter`
 * highlights that tab and shows its fragment. A tab click passes a global click throttle, reports
 * an event with the tab's label, resets every tab's style, highlights the chosen one and replaces
 * the shown fragment with a new instance. `resetMenuStyles` must run before the highlight so that
 * exactly one tab looks selected.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;
import com.alvabex.treasy.fragment.SpecialOneFragment;
import com.alvabex.treasy.fragment.SpecialThreeFragment;
import com.alvabex.treasy.fragment.SpecialTwoFragment;

import app.util.ClickThrottle;

import app.config.LoginManager;

public class SpecialSchoolListActivity extends BaseActivity {
    /**
     * Values 0, 1 and 2 select the first, second and third tab; any other value leaves every tab
     * unstyled and the container empty.
     */
    public int tabIndex = 0;

    /**
     * 启动
     *
     * @param context
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SpecialSchoolListActivity.class);
        intent.putExtra("arg_jump_type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.id_tv_menu1)
    public TextView mTvMenu1;
    @BindView(R.id.id_tv_menu2)
    public TextView mTvMenu2;
    @BindView(R.id.id_tv_menu3)
    public TextView mTvMenu3;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public void initParams() {
        tabIndex = getIntent().getIntExtra("arg_jump_type", 0);
    }

    @Override
    public void initPresenter() {
        switch (tabIndex) {
            case 0:
                resetMenuStyles();
                mTvMenu1.setBackgroundResource(R.drawable.shape_special_title_bg);
                mTvMenu1.setTextColor(ContextCompat.getColor(this, R.color.white));
                switchFragment(SpecialOneFragment.newInstance());
                break;
            case 1:
                resetMenuStyles();
                mTvMenu2.setBackgroundResource(R.drawable.shape_special_title_bg);
                mTvMenu2.setTextColor(ContextCompat.getColor(this, R.color.white));
                switchFragment(SpecialTwoFragment.newInstance());
                break;
            case 2:
                resetMenuStyles();
                mTvMenu3.setBackgroundResource(R.drawable.shape_special_title_bg);
                mTvMenu3.setTextColor(ContextCompat.getColor(this, R.color.white));
                switchFragment(SpecialThreeFragment.newInstance());
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_special_list;
    }

    @Override
    public void initData() {

    }

    /**
     * Sets all three tabs to a transparent background and dark text; callers then restyle the
     * selected tab after this call.
     */
    public final void resetMenuStyles() {
        mTvMenu1.setBackgroundColor(ContextCompat.getColor(this, R.color.trans));
        mTvMenu2.setBackgroundColor(ContextCompat.getColor(this, R.color.trans));
        mTvMenu3.setBackgroundColor(ContextCompat.getColor(this, R.color.trans));
        mTvMenu1.setTextColor(ContextCompat.getColor(this, R.color.c333333));
        mTvMenu2.setTextColor(ContextCompat.getColor(this, R.color.c333333));
        mTvMenu3.setTextColor(ContextCompat.getColor(this, R.color.c333333));
    }

    /**
     * Replaces whatever is in the container with a new fragment under the tag "fragment", so a
     * re-selected tab starts from a fresh instance and loses its earlier state.
     */
    public void switchFragment(Fragment toFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        getSupportFragmentManager().getFragments();
        transaction.replace(R.id.id_fl_schedule_content, toFragment, "fragment");
        // `commitAllowingStateLoss` lets the switch go through even after the activity has saved
        // its state, at the cost of the change not being restored with that state.
        transaction.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    @OnClick({R.id.id_tv_menu1, R.id.id_tv_menu2, R.id.id_tv_menu3})
    public void OnClick(View view) {

        // Clicks that the throttle rejects are ignored before any event is reported or any style
        // is changed.
        if (!ClickThrottle.allowClick()) {
            return;
        }


        switch (view.getId()) {
            case R.id.id_tv_menu1:
                // Each tab reports the screen name, "1", a shared category string and its own tab
                // label before switching.
                LoginManager.getInstance().reportLoginEvent(this, "SpecialSchoolListActivity", "1", "中央院校-选项卡", "权威榜单");

                resetMenuStyles();
                mTvMenu1.setBackgroundResource(R.drawable.shape_special_title_bg);
                mTvMenu1.setTextColor(ContextCompat.getColor(this, R.color.white));
                switchFragment(SpecialOneFragment.newInstance());
                break;
            case R.id.id_tv_menu2:
                LoginManager.getInstance().reportLoginEvent(this, "SpecialSchoolListActivity", "1", "中央院校-选项卡", "部委直属");

                resetMenuStyles();
                mTvMenu2.setBackgroundResource(R.drawable.shape_special_title_bg);
                mTvMenu2.setTextColor(ContextCompat.getColor(this, R.color.white));
                switchFragment(SpecialTwoFragment.newInstance());
                break;
            case R.id.id_tv_menu3:
                LoginManager.getInstance().reportLoginEvent(this, "SpecialSchoolListActivity", "1", "中央院校-选项卡", "专科院校");

                resetMenuStyles();
                mTvMenu3.setBackgroundResource(R.drawable.shape_special_title_bg);
                mTvMenu3.setTextColor(ContextCompat.getColor(this, R.color.white));
                switchFragment(SpecialThreeFragment.newInstance());
                break;
            default:
                break;
        }

    }


}
