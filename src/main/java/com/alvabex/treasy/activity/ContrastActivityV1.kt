/*
 * Lets the user pick up to four saved colleges from a list and open a side-by-side comparison of
 * them. Colleges load from CollegeRepository into schoolList, which the RecyclerView adapter reads
 * directly. compareList holds the picked entries, and each entry's status mirrors whether it is
 * picked (0 picked, 1 not picked). Row clicks, the clear button and reloads each update both lists
 * together, then refresh the adapter and the "n/4" counter text. The compare button sends the
 * distinct sids of picked rows to ContrastDetailActivityV1. commonAdapter is created in
 * initPresenter and used in initData, so initPresenter has to run first.
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivityContrastV1Binding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.db.CollegeRepository
import com.alvabex.treasy.weight.LabelsView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import entity.ContrastCollege
import app.util.appendLastPart
import app.util.appendPart

import app.util.show
import app.util.visibleOrGone

/**
 * 志愿对比
 */
class ContrastActivityV1 : BaseMVVMActivity<BaseViewModel, ActivityContrastV1Binding>() {

    /**
     * This same list instance is handed to the adapter in initPresenter, so it is only cleared and
     * refilled, never reassigned; a new list would leave the adapter showing the old rows.
     */
    private var schoolList: MutableList<ContrastCollege> = mutableListOf()
    /**
     * Picked colleges, capped at four by the item click handler. Entries are matched to schoolList
     * by id, not by reference, because a reload puts new objects into schoolList.
     */
    private var compareList: MutableList<ContrastCollege> = mutableListOf()
    private lateinit var commonAdapter: CommonAdapter<ContrastCollege>
    
    /**
     * 从数据库加载对比院校列表
     */
    private fun loadSchools() {
        CollegeRepository.getInstance()
            .getAllContrastColleges(object : CollegeRepository.Callback<List<ContrastCollege>> {
                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onSuccess(data: List<ContrastCollege>?) {
                    // Null data leaves the list and the counter as they were.
                    data?.let {
                        schoolList.clear()
                        schoolList.addAll(it)
                        
                        // 同步 compareList 状态
                        schoolList.forEach { school ->
                            val compareItem = compareList.find { it.id == school.id }
                            if (compareItem != null) {
                                school.status = compareItem.status
                            }
                        }
                        
                        commonAdapter.notifyDataSetChanged()
                        binding.contrastText.text = "开始对比（${compareList.size}/4）"
                    }
                }
                
                override fun onError(e: Throwable) {
                }
            })
    }
    
    override fun createBinding(): ActivityContrastV1Binding {
        return ActivityContrastV1Binding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the result for this request code comes back with RESULT_OK; a
        // cancelled return keeps the current list.
        if (requestCode == 10000001 && resultCode == RESULT_OK) {
            // 从数据库重新加载对比院校列表
            loadSchools()
        }
    }
    
    override fun initData() {
        binding.addSchool.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis){
            override fun onDebouncingClick(v: View?) {
                SchoolListActivityV1.startWithType(
                    this@ContrastActivityV1,
                    "找大学",
                    false,
                    3
                )
            }

        })
        binding.deleteBtn.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis){
            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onDebouncingClick(v: View?) {
                ToastUtils.showShort("点击了")
                // Marks every picked row as unpicked before emptying compareList, so the
                // checkmarks and the 0/4 counter agree after the refresh.
                schoolList.forEach{ school ->
                    ToastUtils.showShort("点击了,fmfn on")
                    val foundPoint = compareList.find { it.id == school.id }
                    foundPoint?.let {
                        school.status = 1
                    }
                }
                compareList.clear()
                commonAdapter.notifyDataSetChanged()
                binding.contrastText.text = "开始对比（${compareList.size}/4）"
            }

        })
        binding.contrastText.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis){
            override fun onDebouncingClick(v: View?) {
                // Picked rows are those with status 0. Example: statuses 0, 1, 0 with sids 5, 7, 5
                // give ["5", "5"], and distinct leaves ["5"], so one id is sent.
                val filteredData = schoolList.filter { it.status == 0 }
                val relationList = filteredData.map { it ->
                    it.sid.toString()   // 取其sid
                }
                val collegeList = relationList.distinct()
                // With nothing picked, no screen opens and a toast asks the user to tick colleges.
                if (collegeList.isNotEmpty()){
                    val collegeIds = ArrayList(collegeList)
                    val intent = Intent(this@ContrastActivityV1, ContrastDetailActivityV1::class.java).apply {
                        // 将院校ID列表放入Intent
                        putStringArrayListExtra(ContrastDetailActivityV1.ARG_IDS_KEY, collegeIds)
                    }
                    startActivity(intent)
                } else {
                    ToastUtils.showShort("请勾选对比的院校")
                }

            }

        })

        commonAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun onItemClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ) {
                // A position outside schoolList is ignored.
                val collegeData = schoolList.getOrNull(position)
                val targer = collegeData

                targer?.let {
                    // Toggles the row. Status 0 becomes 1 and its compareList entry is removed by
                    // id. Status 1 becomes 0 and is appended only while fewer than four are
                    // picked. Example: with 3 picked, a click adds the fourth and the text reads
                    // 开始对比（4/4）; a later click on an unpicked row changes nothing. Any other
                    // status value is left alone.
                    when (it.status) {
                        0 -> {
                            it.status = 1
                            val foundPoint = compareList.find { item -> item.id == it.id }
                            foundPoint?.let {
                                compareList.remove(it)
                            }
                        }
                        1 -> {
                            if (compareList.size < 4){
                                it.status = 0
                                compareList.add(it)
                            } else {
                                println("最多添加4所院校")
                            }
                        }
                    }

                    // A full refresh is needed because reaching or leaving four picks changes the
                    // check icon's visibility on every unpicked row, not just on the clicked one.
                    commonAdapter.notifyDataSetChanged()
                    binding.contrastText.text = "开始对比（${compareList.size}/4）"
                }

            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }

        })
    }


    override fun initPresenter() {
        binding.contrastText.text = "开始对比（0/4）"
        commonAdapter = object : CommonAdapter<ContrastCollege>(this,R.layout.rv_item_contrast_school_v1,schoolList) {
            override fun convert(holder: ViewHolder, dataBean: ContrastCollege, position: Int) {

                val logo: ImageView = holder.getView(R.id.lineitem_badge)
                val lineitemLable: LabelsView = holder.getView(R.id.lineitem_lable)
                val imgCheck: ImageView = holder.getView(R.id.img_check)
                val labels = arrayListOf<String>()

                // 设置选择状态
                if (dataBean.status == 0) {
                    // Status 0 shows the checked icon; any other value shows the unchecked one.
                    holder.setImageResource(R.id.img_check, R.drawable.icon_compare_check)
                } else {
                    holder.setImageResource(R.id.img_check, R.drawable.icon_compare_uncheck)
                }

                // At the limit of four, unpicked rows hide their check icon, while picked rows
                // keep theirs so they can still be removed.
                if (compareList.size < 4) {
                    imgCheck.show()
                } else {
                    // 已经添加的可以取消添加
                    if (dataBean.status == 0) {
                        imgCheck.show()
                    } else {
                        imgCheck.visibleOrGone(false)
                    }
                }

                // Null or blank strings are skipped, and each flag field adds its fixed label only
                // when it equals 1. Example: a blank dualClassName, a set f985 and qjjh 1 give two
                // labels.
                dataBean.dualClassName?.let { if(it.isBlank()) null else it }?.let { labels.add(it) }
                dataBean.f985?.let { if(it.isBlank()) null else it }?.let { labels.add(it) }
                dataBean.f211?.let { if(it.isBlank()) null else it }?.let { labels.add(it) }
                if (dataBean.qjjh == 1){
                    labels.add("强基计划")
                }
                if(dataBean.zybw == 1){
                    labels.add("中央部委")
                }
                if (dataBean.sgjh == 1){
                    labels.add("双高计划")
                }
                // INVISIBLE keeps the label view's space in the layout even when there are no
                // labels.
                lineitemLable.visibility = if (labels.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                if (labels.isNotEmpty()){
                    lineitemLable.setLabels(labels)
                }


                Glide.with(this@ContrastActivityV1).load(dataBean.logo).into(logo)

                // The parts are added in this order with a two-space separator argument, and the
                // joined text is trimmed before display.
                val sb = StringBuilder()
                sb.appendPart(dataBean.province, "  ")
                sb.appendPart(dataBean.dualClassName, "  ")
                sb.appendPart(dataBean.natureName, "  ")
                sb.appendLastPart(dataBean.typeName)

                val nameinfo  = sb.toString()
                val infoRequirement = nameinfo.trim()

                holder.setText(R.id.lineitem_name, dataBean.name)
                    .setText(R.id.id_tv_info, infoRequirement.toString())
            }
        }
        binding.rvSchools.setAdapter(commonAdapter)
        
        // 从数据库加载数据
        loadSchools()
    }

    companion object
}
