/*
 * Shows the frag_expert layout through BaseFragment; its view, listener and data hooks are empty,
 * so nothing is bound or loaded.
 */
package com.alvabex.treasy.fragment;

import com.lb.ykzyonline.R;
import com.alvabex.treasy.base.BaseFragment;

public class ExpertFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.frag_expert;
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
