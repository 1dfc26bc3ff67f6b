/*
 * Shows one school's detail screen. It reads the school id and starting tab from the launch
 * intent, fetches the detail over the API, and then fills the header, labels, banner images and a
 * three-page tab pager from the result. Follow state is kept in a local college repository: it is
 * read once at start, and when the follow button is clicked its text serves as that state. The app
 * bar's scroll offset drives the banner, the toolbar icons and an expert button, which narrows
 * when the bar is fully open or fully closed and widens while it is in between. A scale pulse, a
 * rotating tip line on a timer and a blink loop run alongside and are stopped in onDestroy.
 */
package com.alvabex.treasy.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.config.LoginManager
import app.util.AppUtils
import app.util.DimensionUtil
import app.util.ImageLoader
import app.util.hide
import app.util.show
import entity.FollowCollege
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.android.material.appbar.AppBarLayout
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivitySchoolDetailV1Binding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.SchoolDetailBean
import com.alvabex.treasy.db.CollegeRepository
import com.alvabex.treasy.fragment.EnrollmentPlanFragment
import com.alvabex.treasy.fragment.FractionBarFragment
import com.alvabex.treasy.fragment.SchoolDetailFragmentV1
import com.alvabex.treasy.fragment.SchoolYkDetailFragment
import com.brivotra.adapter.BannerImageAdapter
import com.tencent.mmkv.MMKV
import com.youth.banner.indicator.RectangleIndicator
import java.util.Timer
import java.util.TimerTask

class SchoolDetailActivityV1: BaseMVVMActivity<BaseViewModel, ActivitySchoolDetailV1Binding>() {
    /**
     * Both launchers put the school id under "arg_sId" and the tab index under "selTab", the keys
     * initPresenter reads back; the tab index picks a page of the three-page pager, 0 being the
     * first.
     */
    companion object {
        @JvmStatic
        fun launch(context: Context, sId: Int, selTab: Int = 0) {
            context.startActivity(
                Intent(
                    context,
                    SchoolDetailActivityV1::class.java
                ).apply {
                    putExtra("arg_sId", sId)
                    putExtra("selTab", selTab)
                })
        }

        /**
         * Same as launch, plus a boolean stored under "is_boolean".
         */
        @JvmStatic
        fun launchWithFlag(context: Context, sId: Int, selTab: Int, flag: Boolean) {
            context.startActivity(
                Intent(
                    context,
                    SchoolDetailActivityV1::class.java
                ).apply {
                    putExtra("arg_sId", sId)
                    putExtra("selTab", selTab)
                    putExtra("is_boolean", flag)
                })
        }
    }
    /**
     * Set from the intent, falling back to 102 when the extra is absent; it is used both for the
     * API request and as the key for follow lookups.
     */
    private var schoolId: Int = 0
    private var schoolTitle: String? = null
    /**
     * Page index, applied to the pager only once the pager is built after the detail arrives.
     */
    private var selectedTab = 0
    /**
     * Null until the detail request succeeds; the follow and synopsis clicks read it, so before
     * then following does nothing and the synopsis opens with null content.
     */
    private var schoolDetail: SchoolDetailBean? = null
    /**
     * Created in initPresenter before the request is sent, so the success callback can refresh it.
     */
    private lateinit var bannerAdapter: BannerImageAdapter


    // 轮播文本
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Index into tipTexts of the next line to show; it cycles through 0 to 4 and wraps.
     */
    private var currentTipIndex = 0
    /**
     * True while a width animation of the expert button runs; both schedule methods return early
     * on it so two width animations don't overlap.
     */
    private var isAnimating = false
    /**
     * Main-looper handler that carries the blink loop; onDestroy clears every callback on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val titleList = arrayOf("院校介绍","招生计划","历年分数线")
    /**
     * Filled once by setupViewPager, in the same order as titleList.
     */
    private val pages = mutableListOf<Fragment>()

    /**
     * Empty until the detail arrives; the collapsed toolbar title and the synopsis screen read it.
     */
    private var schoolName = ""
    /**
     * List handed to the banner adapter; the images arrive later through refreshData.
     */
    private var bannerList = mutableListOf<String>()

    // 闪动的动画
    private val scaleAnimator = ValueAnimator.ofFloat(0.9f, 1.0f)
    private val animatorSet = AnimatorSet()
    private val tipTexts = arrayOf(
        "1分钟前 173***56已测",
        "8分钟前 136***23已测",
        "15分钟前 189***39已测",
        "3分钟前 139***73已测",
        "11分钟前 175***97已测"
    )




    override fun createBinding(): ActivitySchoolDetailV1Binding {
        return ActivitySchoolDetailV1Binding.inflate(layoutInflater)
    }

    /**
     * Runs the start-up work in order: read the extras, attach the banner, start the pulse and tip
     * rotation, request the detail, then check follow status. The follow check does not wait for
     * the request, so the button can update before or after the details are shown.
     */
    override fun initPresenter() {
        schoolId = intent.getIntExtra("arg_sId", 102)
        intent.getStringExtra("arg_scode")
        intent.getBooleanExtra("is_boolean",true)
        selectedTab = intent.getIntExtra("selTab", 0)

        binding.banner.addBannerLifecycleObserver(this)
        bannerAdapter = BannerImageAdapter(bannerList)
        binding.banner.adapter = bannerAdapter
        binding.banner.indicator = RectangleIndicator(this)

        // 初始化动画
        scaleAnimator.duration = 300 // 设置动画时长，可根据需要调整
        scaleAnimator.repeatMode = ValueAnimator.REVERSE // 反转动画
        scaleAnimator.repeatCount = ValueAnimator.INFINITE // 无限循环
        scaleAnimator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            binding.testAdmissionRate.scaleX = scale
            binding.testAdmissionRate.scaleY = scale

        }

        // The set holds only the scale animator; cancelling the set in onDestroy is what stops its
        // infinite repeat.
        animatorSet.play(scaleAnimator)
        animatorSet.start() // 启动动画
        startTipRotation()

        // For one specific package name the expert entry is removed; setupViewPager uses the same
        // check to choose its first page.
        if (com.blankj.utilcode.util.AppUtils.getAppPackageName()=="com.lb.ykzyonline"){
            binding.llExpert.setVisibility(View.GONE)
        }
        // A null body or null data leaves the screen unfilled, and errors are ignored, so on
        // failure only the follow state gets shown.
        ApiRequests.getSchoolDetail(this, schoolId.toString(), object : ResultCallback<BaseBean<SchoolDetailBean>> {
            override fun onSuccess(oBaseBean: BaseBean<SchoolDetailBean>?) {
                if (oBaseBean != null) {
                    val simpleData = oBaseBean.data
                    if (simpleData != null) {
                    schoolDetail = simpleData
                    // The pager is built before the header is filled, and every page receives the
                    // whole bean.
                    setupViewPager(simpleData)
                    schoolName = simpleData.name
                    bannerAdapter.refreshData(simpleData.imgs)
                    // The first image also serves as the static top picture; with no images the
                    // top view keeps whatever it had.
                    if (simpleData.imgs.isNotEmpty()) {
                        ImageLoader.loadUrlImage(this@SchoolDetailActivityV1, simpleData.imgs[0], binding.topIv)
                    }
                    ImageLoader.loadUrlImage(this@SchoolDetailActivityV1, simpleData.logo, binding.schoolLogo)

                    // Initialize a list for the label strings
                    val labels = mutableListOf<String>()

                    // Process dual_class_name
                   val dualClassName = simpleData.dual_class_name?.takeIf { it.isNotBlank() }
                    // Labels are collected in the order dual_class_name, f985, f211, and null or
                    // blank ones are skipped; when none remain, INVISIBLE rather than GONE keeps
                    // the label row's space.
                    if (dualClassName != null) {
                        labels.add(dualClassName)
                    }

                    // Process f985
                    val f985 = simpleData.f985?.takeIf { it.isNotBlank() }
                    if (f985 != null) {
                        labels.add(f985)
                    }

                    // Process f211
                   val f211 = simpleData.f211?.takeIf { it.isNotBlank() }
                    if (f211 != null) {
                        labels.add(f211)
                    }

                    // Set visibility and update label list
                    binding.schoolLable.visibility = if (labels.isEmpty()) View.INVISIBLE else View.VISIBLE
                    if (labels.isNotEmpty()) {
                        binding.schoolLable.setLabels(labels)
                    }


                    // Joins the non-blank fields with two spaces. For example, province "A", a
                    // blank dual class name, nature "B" and type "C" give "A  B  C". The trim
                    // below matters only when type_name is blank, which would leave the last
                    // separator hanging.
                    val sb = java.lang.StringBuilder()

                    sb.appendIfNotBlank(simpleData.province, "  ")
                    sb.appendIfNotBlank(simpleData.dual_class_name, "  ")
                    sb.appendIfNotBlank(simpleData.nature_name, "  ")
                    sb.appendIfNotBlank(simpleData.type_name)

                    val string = sb.toString()
                    val trim = string.trim()
                    schoolTitle = simpleData.name
                    binding.infoTv.text = trim
                    binding.schoolName.text = simpleData.name
                    binding.schoolInfo.text  =simpleData.xyjj
                    // The numeric fields are shown with a unit suffix appended.
                    binding.time.text  =simpleData.time.toString()+"年"
                    binding.lishuyu.text  =simpleData.lishuyu
                    binding.shuoshi.text  =simpleData.shuoshi.toString()+"个"
                    binding.boshi.text  =simpleData.boshi.toString()+"个"
                    }
                }
            }

            override fun onError(failuer: ApiException) {
            }
        })
        // Runs right after the request is sent, not inside its callback.
        checkFollowStatus(schoolId)
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initData() {
        binding.bottomCl.setOnClickListener(object : ClickUtils.OnDebouncingClickListener((debounceMillis)) {
            override fun onDebouncingClick(v: View?) {
                LoginManager.getInstance().reportLoginEvent(
                    this@SchoolDetailActivityV1,
                    "SchoolDetailActivityV1",
                    "1",
                    "大学详情-简介",
                    ""
                )
                // schoolDetail may still be null here, in which case the content passed is null.
                SynopsisActivity.start(this@SchoolDetailActivityV1, schoolName, schoolDetail?.content)
            }
        })
        binding.testAdmissionRate.setOnClickListener(object : ClickUtils.OnDebouncingClickListener((debounceMillis)) {
            override fun onDebouncingClick(v: View?) {
                LoginManager.getInstance().reportLoginEvent(
                    this@SchoolDetailActivityV1,
                    "SchoolDetailActivityV1",
                    "1",
                    "大学详情-录取率",
                    ""
                )
                // Passes the school id as a string.
                ExamAnalysisActivity.start(this@SchoolDetailActivityV1,2,schoolId.toString(),"")
            }
        })
        binding.schoolPk.setOnClickListener(object : ClickUtils.OnDebouncingClickListener((debounceMillis)) {
            override fun onDebouncingClick(v: View?) {
                LoginManager.getInstance().reportLoginEvent(
                    this@SchoolDetailActivityV1,
                    "SchoolDetailActivityV1",
                    "1",
                    "学校详情-院校对比",
                    ""
                )
                val intent = Intent(this@SchoolDetailActivityV1, ContrastActivityV1::class.java)
                startActivity(intent)
            }
        })
        binding.llExpert.setOnClickListener(object : ClickUtils.OnDebouncingClickListener((debounceMillis)) {
            override fun onDebouncingClick(v: View?) {
                LoginManager.getInstance().reportLoginEvent(
                    this@SchoolDetailActivityV1,
                    "SchoolDetailActivityV1",
                    "1",
                    "大学详情-大师",
                    ""
                )
                // The analysis screen opens in place of consultation only once: when the
                // first-time flag is still true (its default) and the show flag is 1. The flag is
                // then cleared, so later clicks go to consultation.
                if (MMKV.defaultMMKV().decodeBool("spf_first_master",true) && MMKV.defaultMMKV().decodeInt("spf_show_expert",0)==1){
                    ExamAnalysisActivity.start(this@SchoolDetailActivityV1,8,"","")
                    MMKV.defaultMMKV().encode("spf_first_master",false)
                }else{
                    ExpertConsultationActivity.start(this@SchoolDetailActivityV1)
                }
            }
        })
        binding.followTv.setOnClickListener(object : ClickUtils.OnDebouncingClickListener((debounceMillis)) {
            override fun onDebouncingClick(v: View?) {
                // The button's text is the follow state. updateFollowButton writes exactly these
                // two strings, so any other text makes the click do nothing.
                if (binding.followTv.text == "加关注"){
                    val detail = schoolDetail
                    // Following needs the loaded detail with a non-empty sid, since followSchool
                    // converts sid to a long.
                    if (null != detail && !detail.sid.isNullOrEmpty()) {
                        val sbf = StringBuffer()
                        if (!detail.f985.isNullOrEmpty()) {
                            sbf.append("985\t")
                        }

                        if (!detail.f211.isNullOrEmpty()) {
                            sbf.append("211\t")
                        }

                        if (!detail.dual_class_name.isNullOrEmpty()) {
                            sbf.append(detail.dual_class_name)
                        }
                        LoginManager.getInstance().reportLoginEvent(
                            this@SchoolDetailActivityV1,
                            "SchoolDetailActivity",
                            "1",
                            "大学详情-关注",
                            detail.sid
                        )
                        // The arguments are stored as ranking 0, core 1 and number_people 1.
                        followSchool(detail, 0, 1, 1)
                    }
                }else if (binding.followTv.text == "已关注"){
                    // Removal looks the row up by the numeric schoolId rather than by the bean's
                    // sid.
                    cancelFollow(schoolId)
                }

            }
        })
        // alpha is the collapsed fraction: a range of 400 with an offset of -100 gives 0.25, so
        // the banner is drawn at 0.75 opacity. Exactly 0 means fully expanded and 1 fully
        // collapsed; both ends show or hide the banner, switch the toolbar icons, and narrow the
        // expert button if it is wide. Any value in between fades the banner and widens the button
        // if it is narrow.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            val scrollRange = Math.abs(verticalOffset).toFloat()
            val alpha = scrollRange / totalScrollRange
            if (alpha == 0f) {
                binding.banner.visibility = View.VISIBLE
                binding.view1.visibility = View.VISIBLE
                binding.titleTv.visibility = View.GONE
                binding.toolbar.navigationIcon = getDrawable(R.drawable.icon_toolbar_left)
                binding.schoolShare.setImageDrawable(getDrawable(R.drawable.icon_share))
                binding.banner.start()
                // isExpanded keeps repeated offset callbacks at the same end from collapsing the
                // button again.
                if (isExpanded){
                    scheduleCollapse()
                }
            } else if (alpha == 1f) {
                binding.banner.visibility = View.GONE
                binding.view1.visibility = View.GONE
                binding.titleTv.visibility = View.VISIBLE
                binding.titleTv.text = schoolName
                binding.toolbar.navigationIcon = getDrawable(R.drawable.icon_toolbar_left1)
                binding.schoolShare.setImageDrawable(getDrawable(R.drawable.icon_share1))
                binding.banner.stop()
                if (isExpanded){
                    scheduleCollapse()
                }

            } else {
                val alpha1 = 1 - alpha
                binding.banner.alpha = alpha1
                if (!isExpanded){
                    scheduleExpand()
                }
            }
        })
    }

    // Appends the value followed by the separator when the value is not blank
    fun StringBuilder.appendIfNotBlank(value: String?, separator: String = "") {
        value?.takeIf { it.isNotBlank() }?.let {
            append(it).append(separator)
        }
    }

    /**
     * The pages-empty guard builds the pager only once, so a repeated success callback keeps the
     * first pages. The adapter count comes from titleList, which has as many entries as pages.
     * offscreenPageLimit 3 keeps every page alive, and the starting tab is applied only after the
     * adapter and tab strip are attached.
     */
    private fun setupViewPager(simpleData: SchoolDetailBean) {
        if (pages.isEmpty()) {
            if (com.blankj.utilcode.util.AppUtils.getAppPackageName()=="com.lb.ykzyonline"){
                pages.add(SchoolYkDetailFragment.newInstance(simpleData))
            }else{
                pages.add(SchoolDetailFragmentV1.newInstance(simpleData))
            }
            pages.add(EnrollmentPlanFragment.create(simpleData))
            pages.add(FractionBarFragment.create(simpleData));

            binding.viewPage.adapter = object :
                FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(i: Int): Fragment {
                    return pages[i]
                }

                override fun getCount(): Int {
                    return titleList.size
                }
            }

            binding.viewPage.offscreenPageLimit = 3
            binding.tabs.setViewPager(binding.viewPage, this@SchoolDetailActivityV1.titleList)
            binding.viewPage.currentItem = selectedTab
        }
    }

    /**
     * The Timer fires on its own thread, first after 1500 ms and then every 1500 ms, so the text
     * change is posted to the UI thread; with five tips the index runs 0, 1, 2, 3, 4 and then back
     * to 0.
     */
    private fun startTipRotation() {
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread{
                    binding.tvContent.text = tipTexts[currentTipIndex]
                    currentTipIndex++
                    if (currentTipIndex == tipTexts.size) {
                        currentTipIndex = 0
                    }
                }
            }
        }
        timerTask = task
        timer?.schedule(task, 1500, 1500)
    }

    /**
     * Stops the three repeating sources: the scale pulse, everything on the handler including the
     * blink loop, and the tip timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        animatorSet.cancel()
        handler.removeCallbacksAndMessages(null)

        // 取消定时器和任务
        if (timer != null) {
            timer?.cancel()
            timerTask?.cancel()
        }
    }



    /**
     * Copies the bean's fields into a FollowCollege row, adds the score from the intent's
     * "arg_avg" extra (0 when absent), and inserts the row. Only a successful insert flips the
     * button to followed, and the returned disposable is tracked in disposables.
     */
    private fun followSchool(detailBean: SchoolDetailBean, schoolType: Int, batchType: Int, subjectType: Int) {
        val followCollege = FollowCollege()
        followCollege.core = batchType
        followCollege.numberPeople = subjectType
        followCollege.ranking = schoolType
        followCollege.svgScore = intent.getIntExtra("arg_avg", 0)
        val collegeId = detailBean.sid
        // sid must parse as a number, since toLong throws otherwise.
        followCollege.setSid(collegeId.toLong())
        followCollege.setName(detailBean.name)
        followCollege.setLogo(detailBean.logo)
        followCollege.setDualClassName(detailBean.dual_class_name)
        followCollege.setF985(detailBean.f985)
        followCollege.setF211(detailBean.f211)
        followCollege.setProvince(detailBean.province)
        followCollege.setNatureName(detailBean.nature_name)
        followCollege.setTypeName(detailBean.type_name)
        followCollege.setZybw(detailBean.zybw)
        followCollege.setQjjh(detailBean.qjjh)
        followCollege.setSgjh(detailBean.sgjh)
        val disposable = CollegeRepository.getInstance().insertFollowCollege(object :
            CollegeRepository.Callback<Long> {
            override fun onSuccess(result: Long?) {
                updateFollowButton(true)
                ToastUtils.showShort(R.string.follow_succeed)
            }

            override fun onError(e: Throwable?) {
                ToastUtils.showShort(R.string.follow_failure)
            }
        }, followCollege)
        disposables.add(disposable)
    }
    /**
     * The delete is nested in the lookup's success, so it runs only when a row was found. The
     * button flips to unfollowed only after the delete succeeds, and failures leave it unchanged.
     */
    private fun cancelFollow(collegeId: Int) {
        // Rows are deleted by their row id, so the stored row is looked up by sid first.
        val disposable = CollegeRepository.getInstance().getFollowCollegeById(collegeId.toLong(), object :
            CollegeRepository.Callback<FollowCollege> {
            override fun onSuccess(followCollege: FollowCollege) {
                disposables.add(CollegeRepository.getInstance().deleteFollowColleges(object :
                    CollegeRepository.Callback<String> {
                    override fun onSuccess(result: String?) {
                        updateFollowButton(false)
                    }

                    override fun onError(e: Throwable?) {

                    }
                }, followCollege))
            }

            override fun onError(e: Throwable?) {
            }
        })
        disposables.add(disposable)
    }
    /**
     * Sets the initial button state: a found row means followed, while a null result and an error
     * both show the add state.
     */
    private fun checkFollowStatus(collegeId: Int) {
        CollegeRepository.getInstance()
            .getFollowCollegeById(collegeId.toLong(),
                object : CollegeRepository.Callback<FollowCollege?> {
                    override fun onSuccess(result: FollowCollege?) {
                        if (null != result) {
                            updateFollowButton(true)
                        } else {
                            updateFollowButton(false)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        updateFollowButton(false)
                    }
                })
    }
    /**
     * Writes the two texts that the follow click compares against, and picks the icon and text
     * colour through a chain of package checks where the first match wins; the unfollowed state
     * has two colour variants.
     */
    private fun updateFollowButton(isFollowed: Boolean) {
        if (isFollowed) {
            binding.followTv.text = "已关注"
            val drawable = ResourceUtils.getDrawable(R.drawable.icom_follow_school_true)
            val packageName = AppUtils.isGkhelperPackage()
            if (packageName){
                binding.followTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.followTv.setTextColor(Color.parseColor("#FF462A"))
            }else if(AppUtils.isHyPackage()){
                binding.followTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.followTv.setTextColor(Color.parseColor("#FFFDD000"))
            }else if(AppUtils.isGkzynewPackage()){
                binding.followTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.followTv.setTextColor(Color.parseColor("#FF00BE6B"))
            }else{
                binding.followTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.followTv.setTextColor(Color.parseColor("#0673FF"))
            }

        } else {
            binding.followTv.text = "加关注"
            val drawable = ResourceUtils.getDrawable(R.drawable.icom_follow_school_false)
            val packageName = AppUtils.isGkhelperPackage()
            if (packageName){
                binding.followTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.followTv.setTextColor(Color.parseColor("#1F1F25"))
            }else{
                binding.followTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                binding.followTv.setTextColor(Color.parseColor("#41475e"))
            }
        }
    }


    /**
     * Phase of the blink loop, flipped on every tick.
     */
    private var blinkVisible = true
    /**
     * Starts true, so the first fully open or fully closed offset narrows the button.
     */
    private var isExpanded = true

    /**
     * Skipped while a width animation runs; otherwise the collapse is posted to the button's
     * message queue.
     */
    private fun scheduleCollapse() {
        if (isAnimating) return

            binding.llExpert.post {
                collapseWidth()
            }

    }

    /**
     * Narrows the button from 172 dp to 52 dp over 300 ms: the animator counts from 0 to 120 dp
     * and updateCollapseWidth subtracts that from 172 dp. Both icons are hidden before it starts,
     * and isExpanded is cleared at once, which ends the blink loop on its next tick.
     */
    private fun collapseWidth() {
        val valueAnimator = ValueAnimator.ofInt(0, DimensionUtil.dpToPx(120))
        valueAnimator.duration = 300

        binding.ivZj2.hide()
        binding.ivZj1.hide()

        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            updateCollapseWidth(animation)
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animator: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        valueAnimator.start()
        isExpanded = false
    }
    private fun updateCollapseWidth(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        val layoutParams = binding.llExpert.layoutParams
        // At the start 172 - 0 = 172 dp; at the end 172 - 120 = 52 dp, the same width that
        // expandWidth starts from.
        layoutParams?.width = DimensionUtil.dpToPx(172) - animatedValue
        binding.llExpert.requestLayout()
    }

    /**
     * Skipped while a width animation runs; otherwise the expand is posted to the button's message
     * queue.
     */
    private fun scheduleExpand() {
        if (isAnimating) return

            binding.llExpert.post {
                expandWidth()
            }

    }

    /**
     * Mirror of collapseWidth: the width goes from 52 dp to 172 dp, the icons reappear only when
     * it ends, and the blink loop starts at once, with its first toggle 300 ms later.
     */
    private fun expandWidth() {
        val valueAnimator = ValueAnimator.ofInt(0, DimensionUtil.dpToPx(120))
        valueAnimator.duration = 300 // Duration of the animation in milliseconds

        valueAnimator.interpolator = AccelerateInterpolator()
        valueAnimator.addUpdateListener { animation ->
            updateExpandWidth(animation)
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animator: Animator) {
                binding.ivZj2.show()
                binding.ivZj1.show()
                isAnimating = false
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })
        valueAnimator.start()
        isExpanded = true
        startBlinking()
    }

    private fun updateExpandWidth(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        val layoutParams = binding.llExpert.layoutParams
        // 52 + 0 = 52 dp at the start and 52 + 120 = 172 dp at the end.
        layoutParams?.width = animatedValue + DimensionUtil.dpToPx(52)
        binding.llExpert.requestLayout()
    }

    /**
     * Toggles ivZj1 every 300 ms by reposting the same runnable. The loop ends on the first tick
     * after isExpanded turns false, and onDestroy removes it from the handler.
     */
    private fun startBlinking() {
        // Schedule the blinking effect
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!isExpanded) return

                binding.ivZj1.visibility = if (blinkVisible) View.INVISIBLE else View.VISIBLE
                blinkVisible = !blinkVisible

                handler.postDelayed(this, 300)
            }
        }, 300)
    }

}
