// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.9.19), which is not served: what a popup reports to its builder's callback.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
