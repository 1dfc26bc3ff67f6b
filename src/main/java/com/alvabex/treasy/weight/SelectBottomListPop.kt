/*
 * Bottom sheet built on XPopup's BottomPopupView that shows a title, a close button and a list of
 * strings, marking the row at selectPosition. onCreate binds the layout from getImplLayoutId to
 * popupImplView, then attaches a CommonAdapter over datas. Tapping a row passes its position and
 * text to listener and dismisses the sheet. The marked row is fixed at construction and does not
 * move when rows are tapped.
 */
package com.alvabex.treasy.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.util.DimensionUtil
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.DialogSelectBottomListPopBinding
import com.lxj.xpopup.core.BottomPopupView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

@SuppressLint("ViewConstructor")
class SelectBottomListPop(context: Context, val title: String, val datas: List<String>, val selectPosition: Int, val listener: OnSelectListener) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_select_bottom_list_pop
    override fun getMaxHeight(): Int {
        // Caps the sheet at 519 dp, converted to pixels for the current screen.
        return (DimensionUtil.dpToPx(519))
    }

    lateinit var binding: DialogSelectBottomListPopBinding
    override fun onCreate() {
        super.onCreate()

        binding = DialogSelectBottomListPopBinding.bind(popupImplView)

        binding.dialogTitle.text = title
        binding.dialogClose.setOnClickListener {
            dismiss()
        }
        val dialogRecyclerView = binding.dialogRecyclerView
        val commonAdapter = object : CommonAdapter<String>(context, R.layout.item_dialog_select_bottom_list_pop, datas) {

            override fun convert(holder: ViewHolder?, s: String?, position: Int) {
                // Only the row whose position equals selectPosition gets the volunteer_add colour
                // and a visible itemSel mark; a value that matches no row, such as -1, leaves
                // every row unmarked.
                holder?.setText(R.id.itemName, s)?.setTextColor(R.id.itemName, if (selectPosition == position) resources.getColor(R.color.volunteer_add) else resources.getColor(R.color._1f1f25))
                holder?.setVisible(R.id.itemSel, selectPosition == position)
                holder?.setOnClickListener(R.id.itemCl, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The listener is called before dismiss, with the adapter position and
                        // that row's string.
                        listener.onSelect(position, s)
                        dismiss()
                    }

                })
            }

        }
        dialogRecyclerView.apply {
            adapter = commonAdapter
        }


    }
}
