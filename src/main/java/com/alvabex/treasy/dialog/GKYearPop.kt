/*
 * Shows a bottom sheet that lists every GradeLevel entry, highlights the one equal to
 * currentProvince, and reports the tapped entry through call. onCreate binds the pop_privince_sel
 * layout, fills its list with a quick adapter over GradeLevel.entries, and wires the close image
 * to dismiss. Tapping a row runs the callback and then closes the popup.
 */
package com.alvabex.treasy.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.PopPrivinceSelBinding
import com.lxj.xpopup.core.BottomPopupView
import app.config.GradeLevel

class GKYearPop(
    context: Context,
    val currentProvince: GradeLevel?,
    val call: (GradeLevel) -> Unit
) : BottomPopupView(context) {

    private lateinit var binding: PopPrivinceSelBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopPrivinceSelBinding.bind(popupImplView)
        // Rows follow the declaration order of GradeLevel, and the adapter gets its own list
        // through toList().
        binding.cityList.adapter = object : BaseQuickAdapter<GradeLevel, QuickViewHolder>(GradeLevel.entries.toList()) {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_year, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: GradeLevel?) {
                item ?: return
                val tvYears = holder.getView<TextView>(R.id.tvYears)
                val clP = holder.getView<View>(R.id.clP)
                val tvCurrentGrade = holder.getView<TextView>(R.id.tvCurrentGrade)
                val tvCurrentDes = holder.getView<TextView>(R.id.tvCurrentDes)
                tvYears.text = item.yearLabel
                tvCurrentDes.text = item.description
                tvCurrentGrade.text = item.gradeName
                // Selection is set on all four views, whether true or false, so a recycled row
                // never keeps a stale highlight. A null currentProvince leaves every row
                // unselected.
                tvYears.isSelected = item == currentProvince
                tvCurrentGrade.isSelected = item == currentProvince
                clP.isSelected = item == currentProvince
                tvCurrentDes.isSelected = item == currentProvince
                // The chosen level reaches the callback before dismiss() is called.
                holder.itemView.setOnClickListener {
                    call.invoke(item)
                    this@GKYearPop.dismiss()
                }
            }
        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_privince_sel
    }
}
