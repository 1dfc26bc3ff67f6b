/*
 * Shows an edit screen whose grade field is emptied when initPresenter runs. Taps on the province
 * row must pass a ClickThrottle check before reaching a switch on the view id.
 */
package com.alvabex.treasy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseActivity;

import app.util.ClickThrottle;

public class ExoEditActivity extends BaseActivity {
    @BindView(R.id.id_et_grade)
    public EditText mEtGrade;


    @Override
    public int getLayoutId() {
        return R.layout.activity_exo_edit_user_info;
    }

    @Override
    public void initParams() {
        Intent intent = getIntent();
        String orderNo = intent.getStringExtra("order_no");
    }

    @Override
    public void initPresenter() {
        mEtGrade.setText("");
    }

    @Override
    public void initData() {

    }


    /*点击事件*/
    @OnClick({R.id.id_rl_select_province})
    public void OnClick(View view) {
        // Taps the throttle rejects return here, so rapid repeats are dropped.
        if (!ClickThrottle.allowClick()) {
            return;
        }
        switch (view.getId()){


        }
    }



}
