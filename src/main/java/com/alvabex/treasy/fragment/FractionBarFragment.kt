/*
 * Lists a school's score-line rows for the user's province, with the school passed in through the
 * fragment arguments. initData builds the adapter over scoreList, and initListener starts a
 * two-step loading chain. loadScoreLines calls the list endpoint first. Whether that request
 * succeeds or fails, it then calls loadSchoolLineLimits, whose rows are appended after the first
 * set. Both steps change scoreList in place and refresh the adapter.
 */
package com.alvabex.treasy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.config.LoginManager
import app.config.YearConfig
import com.blankj.utilcode.util.LogUtils
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.FragFractionBarBinding
import com.alvabex.treasy.base.BaseMVVMFragment
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.SchoolDetailBean
import com.alvabex.treasy.bean.SchoolLineLimitBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class FractionBarFragment() :
    BaseMVVMFragment<BaseViewModel, FragFractionBarBinding>() {

    /**
     * Keeps the school in the arguments bundle so a recreated fragment still has it.
     */
    constructor(schoolInfoBean: SchoolDetailBean) : this() {
        arguments = Bundle().apply { putSerializable("school", schoolInfoBean) }
    }

    companion object {
        fun create(schoolInfoBean: SchoolDetailBean) = FractionBarFragment(schoolInfoBean)
    }

    /**
     * Throws on first use if there is no "school" argument.
     */
    private val schoolInfoBean by lazy { requireArguments().getSerializable("school") as SchoolDetailBean }

    private var scoreList = mutableListOf<SchoolLineLimitBean.DataBean>()
    private lateinit var mSchoolLineAdapter: CommonAdapter<SchoolLineLimitBean.DataBean>
    private val lineQuery: String = ""
    /**
     * A row shows the tv_yugu marker only when its year equals this string exactly.
     */
    private val currentYear: String = YearConfig.currentYear()

    /**
     * Loading starts here and the callbacks use mSchoolLineAdapter, so initData must already have
     * assigned it when a response arrives.
     */
    override fun initListener() {
        loadScoreLines()
    }

    override fun initData() {
        //分数线
        mSchoolLineAdapter = object : CommonAdapter<SchoolLineLimitBean.DataBean>(
            attachedContext, R.layout.rv_item_school_scores_v1, scoreList
        ) {
            override fun convert(
                holder: ViewHolder,
                dataBean: SchoolLineLimitBean.DataBean,
                position: Int
            ) {
                holder.setText(R.id.year, dataBean.year)
                    .setText(R.id.school_name, dataBean.school_name)
                    .setText(R.id.local_batch_name, dataBean.local_batch_name)
                    .setText(R.id.kemu, dataBean.kemu)
                    .setText(R.id.min, dataBean.min.toString())
                    .setText(R.id.min_section, dataBean.min_section.toString())
                    .setText(R.id.tv_plan_num, "30")
                    .setVisible(R.id.tv_yugu, dataBean.year==currentYear.toString())
            }
        }
        binding.schoolLineList.adapter = mSchoolLineAdapter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragFractionBarBinding {
        return FragFractionBarBinding.inflate(inflater)
    }

    /**
     * This is the second step of the chain: its rows are added after whatever loadScoreLines left
     * in the list, without clearing, and a failure is only logged.
     */
    private fun loadSchoolLineLimits() {
        ApiRequests.getSchoolScoreLimit(
            attachedContext,
            schoolInfoBean.sid,
            LoginManager.instance.getUserInfo().getProvince(),
            lineQuery,
            object : ResultCallback<BaseBean<SchoolLineLimitBean>> {
                override fun onError(failuer: ApiException) {
                    LogUtils.e("${failuer.message}")
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<SchoolLineLimitBean>?) {
                    // A null bean or null nested data adds nothing.
                    bean?.data?.data?.let {
                        scoreList.addAll(it)
                        mSchoolLineAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    private fun loadScoreLines() {
        ApiRequests.getSchoolScoreLimitList(
            attachedContext,
            schoolInfoBean.sid,
            LoginManager.instance.getUserInfo().province,
            object : ResultCallback<BaseBean<List<SchoolLineLimitBean.DataBean>>> {
                override fun onError(failuer: ApiException) {
                    LogUtils.e("Line2023-->${failuer.message}")
                    // Clearing on failure means only the rows from the second request will be
                    // shown.
                    scoreList.clear()
                    loadSchoolLineLimits()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<SchoolLineLimitBean.DataBean>>?) {
                    bean?.data?.apply {
                        scoreList.clear()
                        // Inserts at 0 into the freshly cleared list; for example, 4 rows here
                        // plus 3 from loadSchoolLineLimits give 7 rows, with these 4 first.
                        scoreList.addAll(0, this)
                        mSchoolLineAdapter.notifyDataSetChanged()
                    }
                    // This runs even when bean or data is null, so the second request is always
                    // made once the first one succeeds.
                    loadSchoolLineLimits()
                }

            })
    }
}
