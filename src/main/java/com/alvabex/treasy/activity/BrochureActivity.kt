/*
 * Shows the admission brochures for one school. initPresenter reads the school sid and name that
 * start put in the intent, builds the RecyclerView adapter over the brochures list, and then asks
 * the API for that school's brochures, which are appended to the list. initBrochure has to run
 * before loadBrochures, because the success callback uses the lateinit adapter. Tapping a row
 * reports a login event and then opens either a web page for the brochure URL or an article detail
 * screen for its sid.
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivityBrochureBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.RecruitBrochureBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.config.LoginManager

/**
 * 简章列表
 */
class BrochureActivity : BaseMVVMActivity<BaseViewModel, ActivityBrochureBinding>() {

    /**
     * This list is handed to the adapter as its data; loadBrochures appends to it and then
     * notifies the adapter.
     */
    private var brochures = mutableListOf<RecruitBrochureBean>()
    /**
     * initBrochure assigns this, and it must do so before any API callback in loadBrochures calls
     * notifyDataSetChanged on it.
     */
    private lateinit var brochureAdapter: CommonAdapter<RecruitBrochureBean>

    /**
     * Holds an empty string when the extra is missing, and that value is still sent with the
     * brochure request.
     */
    private var schoolSid = ""
    /**
     * When this is empty, the web page title falls back to the brochure's own title.
     */
    private var schoolName = ""

    companion object {
        /**
         * The extra keys here must match the keys initPresenter reads.
         */
        fun start(context: Context, sid: String, sname: String) {
            val intent = Intent(context, BrochureActivity::class.java)
            intent.putExtra("SCHOOL_SID", sid)
            intent.putExtra("SCHOOL_NAME", sname)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityBrochureBinding {
        return ActivityBrochureBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    private fun initBrochure() {
        brochureAdapter =
            object : CommonAdapter<RecruitBrochureBean>(
                this, R.layout.rv_item_recruie_brochure_v1, brochures
            ) {
                override fun convert(
                    holder: ViewHolder,
                    dataBean: RecruitBrochureBean,
                    position: Int
                ) {
                    holder.setText(R.id.tv_jianzhang, dataBean.getTitle())
                    // The click listener is debounced, so repeated taps within the debounce window
                    // do not open several screens.
                    holder.setOnClickListener(R.id.jianzhangCl, object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
                        override fun onDebouncingClick(v: View) {
                            // Reports which brochure was tapped, sending its sid as a string.
                            LoginManager.getInstance().reportLoginEvent(
                                mContext, "RecruitBrochureFragment",
                                "1", "大学详情-简章", "" + datas[position].getSid()
                            )
                            // A null URL sends the tap to the article detail screen by sid.
                            // Otherwise the web page opens, titled with the school name or, for
                            // example, with the brochure title "X" when schoolName is "".
                            if (datas[position].getUrl() != null)
                                if (schoolName.isNotEmpty())
                                    // Prefixing with "" turns the title into a non-null String,
                                    // even when the name or title is null.
                                    NormalWebActivity.start(mContext, datas[position].getUrl(), "" + schoolName)
                                else
                                    NormalWebActivity.start(mContext, datas[position].getUrl(), "" + datas[position].getTitle())
                            else
                                ArticleDetailActivity.start(mContext, "" + datas[position].getSid())
                        }
                    })

                }
            }
        binding.brochureRv.adapter = brochureAdapter

    }

    private fun loadBrochures() {
        ApiRequests.getSchoolBrochures(this, schoolSid,
            object : ResultCallback<BaseBean<List<RecruitBrochureBean>>> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<RecruitBrochureBean>>?) {
                    // A null bean, null data or an empty list leave the list unchanged. Nothing is
                    // cleared first, so every successful call appends to what is already there.
                    if (bean?.getData() != null && bean.getData()!!.isNotEmpty()) {
                        brochures.addAll(bean.getData()!!)
                        brochureAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(error: ApiException) {

                }
            })
    }

    override fun initPresenter() {
        // The extras are read first because loadBrochures sends schoolSid and the row click reads
        // schoolName.
        schoolSid = intent.getStringExtra("SCHOOL_SID") ?: ""
        schoolName = intent.getStringExtra("SCHOOL_NAME") ?: ""
        initBrochure()
        loadBrochures()
    }
}
