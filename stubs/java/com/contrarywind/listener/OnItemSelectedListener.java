// Stand-in for WheelView (com.contrarywind:wheelview:4.1.0), which is not served: told which item a WheelView settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
