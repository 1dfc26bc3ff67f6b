package com.alvabex.gaokao.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopScoreBinding extends ViewDataBinding {

    public PopScoreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
