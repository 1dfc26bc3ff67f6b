/*
 * Bottom sheet that lets the user pick majors from bean for deletion and reports the choice
 * through onDeleteListener. bean and onDeleteListener are lateinit, so both must be set before the
 * popup is shown: onCreate reads bean at once, and confirm calls the listener. The row adapter,
 * the select-all row and confirm all read or flip isSelect on the shared majors list.
 * updateSelectAllIcon redraws the three-state icon after each change.
 */
package com.alvabex.treasy.dialog

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lb.ykzyonline.R
import com.alvabex.treasy.bean.VolunteerFormItemBean
import com.lxj.xpopup.core.BottomPopupView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import app.util.AppUtils

class MajorDelPop(context: Context) : BottomPopupView(context) {

    /**
     * Holds the same MajorsBean objects as bean.majors, so toggling isSelect here also changes
     * those objects inside bean.
     */
    private val majors: MutableList<VolunteerFormItemBean.DataBean.MajorsBean> = ArrayList()
    lateinit var onDeleteListener: OnDeleteListener
    lateinit var bean: VolunteerFormItemBean.DataBean

    private lateinit var imageView: ImageView

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.id_iv_close)!!.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            // all() is true for an empty list, so an empty majors list is stopped here as well and
            // never reaches the listener.
            if (majors.all { !it.isSelect }) {
                ToastUtils.showShort("请选择需要删除的专业")
                return@setOnClickListener
            }
            if (majors.all { it.isSelect }) {
                // 全部选中时类型为 0，部分选中时为 1
                onDeleteListener.onDelete(0, majors)
            } else {
                // For example, with three majors where the first and third are ticked, the
                // listener gets type 1 and a two-item list.
                val filter = majors.filter { it.isSelect }
                onDeleteListener.onDelete(1, filter)
            }
            dismiss()
        }

        imageView = findViewById<ImageView>(R.id.ivAll)!!

        val textView = findViewById<TextView>(R.id.tv_describe)!!
        val message = "删除 <font color='#0673FF'>${bean.schoolName}</font> 专业组"
        val messageGkhelper = "删除 <font color='#FF462A'>${bean.schoolName}</font> 专业组"
        // Only the highlight colour differs by AppUtils.isGkhelperPackage(); the text is the same.
        if (AppUtils.isGkhelperPackage()) {
            textView.text = Html.fromHtml(messageGkhelper)
        } else {
            textView.text = Html.fromHtml(message)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rvMajor)!!

        // Majors whose majorName is null, empty or blank are left out, and a null bean.majors
        // gives an empty list. The icon is drawn before the adapter is attached.
        majors.addAll(bean.majors?.filter { !it.majorName.isNullOrBlank() } ?: emptyList())
        updateSelectAllIcon()
        findViewById<View>(R.id.llDel)!!.setOnClickListener {
            // If every major is selected, all are cleared; if none or only some are selected, all
            // become selected. For example, 1 of 3 selected leads to all 3 selected.
            val isSelectAll = majors.all { it.isSelect }
            majors.forEach {
                it.isSelect = !isSelectAll
                recyclerView.adapter?.notifyDataSetChanged()
            }
            updateSelectAllIcon()
        }

        recyclerView.adapter =
            object : CommonAdapter<VolunteerFormItemBean.DataBean.MajorsBean>(
                context,
                R.layout.item_major_del,
                majors
            ) {
                override fun convert(holder: ViewHolder, bean: VolunteerFormItemBean.DataBean.MajorsBean?, position: Int) {
                    bean ?: return
                    holder.setText(R.id.tvMajorName, bean.majorName)

                    holder.getView<View>(R.id.ivSel).isSelected = bean.isSelect

                    // position is captured at bind time. The click flips only this bean, then
                    // redraws its row and the select-all icon.
                    holder.convertView.setOnClickListener {
                        bean.isSelect = !bean.isSelect
                        notifyItemChanged(position)
                        updateSelectAllIcon()
                    }
                }
            }
    }

    private fun updateSelectAllIcon() {
        // 根据选中数量切换全选图标：无选中、全部选中、部分选中
        val selectedCount = majors.count { it.isSelect }
        if (selectedCount == 0) {
            imageView.setImageResource(R.drawable.ic_del_f)
        } else if (selectedCount == majors.size) {
            imageView.setImageResource(R.drawable.ic_del_t)
        } else {
            imageView.setImageResource(R.drawable.ic_del_b)
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_major_del
    }

    /**
     * type 0 passes the whole majors list when every entry was selected; type 1 passes only the
     * selected subset.
     */
    interface OnDeleteListener {
        fun onDelete(type: Int, bean: List<VolunteerFormItemBean.DataBean.MajorsBean>)
    }

}
