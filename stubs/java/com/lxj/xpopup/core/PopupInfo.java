// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.9.19), which is not served: the options a popup was built with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow = false;
    public boolean isCenterHorizontal = false;
    public boolean isClickThrough = false;
    public int maxHeight;
    public XPopupCallback xPopupCallback;
}
