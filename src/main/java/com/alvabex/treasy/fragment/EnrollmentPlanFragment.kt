/*
 * Shows a school's admission brochures and its per-major enrollment plan for a chosen year, with
 * the school passed in through the fragment arguments. initData builds two list adapters over
 * mutable lists the fragment owns. initListener starts both network loads and sets up the year
 * picker and the see-all brochures button. Network callbacks fill those lists in place and refresh
 * the adapters, or hide a whole section when a request fails or returns nothing. The plan response
 * also supplies the years the picker offers, and picking a year stores it and reloads only the
 * plan.
 */
package com.alvabex.treasy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.config.LoginManager
import app.config.YearConfig
import app.util.hide
import app.util.popupBuilder
import app.util.show
import com.blankj.utilcode.util.ClickUtils
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.FragEnrollmentPlanBinding
import com.alvabex.treasy.activity.ArticleDetailActivity
import com.alvabex.treasy.activity.BrochureActivity
import com.alvabex.treasy.activity.NormalWebActivity
import com.alvabex.treasy.base.BaseMVVMFragment
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.RecruitBrochureBean
import com.alvabex.treasy.bean.SchoolDetailBean
import com.alvabex.treasy.bean.SchoolEnrollmentPlanBean
import com.alvabex.treasy.weight.SelectBottomListPop
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class EnrollmentPlanFragment() :
    BaseMVVMFragment<BaseViewModel, FragEnrollmentPlanBinding>() {

    /**
     * Stores the school in the arguments bundle rather than a field, so it is still available when
     * the system recreates the fragment through the no-argument constructor.
     */
    constructor(schoolInfoBean: SchoolDetailBean) : this() {
        arguments = Bundle().apply { putSerializable("school", schoolInfoBean) }
    }

    companion object {
        fun create(schoolInfoBean: SchoolDetailBean) = EnrollmentPlanFragment(schoolInfoBean)
    }

    /**
     * Read on first use; throws if the fragment was built without a "school" argument, for example
     * by the no-argument constructor alone.
     */
    private val schoolInfoBean by lazy { requireArguments().getSerializable("school") as SchoolDetailBean }

    /**
     * Each adapter keeps a reference to its list, so these lists are changed in place and never
     * reassigned.
     */
    private var brochureList = mutableListOf<RecruitBrochureBean>()
    private var planList = mutableListOf<SchoolEnrollmentPlanBean.DataBean>()
    /**
     * Year options for the picker, refilled from each non-empty plan response; empty until the
     * first one arrives.
     */
    private var yearList = mutableListOf<String>()
    private lateinit var mBrochureAdapter: CommonAdapter<RecruitBrochureBean>
    private lateinit var mPlanAdapter: CommonAdapter<SchoolEnrollmentPlanBean.DataBean>
    /**
     * Year sent with each plan request; starts at the current year and changes only through the
     * picker.
     */
    private var selectYear: String = YearConfig.currentYear()
    /**
     * Index the picker opens on; stays 0 until the user picks a year.
     */
    private var selectPosition: Int = 0

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragEnrollmentPlanBinding {
        return FragEnrollmentPlanBinding.inflate(inflater)
    }

    /**
     * Both loads start here and their callbacks use mBrochureAdapter and mPlanAdapter, so initData
     * must already have assigned those lateinit adapters when a successful response arrives.
     */
    override fun initListener() {
        loadBrochures()
        loadPlans()
        binding.yearSelectLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
            @SuppressLint("SetTextI18n")
            override fun onDebouncingClick(view: View?) {
                // The popup gets the live yearList, so it offers whatever years the last non-empty
                // plan response returned.
                attachedContext.popupBuilder().asCustom(SelectBottomListPop(attachedContext, "", yearList, selectPosition) { pos, content ->
                    selectYear = content!!
                    selectPosition = pos
                    // For example, picking 2022 shows "2022 年" and the following loadPlans sends
                    // 2022 as the year.
                    binding.yearText.text = "$selectYear 年"
                    loadPlans()
                }).show()
            }
        })
        binding.brochureLookMore.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
            override fun onDebouncingClick(view: View?) {
                BrochureActivity.start(attachedContext, schoolInfoBean.sid, schoolInfoBean.name)
            }
        })
    }

    override fun initData() {
        initBrochure()
        initPlan()
    }

    private fun initBrochure() {
        mBrochureAdapter = object : CommonAdapter<RecruitBrochureBean>(
            attachedContext,
            R.layout.rv_item_recruie_brochure_v1,
            brochureList
        ) {
            override fun convert(holder: ViewHolder, dataBean: RecruitBrochureBean, position: Int) {
                holder.setText(R.id.tv_jianzhang, dataBean.title)
                // The handler reads the item through datas[position], the adapter's own list, not
                // through the bound dataBean.
                holder.setOnClickListener(R.id.jianzhangCl, object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
                    override fun onDebouncingClick(view: View?) {
                        // The tap is reported with the brochure's sid before any navigation
                        // happens.
                        LoginManager.instance.reportLoginEvent(
                            mContext,
                            "RecruitBrochureFragment", "1",
                            "大学详情-简章", datas[position].sid.toString()
                        )
                        // A brochure with a url opens as a web page titled with the school name,
                        // or with the brochure title when the name is empty; a brochure without a
                        // url opens as an article looked up by sid.
                        if (datas[position].url != null) {
                            if (schoolInfoBean.name.isNotEmpty()) {
                                NormalWebActivity.start(mContext, datas[position].url,schoolInfoBean.name.toString())
                            } else {
                                NormalWebActivity.start(mContext, datas[position].url,datas[position].title.toString())
                            }
                        } else {
                            ArticleDetailActivity.start(mContext, datas[position].sid.toString())
                        }
                    }
                })
            }
        }
        binding.brochureList.adapter = mBrochureAdapter
    }

    private fun initPlan() {
        mPlanAdapter = object : CommonAdapter<SchoolEnrollmentPlanBean.DataBean>(
            attachedContext, R.layout.rv_item_plan, planList
        ) {
            override fun convert(
                holder: ViewHolder,
                dataBean: SchoolEnrollmentPlanBean.DataBean,
                position: Int
            ) {
                holder.setText(R.id.spname, dataBean.spname)
                    .setText(R.id.spcode, dataBean.spcode)
                    .setText(R.id.kemu, dataBean.kemu)
                    .setText(R.id.num, dataBean.num)
                    .setText(R.id.length, dataBean.length)
                    .setText(R.id.tuition, dataBean.tuition.toString())
            }
        }
        binding.planList.adapter = mPlanAdapter
    }

    private fun loadBrochures() {
        ApiRequests.getSchoolBrochures(
            attachedContext,
            schoolInfoBean.sid,
            object : ResultCallback<BaseBean<List<RecruitBrochureBean>>> {
                // Any failure hides the whole brochure section.
                override fun onError(failuer: ApiException) {
                    binding.brochureCl.hide()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<RecruitBrochureBean>>?) {
                    // A null bean or null data leaves the section unchanged.
                    bean?.data?.apply {
                        if (isEmpty()) {
                            //没有数据，隐藏简章布局
                            binding.brochureCl.hide()
                        } else {
                            //展示简章前3条
                            val items = this.take(3)
                            // Only the first three are listed, but the see-all button depends on
                            // the full response size: 12 brochures show 3 rows and the button,
                            // while 7 show 3 rows and no button.
                            brochureList.addAll(items)
                            mBrochureAdapter.notifyDataSetChanged()
                            if (size < 10) {
                                //10条以下的隐藏全部简章按钮
                                binding.brochureLookMore.hide()
                            } else {
                                binding.brochureLookMore.show()
                            }
                            binding.brochureCl.show()
                        }
                    }
                }

            })
    }

    private fun loadPlans() {
        ApiRequests.getSchoolEnrollmentPlan(
            attachedContext,
            schoolInfoBean.sid,
            LoginManager.instance.getUserInfo().getProvince(),
            selectYear,
            object : ResultCallback<BaseBean<SchoolEnrollmentPlanBean>> {
                // A failed plan request, including one after a year pick, hides the plan section
                // while the label still shows the picked year.
                override fun onError(failuer: ApiException) {
                    binding.planCl.hide()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<SchoolEnrollmentPlanBean>?) {
                    // A null bean or null data changes nothing; an empty plan hides the section
                    // but keeps the previous plan rows and year options.
                    bean?.data?.apply {
                        if (data.isEmpty()) {
                            binding.planCl.hide()
                        } else {
                            binding.planCl.show()
                            // Cleared first because each year pick reloads the plan into this same
                            // list.
                            planList.clear()
                            planList.addAll(data)
                            mPlanAdapter.notifyDataSetChanged()
                            yearList.clear()
                            // The response's f1 becomes the picker's year list.
                            yearList.addAll(f1)
                        }
                    }
                }

            })
    }
}
