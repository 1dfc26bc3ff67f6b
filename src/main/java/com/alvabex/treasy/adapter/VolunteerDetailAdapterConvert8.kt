/*
 * Adds a bottom gap under every item of the list it decorates, choosing the size from the
 * listener's majorCount each time offsets are measured.
 */
package com.alvabex.treasy.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import table.VolunteerDetailAdapter
import app.util.DimensionUtil

class VolunteerDetailAdapterConvert8(val volunteerDetailHolder: VolunteerDetailAdapter) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Zero majors gives an 8dp gap; any other count gives 2dp.
        if (volunteerDetailHolder.listener.majorCount == 0) {
            outRect.set(0, 0, 0, DimensionUtil.dpToPx(8));
        } else {
            outRect.set(0, 0, 0, DimensionUtil.dpToPx(2));
        }
    }
}
