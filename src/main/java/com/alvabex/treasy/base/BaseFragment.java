/*
 * Gives fragments a shared view lifecycle. onCreateView inflates getLayoutId, onViewCreated binds
 * views with ButterKnife and then calls initView, initData and initListener in that order, and
 * onDestroyView releases the binding. The Context saved in onAttach backs up getContext.
 */
package com.alvabex.treasy.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    public Unbinder unbinder;

    // getContext() 返回 NULL 时使用 onAttach 保存的 Context
    public Context attachedContext;

    @Nullable
    @Override
    public Context getContext() {
        // The framework context wins while the fragment is attached; the stored one is used only
        // when super.getContext() is null, for example after onDetach.
        if (super.getContext() != null) {
            return super.getContext();
        }
        return attachedContext;
    }

    @Override
    public void onAttach(Context context) {
        attachedContext = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a layout id of 0 the Fragment default runs instead of inflating.
        if (0 == getLayoutId()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(getLayoutId(), container, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder)
            unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before the hooks so that their bound fields are already set.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
    }

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();


}
