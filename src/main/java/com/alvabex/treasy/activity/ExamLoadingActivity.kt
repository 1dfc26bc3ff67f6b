/*
 * Shows a loading screen with a frame animation, the signed-in user's province, subject initials,
 * score and rank, and a school name. After 3000 ms it opens ExamSituationActivity for the school
 * ID from the intent and finishes.
 */
package com.alvabex.treasy.activity

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import app.config.LoginManager
import app.util.AppUtils
import com.alvabex.gaokao.databinding.ActivityExamLoadingBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel

/**页面过渡动画（加载页）
 */
class ExamLoadingActivity : BaseMVVMActivity<BaseViewModel, ActivityExamLoadingBinding>() {

    companion object Launcher

    private var animation: AnimationDrawable? = null
    private val handler = Handler()
    private var schoolId =0
    private var schoolName="大学"
    override fun initParams() {
        // A missing SCHOOL_SID falls back to 102, and a missing SCHOOL_NAME becomes the text
        // 'null' through the string template.
        schoolId = intent.getIntExtra("SCHOOL_SID",102)
        schoolName = "${intent.getStringExtra("SCHOOL_NAME")}"
    }

    override fun createBinding(): ActivityExamLoadingBinding {
        return ActivityExamLoadingBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        animation = binding.ivLoading.drawable as AnimationDrawable
        animation?.start()

        val userInfo = LoginManager.getInstance().userInfo
        val subject = AppUtils.getUserSubjectInitials()
        val province = userInfo.province
        val score = userInfo.score
        val rank = userInfo.rank

        binding.tvProvince.text=province
        binding.tvSubject.text=subject
        binding.tvScore.text= score.toString()
        binding.tvRank.text=rank.toString()
        binding.tvSchoolName.text=schoolName

        // onDestroy clears this pending callback, so leaving the screen early does not start the
        // next screen.
        handler.postDelayed( {
            navigateToExamSituation()
        },3000)


    }

    private fun navigateToExamSituation() {
        ExamSituationActivity.start(this,schoolId)
        animation?.stop()
        finish()
    }

    override fun initData() {



    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        animation?.stop()
    }


}
