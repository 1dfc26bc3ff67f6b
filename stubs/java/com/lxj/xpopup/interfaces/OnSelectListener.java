// Stand-in for XPopup (com.github.li-xiaojun:XPopup:2.9.19), which is not served: the choice made in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
