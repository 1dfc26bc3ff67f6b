/*
 * Binds a reduced major row that shows only the 1-based index and the name. The list is passed in
 * directly and held by the adapter. Tapping id_line runs this class's own companion delegate: it
 * throttles the click, caps the number of filled majors by province (上海 4, 河南 5, others 6), and
 * only then calls the listener's addMajor with the school's dataBean.
 */
package com.alvabex.treasy.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lb.ykzyonline.R
import com.alvabex.treasy.bean.VolunteerFormItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import app.config.LoginManager
import table.VolunteerDetailAdapter
import app.util.ClickThrottle

class VolunteerDetailAdapterConvert7(
    val dataBean: VolunteerFormItemBean.DataBean,
    val volunteerDetailHolder: VolunteerDetailAdapter,
    majors: List<VolunteerFormItemBean.DataBean.MajorsBean>,
    context: Context,
    layoutId: Int
) :
    CommonAdapter<VolunteerFormItemBean.DataBean.MajorsBean>(
        context, layoutId,
        majors
    ) {

    override fun convert(
        holder: ViewHolder,
        t: VolunteerFormItemBean.DataBean.MajorsBean?,
        pos: Int
    ) {
        // Null items are skipped and left with whatever the recycled view already shows.
        if (t == null) return
        // 录取可能性
        val llProbability = holder.getView<TextView>(R.id.tvProbability)
        val tvProbabilityText = holder.getView<TextView>(R.id.tvProbabilityText)
        // Index is shown 1-based, matching the full row adapter.
        holder.setText(R.id.id_tv_index, (pos + 1).toString())
        holder.setText(R.id.tvMajorName,t.majorName)
        val id_line = holder.getView<View>(R.id.id_line)
        // Only id_line reacts to taps here; the rest of the row has no click handler set in this
        // method.
        id_line.setOnClickListener {
            onAddMajorClickDelegate(dataBean, volunteerDetailHolder, it)
        }
        llProbability.setTextColor(Color.parseColor("#FF6431"))
        tvProbabilityText.setTextColor(Color.parseColor("#FF6431"))

        llProbability.setTextColor(Color.parseColor("#0673FF"))
        tvProbabilityText.setTextColor(Color.parseColor("#0673FF"))

        llProbability.setTextColor(Color.parseColor("#00B28B"))
        tvProbabilityText.setTextColor(Color.parseColor("#00B28B"))
    }

    companion object {
        @JvmStatic
        fun onAddMajorClickDelegate(
            dataBean: VolunteerFormItemBean.DataBean,
            volunteerDetailHolder: VolunteerDetailAdapter,
            view: View
        ) {
            // The click is dropped unless ClickThrottle.allowInterval(1000) allows it, so fast
            // repeated taps don't add several majors.
            if (!ClickThrottle.allowInterval(1000)) return
            // 每个院校可填的专业数：上海 4 个，河南 5 个，其余 6 个
            val province = LoginManager.getInstance().userInfo?.province ?: "北京"
            val maxMajors = if (province == "上海") 4 else if (province == "河南") 5 else 6
            val filledMajors = dataBean.majors.filter { !it.majorName.isNullOrBlank() }
            // Blank-named majors don't count as filled; for 上海, 4 named majors reach the cap of 4
            // and show the toast instead.
            if (maxMajors <= filledMajors.size) {
                ToastUtils.showShort("该院校专业已填满")
                return
            }
            volunteerDetailHolder.listener.addMajor(dataBean)
        }
    }
}
