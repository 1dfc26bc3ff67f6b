// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.9.19), which is not served: a drop-down popup that opens just below its anchor view (atView), shading only the screen below it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            View impl = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addPopupImplView(impl, Gravity.TOP);
        }
    }

    @Override
    protected LayoutParams getPopupLayoutParams(ViewGroup host) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        View atView = popupInfo.atView;
        if (atView == null) {
            throw new IllegalArgumentException("atView() must be called before show()!");
        }
        int[] anchor = new int[2];
        int[] content = new int[2];
        atView.getLocationInWindow(anchor);
        host.getLocationInWindow(content);
        lp.topMargin = Math.max(0, anchor[1] + atView.getHeight() - content[1]);
        return lp;
    }
}
