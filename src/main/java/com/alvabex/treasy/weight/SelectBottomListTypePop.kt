/*
 * A bottom popup with two single-choice lists: a project list in tsRecyclerView and a type list in
 * typeRecyclerView. tsPosition and typePosition hold the current choice of each list and are
 * shared by both adapters and the confirm button. Tapping a row only changes that position and
 * redraws its list. Only confirm reports the two positions and their labels to the listener, then
 * closes the popup. Close and cancel dismiss without notifying.
 */
package com.alvabex.treasy.weight

import android.annotation.SuppressLint
import android.content.Context
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.DialogSelectBottomListTypePopBinding
import com.lxj.xpopup.core.BottomPopupView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class SelectBottomListTypePop @SuppressLint("ViewConstructor") constructor(
    context: Context,
    var tsPosition: Int,
    var typePosition: Int,
    val listener: OnSelectListener
) : BottomPopupView(context) {
    private lateinit var binding: DialogSelectBottomListTypePopBinding

    interface OnSelectListener {
        fun onSelected(tsPosition: Int, typePosition: Int, tsStr: String, typeStr: String)
    }

    /**
     * The order of both label lists defines the positions; typePosition indexes typeLabels and
     * tsPosition indexes projectLabels.
     */
    private val typeLabels = listOf("不限", "综合", "理工", "财经", "农林", "医药", "师范", "体育", "政法", "艺术", "民族", "军事", "语言")
    private val projectLabels = listOf("985", "211", "强基计划", "双高计划", "双一流")

    override fun getImplLayoutId(): Int = R.layout.dialog_select_bottom_list_type_pop

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate() {
        super.onCreate()
        binding = DialogSelectBottomListTypePopBinding.bind(popupImplView)

        // Closing this way discards row taps, because the listener is not called.
        binding.dialogClose.setOnClickListener { dismiss() }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // A position outside the list, such as -1 or 5 for the five project labels, yields an
            // empty string, but the raw position is still passed on.
            val tsStr = if (tsPosition in projectLabels.indices) projectLabels[tsPosition] else ""
            val typeStr = if (typePosition in typeLabels.indices) typeLabels[typePosition] else ""
            listener.onSelected(tsPosition, typePosition, tsStr, typeStr)
            dismiss()
        }

        // 设置tsAdapter
        binding.tsRecyclerView.adapter = object : CommonAdapter<String>(
            context, R.layout.item_dialog_bottom_list_type_pop, projectLabels
        ) {
            // Runs for each visible row; the row whose position equals tsPosition gets the
            // highlight colour and background, and all others get the plain style.
            override fun convert(holder: ViewHolder?, item: String?, position: Int) {
                holder?.setText(R.id.itemType, item)?.setTextColor(
                    R.id.itemType,
                    resources.getColor(
                        if (tsPosition == position) R.color.volunteer_add else R.color._41475E
                    )
                )
                holder?.setBackgroundRes(
                    R.id.itemTypeCl,
                    if (tsPosition == position) R.drawable.dialog_item_lable_bg_true
                    else R.drawable.dialog_item_lable_bg_false
                )

                // Stores the tapped row and refreshes the whole list, so the previously
                // highlighted row is redrawn plain.
                holder?.setOnClickListener(R.id.itemTypeCl) {
                    tsPosition = position
                    notifyDataSetChanged()
                }
            }
        }

        // 设置typeAdapter
        binding.typeRecyclerView.adapter = object : CommonAdapter<String>(
            context, R.layout.item_dialog_bottom_list_type_pop, typeLabels
        ) {
            // Same highlight rule as the project list, keyed on typePosition.
            override fun convert(holder: ViewHolder?, item: String?, position: Int) {
                holder?.setText(R.id.itemType, item)?.setTextColor(
                    R.id.itemType,
                    resources.getColor(
                        if (typePosition == position) R.color.volunteer_add else R.color._41475E
                    )
                )
                holder?.setBackgroundRes(
                    R.id.itemTypeCl,
                    if (typePosition == position) R.drawable.dialog_item_lable_bg_true
                    else R.drawable.dialog_item_lable_bg_false
                )

                holder?.setOnClickListener(R.id.itemTypeCl) {
                    typePosition = position
                    notifyDataSetChanged()
                }
            }
        }
    }
}
