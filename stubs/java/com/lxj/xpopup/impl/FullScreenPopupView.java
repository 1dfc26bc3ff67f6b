// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.9.19), which is not served: a popup whose content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            impl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addPopupImplView(impl, Gravity.TOP | Gravity.START);
        }
    }
}
