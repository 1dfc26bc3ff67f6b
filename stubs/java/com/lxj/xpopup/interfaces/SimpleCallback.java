// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.9.19), which is not served: a popup callback with empty methods to override as needed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
