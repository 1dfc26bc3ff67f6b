package com.alvabex.treasy.fragment;

import android.os.Bundle;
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
     * Passed unchanged to ExpertEditActivity.start. Read in onCreate from the arguments the
     * one-argument constructor set.
     */
    public int position = 0;

    public StudentInformationRightFragment(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    /**
     * When the system recreates the fragment it uses this constructor, and the arguments saved
     * with the fragment come back, so position keeps its value.
     */
    public StudentInformationRightFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = requireArguments().getInt("position");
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
