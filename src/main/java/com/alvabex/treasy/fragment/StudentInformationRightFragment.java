package com.alvabex.treasy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.activity.ExpertEditActivity;
import com.alvabex.treasy.base.BaseFragment;

import app.util.ClickThrottle;

public class StudentInformationRightFragment extends BaseFragment {

    /**
     * Passed unchanged to ExpertEditActivity.start. It stays 0 unless the one-argument constructor
     * set it.
     */
    public int position = 0;

    public StudentInformationRightFragment(int position) {
        this.position = position;
    }

    /**
     * When the system recreates the fragment it uses this constructor, so position falls back to
     * 0.
     */
    public StudentInformationRightFragment() {
    }

    public static StudentInformationRightFragment newInstance(int position) {
        StudentInformationRightFragment fragment = new StudentInformationRightFragment(position);

        return fragment;
    }

    @BindView(R.id.id_tv_next)
    public TextView textView;

    @OnClick({R.id.id_tv_next})
    public void OnClick(View v) {
        // Gated by ClickThrottle as well as by the debouncing listener in the binding.
        if (!ClickThrottle.allowClick()) return;
        switch (v.getId()) {
            case R.id.id_tv_next:
                ExpertEditActivity.start(attachedContext, position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_information_right;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
