/*
 * Collects a province, subject, exam year and two scores, then saves the scores. Province, subject
 * and year are each picked in a popup whose callback writes the choice back into a field or label.
 * The subject popup needs the chosen province, so it refuses to open until one is set. On confirm
 * the two score fields are parsed and checked, and only those two scores are written to the
 * default MMKV store under YK_ZHUAN and YK_WEN before the screen closes.
 */
package com.alvabex.treasy.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.config.GradeLevel
import app.util.popupBuilder
import com.blankj.utilcode.util.ToastUtils
import com.alvabex.gaokao.databinding.ActivityEdtYkScoreBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.ProvinceConfigBean
import com.alvabex.treasy.dialog.GKYearPop
import com.alvabex.treasy.dialog.ProvinceSelPop
import com.alvabex.treasy.dialog.SubjectSelectPop
import com.tencent.mmkv.MMKV

class EditYkScoreActivity :
    BaseMVVMActivity<BaseViewModel, ActivityEdtYkScoreBinding>() {
    /**
     * Set only by the province popup callback, and read by onSubjectClick and onConfirmClick.
     */
    var province: ProvinceConfigBean? = null
    var examYear: GradeLevel? = null
    var unifiedScore = 0
    var cultureScore = 0
    override fun createBinding(): ActivityEdtYkScoreBinding {
        return ActivityEdtYkScoreBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.provinceSelect.setOnClickListener { view: View ->
            onProvinceClick(
                view
            )
        }
        binding.subjectSelect.setOnClickListener { view: View ->
            onSubjectClick(
                view
            )
        }
        binding.yearSelect.setOnClickListener { view: View ->
            onYearClick(
                view
            )
        }
        binding.btnConfirm.setOnClickListener { view: View ->
            onConfirmClick(
                view
            )
        }
    }

    private fun onProvinceClick(view: View) {
        // The current choice is handed to the popup. The callback stores the new item and shows
        // its province name, and it clears the label if the item is null.
        popupBuilder(this)
            .asCustom(ProvinceSelPop(this,
                this.province
            ) { item: ProvinceConfigBean? ->
                province = item
                binding.tvProvince.text = item?.province
            })
            .show()
    }


    private fun onSubjectClick(view: View) {
        // Copied to a local so that the null check smart-casts it for the popup constructor.
        val province = this.province
        if (province == null) {
            ToastUtils.showShort("请先选择省份")
            return
        }
        popupBuilder(
            this
        )
            .asCustom(
                SubjectSelectPop(
                    this,
                    province
                ) { result: String? ->
                    if (result != null) {
                        binding.tvSubject.text = result
                    }
                })
            .show()
    }

    private fun onYearClick(view: View) {
        popupBuilder(this)
            .asCustom(GKYearPop(this, examYear
            ) { item: GradeLevel? ->
                examYear = item
                if (item != null) {
                    binding.tvYear.text = item.year.toString() + "(" + item.gradeName + ")"
                }
            })
            .show()
    }


    private fun onConfirmClick(view: View) {
        // Empty or non-numeric input becomes 0. For example, 'abc' gives 0 and then fails the
        // check below with the unified-score prompt, while '520' parses to 520.
        unifiedScore = binding.etUnifiedScore.text.toString().toIntOrNull() ?: 0
        cultureScore = binding.etCultureScore.text.toString().toIntOrNull() ?: 0
        if (province == null) {
            ToastUtils.showLong("请选择省份")
            return
        }
        if (binding.tvSubject.text == null) {
            ToastUtils.showLong("请选择科目")
            return
        }
        if (unifiedScore < 1) {
            ToastUtils.showLong("请输入统考成绩")
            return
        }
        if (cultureScore < 1) {
            ToastUtils.showLong("请输入文化成绩")
            return
        }
            MMKV.defaultMMKV()
                .encode("YK_ZHUAN", unifiedScore)
            MMKV.defaultMMKV()
                .encode("YK_WEN", cultureScore)
        finish()
    }

    override fun initPresenter() {
    }

    companion object launcher{
        fun start(context: Context,flag:Int){
            // The cast below requires the context to be an Activity. The screen opens with request
            // code 1 and with the given value stored under 'flag'.
            val intent = Intent(context, EditYkScoreActivity::class.java)
            intent.putExtra("flag",flag)
            (context as Activity).startActivityForResult(intent,1)
        }
    }
}
