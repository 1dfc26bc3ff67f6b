/*
 * Holds only the Listener passed in; the class keeps no rows and no state of its own.
 */
package table

import com.alvabex.treasy.bean.VolunteerFormItemBean

/**
 * The school list of the volunteer form as VolunteerDetailAdapterConvert6/7/8 see it: their
 * majors lists and row spacing report to listener.
 */
class VolunteerDetailAdapter(val listener: Listener) {

    interface Listener {
        fun addMajor(dataBean: VolunteerFormItemBean.DataBean)

        fun moveMajor(position: Int, dataBean: VolunteerFormItemBean.DataBean)

        val majorCount: Int
    }
}
