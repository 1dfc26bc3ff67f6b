/*
 * Shows one school's admission analysis for the logged-in user, with parts locked unless the user
 * is VIP or the server reports status 1. initPresenter starts an endless pulse on the WeChat image
 * and fires two requests: the free-count status and the school header details. The status reply
 * leads to updateAccessState, which switches every locked/unlocked view pair, then fetches the
 * analysis result and passes it to bindExamBean. initData wires navigation clicks, the two tabs
 * that scroll to their sections, and the app bar collapse effect.
 */
package com.alvabex.treasy.activity

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.config.LoginManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivityExamSituationBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.EvaluatingShowBean
import com.alvabex.treasy.bean.ExamBean
import com.alvabex.treasy.bean.SchoolDetailBean

class ExamSituationActivity : BaseMVVMActivity<BaseViewModel, ActivityExamSituationBinding>() {

    /**
     * Filled from the intent in initParams, then used for the detail request, the analysis request
     * and the school detail screen.
     */
    var schoolSid = 0
    /**
     * Null until the school detail request succeeds; nothing else assigns it.
     */
    var school: SchoolDetailBean? = null
    /**
     * Read once when the activity is constructed and reused for the score and rank texts.
     */
    val userInfo = LoginManager.getInstance().userInfo

    /**
     * Animates from 1 to 1.5; the update listener copies each value to both scale axes of
     * wechatImg.
     */
    private val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.5f)
    private val animatorSet: AnimatorSet = AnimatorSet()
    /**
     * Starts at 2, which is not 1, so the locked layout applies unless the server sends 1 or the
     * user is VIP.
     */
    private var status = 2

    override fun initParams() {
        // Falls back to 102 when the extra is absent; the key must match the one Launcher.start
        // writes.
        schoolSid = intent.getIntExtra("SCHOOL_SID", 102)
    }

    override fun initPresenter() {
        // 初始化缩放动画
        pulseAnimator.duration = 300
        // REVERSE with INFINITE repeats plays 1 to 1.5 to 1 endlessly, 300 ms each way, until
        // onDestroy cancels it.
        pulseAnimator.repeatMode = ValueAnimator.REVERSE
        pulseAnimator.repeatCount = ValueAnimator.INFINITE
        pulseAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            binding.wechatImg.scaleX = scale
            binding.wechatImg.scaleY = scale
        }
        animatorSet.play(pulseAnimator)
        animatorSet.start()

        ApiRequests.getExamAnalysisFreeCount(this, object : ResultCallback<BaseBean<EvaluatingShowBean>> {
            override fun onSuccess(bean: BaseBean<EvaluatingShowBean>?) {
                // A null bean or null data skips updateAccessState, so the views keep their layout
                // defaults and the analysis result is never requested.
                if (bean != null) {
                    val data = bean.data
                    if (data != null) {
                        status = data.status
                        LogUtils.e("status---》$status")
                        updateAccessState()
                    }
                }
            }

            // On failure status stays at its default, so only VIP users get the unlocked layout,
            // but the analysis is still requested.
            override fun onError(e: ApiException?) {
                updateAccessState()
            }

        })

        // Set at once from cached user info; bindExamBean writes scoreTv again once the analysis
        // arrives.
        binding.userScoreTv.text = "${userInfo.province}  ${userInfo.score}"
        binding.scoreTv.text = "${userInfo.score}"
        ApiRequests.getSchoolDetail(this, schoolSid.toString() + "", object : ResultCallback<BaseBean<SchoolDetailBean>> {
            override fun onSuccess(bean: BaseBean<SchoolDetailBean>?) {
                LogUtils.e(bean?.data)
                school = bean?.data
                Glide.with(this@ExamSituationActivity).load(school?.logo).into(binding.schoolImg)
                binding.schoolNameTv.text = school?.name
                binding.userSchoolTv.text = school?.name
                // Any null field shows up as the word null, since a string template prints null
                // that way.
                binding.locationTv.text = "${school?.province}" + "  |  " + "${school?.dual_class_name}" + "  |  " + "${school?.nature_name}" + "  |  " + "${school?.type_name ?: null}"
            }

            // Failure leaves school null and the header at its layout defaults.
            override fun onError(e: ApiException) {
            }

        })
    }

    override fun initData() {

        // kaoqingNoImg is visible only in the locked layout, so this click leads a non-VIP user to
        // the VIP screen.
        binding.kaoqingNoImg.setOnClickListener {
            LoginManager.getInstance().reportLoginEvent(this@ExamSituationActivity, "ExamSituationActivity", "1", "考情分析-VIP", "")
            Vip2Activity.start(this, "ExamSituationActivity-考情分析")
        }
        binding.schoolRl.setOnClickListener {
            LoginManager.getInstance().reportLoginEvent(this@ExamSituationActivity, "ExamSituationActivity", "1", "考情分析-学校详情", "")
            SchoolDetailActivity.start(this@ExamSituationActivity, schoolSid)
        }
        binding.zhuanyeNoImg.setOnClickListener {
            LoginManager.getInstance().reportLoginEvent(this@ExamSituationActivity, "ExamSituationActivity", "1", "考情分析-VIP", "")
            Vip2Activity.start(this, "ExamSituationActivity-考情分析")
        }
        binding.masterLine.setOnClickListener {
            LoginManager.getInstance().reportLoginEvent(this@ExamSituationActivity, "ExamSituationActivity", "1", "考情分析-规划大师", "")
            ExpertConsultationActivity.start(this@ExamSituationActivity)
        }
        binding.rlBottomMaster.setOnClickListener {
            LoginManager.getInstance().reportLoginEvent(this@ExamSituationActivity, "ExamSituationActivity", "1", "考情分析-规划大师", "")
            ExpertConsultationActivity.start(this@ExamSituationActivity)
        }
        binding.rlBottom.setOnClickListener {
            LoginManager.getInstance().reportLoginEvent(this@ExamSituationActivity, "ExamSituationActivity", "1", "考情分析-VIP", "")
            Vip2Activity.start(this, "ExamSituationActivity-考情分析")
        }
        // The selected tab gets white text on the red background and the other tab is reset, so
        // exactly one tab looks active.
        binding.examTv.setOnClickListener {
            binding.examTv.setTextColor(ContextCompat.getColor(this@ExamSituationActivity, R.color.white))
            binding.examTv.setBackgroundDrawable(ContextCompat.getDrawable(this@ExamSituationActivity, R.drawable.bg_ff462a_36))
            binding.majorTv.setTextColor(ContextCompat.getColor(this@ExamSituationActivity, R.color._1f1f25))
            binding.majorTv.setBackgroundDrawable(ContextCompat.getDrawable(this@ExamSituationActivity, R.drawable.bg_white_36))
            // Target is the section's top plus the current scroll offset minus half the viewport;
            // top 1200, scrollY 300, height 800 gives 1100, used as the smoothScrollTo y.
            val to = binding.llJiexi.top + binding.scrollView.scrollY - (binding.scrollView.height / 2)
            binding.scrollView.fling(to)
            binding.scrollView.smoothScrollTo(0, to)
        }
        // Mirror of the exam tab, aimed at llZhuanye.
        binding.majorTv.setOnClickListener {
            binding.majorTv.setTextColor(ContextCompat.getColor(this@ExamSituationActivity, R.color.white))
            binding.majorTv.setBackgroundDrawable(ContextCompat.getDrawable(this@ExamSituationActivity, R.drawable.bg_ff462a_36))
            binding.examTv.setTextColor(ContextCompat.getColor(this@ExamSituationActivity, R.color._1f1f25))
            binding.examTv.setBackgroundDrawable(ContextCompat.getDrawable(this@ExamSituationActivity, R.drawable.bg_white_36))
            val to = binding.llZhuanye.top + binding.scrollView.scrollY - (binding.scrollView.height / 2)
            binding.scrollView.fling(to)
            binding.scrollView.smoothScrollTo(0, to)
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scale = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            if (scale == 0.0f) {
                binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.arrow_white_back)
            } else if (scale == 1.0f) {
                binding.topIv.alpha = 1 - scale
                binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.black_arrow_back)
            } else {
                binding.topIv.alpha = 1 - scale
                binding.toolbar.navigationIcon = resources.getDrawable(R.drawable.black_arrow_back)
            }
        })
    }

    override fun createBinding(): ActivityExamSituationBinding {
        return ActivityExamSituationBinding.inflate(layoutInflater)
    }

    /**
     * Every view pair flips together, one shown and its lock image gone, so the two branches must
     * be kept in sync when views are added. The analysis request runs after either branch, so
     * locked users also get data bound into views that are hidden.
     */
    private fun updateAccessState() {
        if (LoginManager.getInstance().isVip || status == 1) {
            binding.masterLine.setVisibility(View.VISIBLE)
            binding.zhuanyeNoImg.setVisibility(View.GONE)
            binding.rvSelMajor.setVisibility(View.VISIBLE)
            binding.majorRl.setVisibility(View.VISIBLE)
            binding.kaoqingTv.setVisibility(View.VISIBLE)
            binding.kaoqingNoImg.setVisibility(View.GONE)
            binding.rlBottomMaster.setVisibility(View.VISIBLE)
            binding.rlBottom.setVisibility(View.GONE)
            binding.riskLevelTv.setVisibility(View.VISIBLE)
            binding.riskLevelImg.setVisibility(View.GONE)
            binding.probabilityLine.setVisibility(View.VISIBLE)
            binding.probabilityImg.setVisibility(View.GONE)
            binding.avgTv.setVisibility(View.VISIBLE)
            binding.avgImg.setVisibility(View.GONE)
            binding.progressBgImg.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_exam_pro_true))
            binding.circularProgressBar.setVisibility(View.VISIBLE)
        } else {
            binding.masterLine.setVisibility(View.GONE)
            binding.zhuanyeNoImg.setVisibility(View.VISIBLE)
            binding.rvSelMajor.setVisibility(View.GONE)
            binding.majorRl.setVisibility(View.GONE)
            binding.kaoqingTv.setVisibility(View.GONE)
            binding.kaoqingNoImg.setVisibility(View.VISIBLE)
            binding.rlBottomMaster.setVisibility(View.GONE)
            binding.rlBottom.setVisibility(View.VISIBLE)
            binding.riskLevelTv.setVisibility(View.GONE)
            binding.riskLevelImg.setVisibility(View.VISIBLE)
            binding.probabilityLine.setVisibility(View.GONE)
            binding.probabilityImg.setVisibility(View.VISIBLE)
            binding.avgTv.setVisibility(View.GONE)
            binding.avgImg.setVisibility(View.VISIBLE)
            binding.progressBgImg.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_exam_pro_false))
            binding.circularProgressBar.setVisibility(View.GONE)
        }

        ApiRequests.getExamAnalysisResult(this, "$schoolSid", object : ResultCallback<BaseBean<ExamBean>> {
            override fun onSuccess(data: BaseBean<ExamBean>) {
                bindExamBean(data.data)
            }

            // A failed analysis shows a toast and closes the screen, since the page has nothing
            // useful without it.
            override fun onError(failuer: ApiException) {
                ToastUtils.showShort("数据加载失败，请稍后再试")
                finish()
            }
        })
    }

    private fun bindExamBean(bean: ExamBean) {
        binding.scoreTv.text = "${userInfo.score}"
        binding.rankTv.text = "${userInfo.rank}"
        try {
            // The tiers cover every value: 80 and above, strictly between 60 and 80, and 60 or
            // below. For example, 75 gets the middle label and 60 the last.
            if (bean.schoolProbability >= 80) {
                binding.riskLevelTv.text = "低风险"
            } else if (bean.schoolProbability > 60 && bean.schoolProbability < 80) {
                binding.riskLevelTv.text = "中风险"
            } else if (bean.schoolProbability <= 60) {
                binding.riskLevelTv.text = "高风险"
            }
            // toInt truncates, so a probability of 79.9 shows as 79.
            binding.probabilityTv.text = "${bean.schoolProbability.toInt()}"
            binding.minTv.text = "${bean.schoolMin}"
            binding.minRankTv.text = "${bean.schoolMinSection}"
            binding.kaoqingTv.text = bean.answer
            // Re-read here, so the subject text reflects the current login state rather than the
            // value captured at construction.
            val userInfo = LoginManager.getInstance().userInfo
            // TextUtils.isEmpty treats null and empty alike, and both fall back to the subject
            // field.
            if (TextUtils.isEmpty(LoginManager.getInstance().userInfo.xuanke)) {
                binding.majorDiaTv.text = "已根据选科“${userInfo.subject}”过滤，专业组录取概率等于组内最低分专业概率，需服从专业组内调剂"
            } else {
                binding.majorDiaTv.text = "已根据选科“${userInfo.xuanke}”过滤，专业组录取概率等于组内最低分专业概率，需服从专业组内调剂"
            }
            // A fraction of 0.456 becomes 45, truncated rather than rounded.
            val percent = (bean.exceedAvg * 100).toInt() // 超过平均分的百分比
            binding.avgTv.text = "${percent}%"
            binding.circularProgressBar.progress = bean.schoolProbability.toInt()
            binding.circularProgressBar.max = 100
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object Launcher {
        /**
         * Writes the id under the same key initParams reads.
         */
        fun start(context: Context, schoolId: Int) {
            val intent = Intent(context, ExamSituationActivity::class.java)
            intent.putExtra("SCHOOL_SID", schoolId)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite animator so it no longer updates wechatImg after the activity is
        // gone.
        pulseAnimator.cancel()
    }


}
