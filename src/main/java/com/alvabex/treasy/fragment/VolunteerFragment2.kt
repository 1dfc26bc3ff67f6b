/*
 * Shows art-score formula lists for one province, one list of province formulas and one of school
 * formulas, both using the item_yk_score layout. On each onResume it reads the province, subject
 * choice and two scores from MMKV, fills the header fields and requests calcArtScore with zero
 * scores; tapping saveTv sends the stored scores instead. Both responses replace the contents of
 * provinceFormulas and schoolFormulas, the lists the two adapters from initData were built on, and
 * then notify those adapters. Because the callbacks call the lateinit adapters, initData has to
 * have run before a response is handled.
 */
package com.alvabex.treasy.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.util.AppUtils
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.FragmentVolunteer2Binding
import com.alvabex.treasy.activity.EditYkScoreActivity
import com.alvabex.treasy.base.BaseMVVMFragment
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.ArtScoreBean
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.VolunteerFormItemBean
import com.tencent.mmkv.MMKV
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

@SuppressLint("NotifyDataSetChanged")
class VolunteerFragment2 : BaseMVVMFragment<BaseViewModel, FragmentVolunteer2Binding>() {

    companion object {
        @JvmStatic
        fun create(): VolunteerFragment2 {
            return VolunteerFragment2()
        }
    }

    var benkeScore = 0
    /**
     * Loaded in onResume from the keys YK_ZHUAN and YK_WEN, with the current value as fallback, so
     * they stay 0 until something is stored; zhuanScore also decides in both adapters whether a
     * score is shown.
     */
    var zhuanScore = 0
    var wenScore = 0


    lateinit var commonProvinceAdapter: CommonAdapter<ArtScoreBean.ProvinceFormulaBean>

    lateinit var commonXiaoeAdapter: CommonAdapter<ArtScoreBean.SchoolFormulaBean>

    /**
     * Fallback when YK_PROVINCE is unset; onResume overwrites it, and both requests send it.
     */
    var province = "北京市"

    /**
     * The callbacks clear and refill this same list object rather than reassigning it, then notify
     * commonProvinceAdapter, which was built on it; schoolFormulas below is handled the same way
     * for commonXiaoeAdapter.
     */
    var provinceFormulas: MutableList<ArtScoreBean.ProvinceFormulaBean> = ArrayList()

    var schoolFormulas: MutableList<ArtScoreBean.SchoolFormulaBean> = ArrayList()

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentVolunteer2Binding {
        return FragmentVolunteer2Binding.inflate(inflater)
    }

    override fun initListener() {
        binding.edtRl.setOnClickListener {
            context?.let {
                // When the fragment resumes, onResume reloads province, subjects and scores from
                // MMKV, so whatever is stored there is shown then.
                EditYkScoreActivity.start(it, 1)
            }
        }

        // 按当前分数重新计算
        binding.saveTv.setOnClickListener {
            // The lists are emptied when a response arrives so that it replaces earlier results
            // instead of appending to them.
            // Sends the scores loaded from MMKV in onResume. The onResume request sends 0 for
            // both.
            ApiRequests.calcArtScore(attachedContext, province, zhuanScore, wenScore, object : ResultCallback<BaseBean<ArtScoreBean>> {
                override fun onSuccess(data: BaseBean<ArtScoreBean>) {
                    // If data is null, both lists keep their current items.
                    data.data?.let {
                        provinceFormulas.clear()
                        schoolFormulas.clear()
                        provinceFormulas.addAll(it.province_formula)
                        schoolFormulas.addAll(it.school_formula)
                        commonProvinceAdapter.notifyDataSetChanged()
                        commonXiaoeAdapter.notifyDataSetChanged()
                    }
                }

                // A failed request is ignored, and the lists and the screen keep what they showed
                // before.
                override fun onError(failuer: ApiException) {

                }
            })
        }
    }

    override fun initData() {
        // A row always gets its title and formula; the score view is shown only when zhuanScore is
        // above 0 and dataBean.score converts to an Int above 0. For example, with zhuanScore 0
        // every score is hidden, while with zhuanScore 180 a score converting to 95 is shown as
        // its toString text and one converting to 0 is hidden. If binding throws, the stack trace
        // is printed and the row keeps whatever was already set on it.
        commonProvinceAdapter = object : CommonAdapter<ArtScoreBean.ProvinceFormulaBean>(context, R.layout.item_yk_score, provinceFormulas) {
            override fun convert(holder: ViewHolder, dataBean: ArtScoreBean.ProvinceFormulaBean, position: Int) {
                try {
                    if (zhuanScore > 0) {
                        holder.setText(R.id.title, dataBean.title).setText(R.id.content, dataBean.formula)
                        if (dataBean.score.toInt() > 0) {
                            holder.setText(R.id.score, dataBean.score.toString()).setVisible(R.id.score, true)
                        } else {
                            holder.setVisible(R.id.score, false)
                        }
                    } else {
                        holder.setText(R.id.title, dataBean.title).setText(R.id.content, dataBean.formula).setVisible(R.id.score, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        binding.rvProvince.setAdapter(commonProvinceAdapter)

        // Same display rules as the province list, applied to the school formulas with the same
        // item layout.
        commonXiaoeAdapter = object : CommonAdapter<ArtScoreBean.SchoolFormulaBean>(context, R.layout.item_yk_score, schoolFormulas) {
            override fun convert(holder: ViewHolder, dataBean: ArtScoreBean.SchoolFormulaBean, position: Int) {
                try {
                    if (zhuanScore > 0) {
                        holder.setText(R.id.title, dataBean.title).setText(R.id.content, dataBean.formula)
                        if (dataBean.score.toInt() > 0) {
                            holder.setText(R.id.score, dataBean.score.toString()).setVisible(R.id.score, true)
                        } else {
                            holder.setVisible(R.id.score, false)
                        }
                    } else {
                        holder.setText(R.id.title, dataBean.title).setText(R.id.content, dataBean.formula).setVisible(R.id.score, false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.rvXiao.setAdapter(commonXiaoeAdapter)
    }

    override fun onResume() {
        super.onResume()
        // decodeInt returns its second argument when the key is missing, so a missing key keeps
        // the value from the previous resume.
        zhuanScore = MMKV.defaultMMKV().decodeInt("YK_ZHUAN", zhuanScore)
        wenScore = MMKV.defaultMMKV().decodeInt("YK_WEN", wenScore)
        province = MMKV.defaultMMKV().decodeString("YK_PROVINCE", "北京市").toString()
        var xuanke = MMKV.defaultMMKV().decodeString("YK_XUANKE", "物理，化学，生物")
        xuanke = AppUtils.getInitials(xuanke)
        // The header joins province, converted subjects and the fixed category with " · ", e.g.
        // 北京市 · <subjects after getInitials> · 美术与设计类.
        binding.edtTv.setText(province + " · " + xuanke + " · " + "美术与设计类")
        binding.edtTong.setText(zhuanScore.toString())
        binding.edtGao.setText(wenScore.toString())

        // Runs on every resume, so results from an earlier saveTv request are replaced by this
        // zero-score response once it arrives.
        ApiRequests.calcArtScore(attachedContext, province, 0, 0, object : ResultCallback<BaseBean<ArtScoreBean>> {
            override fun onSuccess(data: BaseBean<ArtScoreBean>) {
                data.data?.let {
                    provinceFormulas.clear()
                    schoolFormulas.clear()
                    provinceFormulas.addAll(it.province_formula)
                    schoolFormulas.addAll(it.school_formula)
                    commonProvinceAdapter.notifyDataSetChanged()
                    commonXiaoeAdapter.notifyDataSetChanged()
                }
            }

            override fun onError(failuer: ApiException) {

            }
        })
    }

    fun showItemDetail(dataBean: VolunteerFormItemBean.DataBean) {}

    fun updateItem(pos: Int, bean: VolunteerFormItemBean.DataBean) {}

    fun reset() {}

    fun clearSelection() {}
}
