/*
 * A fragment that only supplies its layout, fragment_student_information_left. newInstance creates
 * it with no arguments, and its view, listener and data hooks do nothing.
 */
package com.alvabex.treasy.fragment;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseFragment;

public class StudentInformationLeftFragment extends BaseFragment {

    public static StudentInformationLeftFragment newInstance() {
        StudentInformationLeftFragment fragment = new StudentInformationLeftFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_information_left;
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
