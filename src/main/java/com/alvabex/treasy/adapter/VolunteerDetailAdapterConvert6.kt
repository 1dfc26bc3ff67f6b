/*
 * Binds each major row of one school entry in the volunteer form list: its 1-based index, name,
 * scores, code, plan count, duration and fee, plus up and down buttons. Moving a row copies the
 * list held in the majors Ref, swaps two entries, stores the copy on dataBean and passes it to the
 * VolunteerDetailAdapter listener together with the school's position. Tapping a row goes through
 * the companion delegate, which throttles clicks and caps the number of filled majors by the
 * user's province before asking the listener to add one.
 */
package com.alvabex.treasy.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.lb.ykzyonline.R
import com.alvabex.treasy.bean.VolunteerFormItemBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import app.config.LoginManager
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import table.VolunteerDetailAdapter
import app.util.ClickThrottle
import app.util.DimensionUtil

/**
 * majors is read twice: once at construction, as the adapter's data, and again in each swap, so a
 * swap works on whatever list the Ref holds at that moment.
 */
class VolunteerDetailAdapterConvert6(
    val dataBean: VolunteerFormItemBean.DataBean,
    val volunteerDetailHolder: VolunteerDetailAdapter,
    val majors: Ref.ObjectRef<List<VolunteerFormItemBean.DataBean.MajorsBean>>,
    val position: Int,
    context: Context,
    layoutId: Int
) :
    CommonAdapter<VolunteerFormItemBean.DataBean.MajorsBean>(
        context, layoutId, majors.element
    ) {

    override fun convert(
        holder: ViewHolder,
        t: VolunteerFormItemBean.DataBean.MajorsBean?,
        pos: Int
    ) {
        if (t == null) return

        // 移动专业逻辑
        val ivTop = holder.getView<View>(R.id.ivTop)
        val ivDown = holder.getView<View>(R.id.ivDown)
        // The first row cannot move up and the last cannot move down, so the swap indices stay in
        // range; with 3 rows, pos 2 disables ivDown because itemCount - 1 is 2.
        ivTop.isEnabled = pos != 0
        ivDown.isEnabled = pos != itemCount - 1
        // Widens the touch area of both small arrow views by 30dp.
        ClickUtils.expandClickArea(ivTop, DimensionUtil.dpToPx(30))
        ClickUtils.expandClickArea(ivDown, DimensionUtil.dpToPx(30))
        holder.getView<View>(R.id.id_cl).setOnClickListener {
            onAddMajorClickDelegate(dataBean, volunteerDetailHolder, it)
        }
        // pos is captured when the row is bound, so the swap uses the index the row had at bind
        // time.
        ivTop.setOnClickListener { swapMajors(pos, pos - 1) }
        ivDown.setOnClickListener { swapMajors(pos, pos + 1) }
        // The shown index is 1-based, so pos 0 displays "1".
        holder.setText(R.id.id_tv_index,  (pos + 1).toString())

        holder.setText(R.id.tvMajorName,t.majorName)
        holder.setText(R.id.tv_min_score,t.min_score)
        holder.setText(R.id.tv_last_rank, t.min_section)
        holder.setText(R.id.tvCode, "代码" + t.tb_sp_code)
        val tvTuition = holder.getView<TextView>(R.id.tvTuition)
        val tvzs_num = holder.getView<TextView>(R.id.tvzs_num)
        if (TextUtils.isEmpty(t.zs_num)){
            tvzs_num.text = dataBean.year+"计划:"+t.zs_num

        }else{
            tvzs_num.text = dataBean.year+"计划:"+t.zs_num
        }

        tvTuition.text = t.xuezhi + "/" + t.xuefei

        // An empty xuezhi shows "-/fee". If only xuefei is empty, both halves show "-". Otherwise
        // it shows "xuezhi/xuefei".
        if (TextUtils.isEmpty(t.xuezhi)) {
            tvTuition.text = "-" + "/" + t.xuefei
        } else if (TextUtils.isEmpty(t.xuefei)) {
            tvTuition.text ="-" + "/" + "-"
        } else {
            tvTuition.text = t.xuezhi + "/" + t.xuefei
        }
        // 录取可能性
        val llProbability = holder.getView<View>(R.id.llProbability)
        val tvProbability = holder.getView<TextView>(R.id.tvProbability)
        val tvProbabilityText = holder.getView<TextView>(R.id.tvProbabilityText)

        llProbability.setBackgroundResource(R.drawable.bg_volunteer_detail_0)
        tvProbability.setTextColor(Color.parseColor("#FF6431"))
        tvProbabilityText.setTextColor(Color.parseColor("#FF6431"))

        llProbability.setBackgroundResource(R.drawable.bg_volunteer_detail_1)
        tvProbability.setTextColor(Color.parseColor("#0673FF"))
        tvProbabilityText.setTextColor(Color.parseColor("#0673FF"))

        llProbability.setBackgroundResource(R.drawable.bg_volunteer_detail_2)
        tvProbability.setTextColor(Color.parseColor("#00B28B"))
        tvProbabilityText.setTextColor(Color.parseColor("#00B28B"))
    }

    /**
     * Swaps into a fresh copy, so the list object in the Ref is not changed in place; on [A,B,C],
     * swapMajors(1, 0) gives [B,A,C], which becomes dataBean.majors.
     */
    fun swapMajors(index1: Int, index2: Int) {
        val temp = ArrayList<VolunteerFormItemBean.DataBean.MajorsBean>().also {
            it.addAll(majors.element)
        }
        val major1 = temp[index1]
        val major2 = temp[index2]
        temp[index1] = major2
        temp[index2] = major1
        dataBean.majors = temp
        // Passes the school's own position in the outer list, not the major's index, along with
        // the updated dataBean.
        volunteerDetailHolder.listener.moveMajor(position, dataBean)
    }

    companion object {
        @JvmStatic
        fun onAddMajorClickDelegate(
            dataBean: VolunteerFormItemBean.DataBean,
            volunteerDetailHolder: VolunteerDetailAdapter,
            view: View
        ) {
            // The click is dropped unless ClickThrottle.allowInterval(1000) permits it.
            if (!ClickThrottle.allowInterval(1000)) return
            // 每个院校可填的专业数：上海 4 个，河南 5 个，其余 6 个
            val province = LoginManager.getInstance().userInfo?.province ?: "北京"
            val maxMajors = if (province == "上海") 4 else if (province == "河南") 5 else 6
            // Only majors with a non-blank name count; for 河南 with 5 named majors, 5 <= 5 shows
            // the toast and stops.
            val filledMajors = dataBean.majors.filter { !it.majorName.isNullOrBlank() }
            if (maxMajors <= filledMajors.size) {
                ToastUtils.showShort("该院校专业已填满")
                return
            }
            volunteerDetailHolder.listener.addMajor(dataBean)
        }
    }


}
