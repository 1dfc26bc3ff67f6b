// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.9.19), which is not served: a popup whose content sits at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addPopupImplView(impl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }
}
