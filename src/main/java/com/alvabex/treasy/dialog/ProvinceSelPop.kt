/*
 * Bottom sheet that shows the province plan as a four-column grid of province buttons. onCreate
 * binds the layout, parses and filters the province list, and wires each cell so that a tap stores
 * the province, calls back and closes the sheet. The close image only dismisses; it neither writes
 * storage nor runs call.
 */
package com.alvabex.treasy.dialog

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.config.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.gson.reflect.TypeToken
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.PopPrivinceSelBinding
import com.alvabex.treasy.bean.ProvinceConfigBean
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV

/**
 * Lists the shown provinces of AppConfig.provinceJsonPlan. The tapped province is stored under
 * "YK_PROVINCE" and handed to call; currentProvince only marks the cell with the same province name
 * and may be null.
 */
class ProvinceSelPop(
    context: Context,
    val currentProvince: ProvinceConfigBean?,
    val call: (ProvinceConfigBean) -> Unit
) : BottomPopupView(context) {

    private lateinit var binding: PopPrivinceSelBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopPrivinceSelBinding.bind(popupImplView)
        // The list is parsed again each time the popup is created. Entries whose isShow is false
        // are dropped, so they can never be shown or picked.
        val provinces = GsonUtils.fromJson<List<ProvinceConfigBean>>(
            AppConfig.provinceJsonPlan, object : TypeToken<List<ProvinceConfigBean>>() {}.type
        ).filter { it.isShow }
        binding.cityList.layoutManager = GridLayoutManager(context, 4)
        binding.cityList.adapter = object : BaseQuickAdapter<ProvinceConfigBean, QuickViewHolder>(provinces) {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.vw_choose_college_exam_province_tv, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ProvinceConfigBean?) {
                // A null item leaves the cell unbound and without a click listener.
                item ?: return
                val tvProvince = holder.getView<TextView>(R.id.id_tv_provice)
                tvProvince.text = item.selectName
                // Compares province values, not objects, so a currentProvince parsed elsewhere
                // still highlights its cell; a null currentProvince yields null, which matches no
                // non-null province.
                if (item.province == currentProvince?.province) {
                    tvProvince.setBackgroundResource(R.drawable.shape_choose_province_blue_bg_corner)
                    tvProvince.setTextColor(Color.WHITE)
                } else {
                    tvProvince.setBackgroundResource(R.drawable.shape_choose_province_gray_bg_corner)
                    tvProvince.setTextColor(ContextCompat.getColor(context, R.color.c323232))
                }
                // Order matters: the province is written to MMKV before call runs, so the callback
                // can already read the new value, and the popup closes last.
                holder.itemView.setOnClickListener {
                    MMKV.defaultMMKV().encode("YK_PROVINCE", item.province)
                    call.invoke(item)
                    this@ProvinceSelPop.dismiss()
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
