/*
 * Message center screen that only inflates its layout and applies the immersion bar to the
 * toolbar. Its parameter, data and presenter hooks do nothing.
 */
package com.alvabex.treasy.activity;

import android.content.Context;
import android.content.Intent;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;

//消息中心
public class MessageActivity  extends BaseActivity{
    /**
     * 启动方法
     * @param context
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is registered as the title bar so it sits below the status bar in immersive
        // mode.
        immersionBar.titleBar(toolbar).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {

    }


}
