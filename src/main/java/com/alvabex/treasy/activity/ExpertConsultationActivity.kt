/*
 * Hosts ExpertConsultationFragment in flContainer, placed there by initPresenter. It also
 * intercepts back presses: the first one opens MasterRetainPop through XPopup and sets
 * retainShown, and any later press falls through to the default back handling.
 */
package com.alvabex.treasy.activity

import android.content.Context
import android.content.Intent
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivityExpertconsultationBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.dialog.MasterRetainPop
import com.alvabex.treasy.fragment.ExpertConsultationFragment
import com.lxj.xpopup.XPopup

class ExpertConsultationActivity : BaseMVVMActivity<BaseViewModel, ActivityExpertconsultationBinding>() {

    /**
     * A plain field that is not saved, so a newly created instance shows the popup again on its
     * first back press.
     */
    var retainShown = false

    companion object Launcher {
        @JvmStatic
        fun start(activity: Context) {
            activity.startActivity(Intent(activity, ExpertConsultationActivity::class.java))
        }
    }

    override fun initPresenter() {
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, ExpertConsultationFragment.newInstance()).commit()
    }

    override fun initData() {
    }

    override fun createBinding(): ActivityExpertconsultationBinding {
        return ActivityExpertconsultationBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        if (!retainShown) {
            retainShown = true
            // 首次返回时弹出挽留弹窗
            XPopup.Builder(this)
                .hasStatusBar(false)
                .hasStatusBarShadow(false)
                .asCustom(MasterRetainPop(this))
                .show()
        } else {
            super.onBackPressed()
        }
    }

}
