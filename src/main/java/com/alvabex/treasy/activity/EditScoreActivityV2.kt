/*
 * Lets the user enter or change an exam score, province, track and elective subjects, look up the
 * rank for that score, and save it all to the server. initPresenter takes the province from stored
 * user info or from an IP lookup. That province's config (max score, subject mode) then drives
 * updateSubjectLayout, which shows one of four subject pickers. Changing province, track, subjects
 * or typing a three-character score calls loadRank, which fills the rank bounds that submitScore
 * checks. After a confirm dialog, ScoreCallback stores the returned user info and either finishes
 * at once or lowers the edit counter kept in MMKV under "spf_edit_count".
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import api.SaveConfirmListener
import app.config.AppConfig
import app.config.LoginManager
import app.dialog.CountLimitDialog
import app.util.AppUtils
import app.util.DimensionUtil
import app.util.popupBuilder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivityEditScore2Binding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.EventPostBean
import com.alvabex.treasy.bean.IpAddressBean
import com.alvabex.treasy.bean.RankBean
import com.alvabex.treasy.bean.UserInfoBean
import com.alvabex.treasy.dialog.ScoreRankDialog
import com.alvabex.treasy.dialog.ScoreSaveDialog
import com.alvabex.treasy.weight.LoadingDialog
import com.alvabex.treasy.weight.SelectProvinceDialog
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import org.greenrobot.eventbus.EventBus

class EditScoreActivityV2 : BaseMVVMActivity<BaseViewModel, ActivityEditScore2Binding>() {
    /**
     * Assigned only in initPresenter from MMKV; submitScore opens CountLimitDialog when this is
     * zero or less, unless AppConfig.disabled is set.
     */
    private var remainingEdits: Int = 0
    /**
     * True when there is no stored user info or its province is empty. It hides the edit-count
     * label, picks the failure toast text, and on success opens MainActivity instead of lowering
     * the counter.
     */
    private var provinceUnknown = false
    private var savedScore = 0
    /**
     * Filled by loadRank and replaced by the rank field's text in submitScore when that field is
     * not empty; sent with the score on save.
     */
    private var rank = 0
    /**
     * Before any lookup, minRank 0 and maxRank 9999999 accept nearly any rank. loadRank sets
     * minRank from the result's min and maxRank equal to its weici, so with min 1200 and weici
     * 1500 only ranks 1200 to 1500 pass.
     */
    private var minRank = 0
    /**
     * Read from the "flag" extra, default 0. A value of 1 makes a successful save call
     * resetAndFinish directly, skipping the counter update and setResult.
     */
    private var launchFlag = 0
    private var maxRank = 9999999
    private var province = "北京"
    private var subjects = "物理,化学,生物"
    /**
     * In subject mode 3 this is "文科" or "理科" from the two buttons; updateSubjectLayout sets it to
     * "综合" for every other mode.
     */
    private var track = "文科"
    /**
     * Holds the province config's selectsub. getSubjectMode uses it directly only when it equals
     * 3; otherwise the province name decides the mode.
     */
    private var subjectMode = 1
    /**
     * Upper bound for the score check; taken from the province config and set to 900 for 海南.
     * minScore stays at 100.
     */
    private var maxScore = 750
    private var minScore = 100

    private val loadingDialog by lazy {
        LoadingDialog(this, "加载中")
    }

    /**
     * Tag positions chosen in each flow layout are used as indexes into these lists, so each
     * list's order must match the adapter built from it in setupTagFlows.
     */
    private val optionalSubjects2 = listOf("生物", "地理", "化学", "政治")
    private val comprehensiveSubjects = listOf("物理", "历史", "生物", "地理", "化学", "政治", "技术")
    private val historySubjects = listOf("物理", "历史", "生物", "地理", "化学", "政治")

    /**
     * Both launchers start this screen for result with request code 1; the context is cast to
     * Activity, so any other Context throws ClassCastException.
     */
    companion object Launcher{
        @JvmStatic
        fun launch(context: Context){
            val intent = Intent(context, EditScoreActivityV2::class.java)
            (context as Activity).startActivityForResult(intent,1)
        }
        @JvmStatic
        fun launchWithFlag(context: Context,flag:Int){
            val intent = Intent(context, EditScoreActivityV2::class.java)
            intent.putExtra("flag",flag)
            (context as Activity).startActivityForResult(intent,1)
        }
    }
    override fun createBinding(): ActivityEditScore2Binding {
        return ActivityEditScore2Binding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initPresenter() {
        launchFlag = intent.getIntExtra("flag",0)

        // Marks the rank input selected when it gains focus; nothing here clears the state when
        // focus is lost.
        binding.llRankInput.setOnFocusChangeListener { _, b ->
            if(b){
                binding.llRankInput.isSelected = true
            }
        }

        setupTagFlows()
        LogUtils.e("vip--"+LoginManager.getInstance().isVip)
        // The stored count wins when the key exists. When it is absent, the default is 999 for
        // channels "0000" and "-100", and otherwise 10 for VIP users and 3 for the rest.
        if(AppUtils.getChannel() == "0000" || AppUtils.getChannel() == "-100"){
            remainingEdits = MMKV.defaultMMKV().decodeInt("spf_edit_count", if (LoginManager.getInstance().isVip) 999 else 999)
        }else{
            remainingEdits = MMKV.defaultMMKV().decodeInt("spf_edit_count", if (LoginManager.getInstance().isVip) 10 else 3)
        }

        LogUtils.e("VOL_CHANNEL--"+AppUtils.getManifestMetaValue("VOL_CHANNEL")+"--editCount--"+remainingEdits)
        // Without a known province, the province is looked up from the IP address. Both success
        // and error fall back to 北京 when no province comes back, then loadProvinceConfig applies
        // that province's settings.
        if(LoginManager.getInstance().userInfo == null || TextUtils.isEmpty(LoginManager.getInstance().userInfo.province)){
            provinceUnknown = true
            binding.idTvUpdateCount.visibility = View.GONE
            ApiRequests.getIpAddress(this, object : ResultCallback<BaseBean<IpAddressBean>?> {
                override fun onError(failuer: ApiException) {
                    province = "北京"
                    loadProvinceConfig()
                }

                override fun onSuccess(result: BaseBean<IpAddressBean>?) {
                    if(result!=null && result.data!=null){
                        province = result.data.province
                    }else{
                        province = "北京"
                    }
                    loadProvinceConfig()
                }
            })
        }else{
            // Known user: score, track and subjects are restored from stored info before the
            // layout is built, so updateSubjectLayout can preselect the saved subject tags.
            provinceUnknown = false
            province = LoginManager.getInstance().userInfo.province
            if(province == "海南"){
                maxScore = 900
            }
            savedScore = LoginManager.getInstance().userInfo.score
            track = LoginManager.getInstance().userInfo.subject
            subjects = LoginManager.getInstance().userInfo.xuanke

            val provinceConfigBean = LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().userInfo.province)
            maxScore = provinceConfigBean.score
            subjectMode = provinceConfigBean.selectsub
            // Called before loadRank so that track and subjects are adjusted for the mode (for
            // example, track becomes "综合") before the rank request uses them.
            updateSubjectLayout(subjectMode)
            loadRank()



            // The two texts differ only in the colour of the count; the red one is used for three
            // package checks and the blue one otherwise.
            val unLockText: Spanned  = Html.fromHtml("今日还可修改  <font color='#0673FF'>" + remainingEdits + "</font> 次，请认真填写")
            val lockText: Spanned  = Html.fromHtml("今日还可修改  <font color='#FF462A'>" + remainingEdits + "</font> 次，请认真填写")

            binding.idTvUpdateCount.visibility = View.VISIBLE

            if(AppUtils.isGkhelperPackage()){
                binding.idTvUpdateCount.text = lockText
            }else{
                if(AppUtils.isXzxPackage()){
                    binding.idTvUpdateCount.text = lockText
                }else{
                    if(AppUtils.isHyPackage()){
                        binding.idTvUpdateCount.text = lockText
                    }else{
                        binding.idTvUpdateCount.text = unLockText
                    }
                }
            }



            binding.tvProvince.text = normalizeProvince(province)
            binding.etScore.setText(savedScore.toString())
        }
    }

    /**
     * Builds the three subject pickers. Each selection listener rebuilds subjects as a
     * comma-joined string and refreshes the rank only once the exact required number of tags is
     * chosen. Any other count leaves subjects as it was.
     */
    private fun setupTagFlows() {
        val optionalSubjectsFlow = binding.flowOptionalSubjects
        optionalSubjectsFlow.setAdapter(object : TagAdapter<String>(optionalSubjects2) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(this@EditScoreActivityV2).inflate(R.layout.view_subject, parent, false) as TextView
                val params = tv.layoutParams as ViewGroup.MarginLayoutParams
                params.width = DimensionUtil.dpToPx(70)
                // The first tag has no left margin so the row lines up with the layout edge; later
                // tags get 8dp of spacing.
                if (position == 0) {
                    params.leftMargin = DimensionUtil.dpToPx(0)
                } else {
                    params.leftMargin = DimensionUtil.dpToPx(8)
                }
                tv.text = t
                return tv
            }
        })
        optionalSubjectsFlow.setOnSelectListener { selectPosList ->
            if (selectPosList.size == 2) {
                val selects = binding.flowOptionalSubjects.selectedList
                var str = if (binding.tvPhysics.isSelected) "物理" else "历史"
                for (index in selects) {
                    str = if (str.isBlank()) {
                        optionalSubjects2[index]
                    } else {
                        str + "," + optionalSubjects2[index]
                    }
                }
                subjects = str

                loadRank()
            }
        }

        val comprehensiveFlow = binding.flowComprehensiveSubjects
        comprehensiveFlow.setAdapter(object : TagAdapter<String>(comprehensiveSubjects) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(this@EditScoreActivityV2).inflate(R.layout.view_subject, parent, false) as TextView
                val params = tv.layoutParams as ViewGroup.MarginLayoutParams
                // Positions 0 and 3 get no left margin because each starts a row in this grid. The
                // first three tags are 96dp wide with no top margin; later ones are 70dp with an
                // 8dp top gap.
                if (position == 0 || position == 3) {
                    params.leftMargin = DimensionUtil.dpToPx(0)
                } else {
                    params.leftMargin = DimensionUtil.dpToPx(8)
                }
                if (position <= 2) {
                    params.width = DimensionUtil.dpToPx(96)
                    params.topMargin = DimensionUtil.dpToPx(0)
                } else {
                    params.width = DimensionUtil.dpToPx(70)
                    params.topMargin = DimensionUtil.dpToPx(8)
                }
                tv.text = t
                return tv
            }
        })
        binding.flowComprehensiveSubjects.setOnSelectListener { selectPosList ->
            if (selectPosList.size == 3) {
                var str = ""
                for (index in binding.flowComprehensiveSubjects.selectedList) {
                    str = if (str.isBlank()) {
                        comprehensiveSubjects[index]
                    } else {
                        str + "," + comprehensiveSubjects[index]
                    }
                }
                subjects = str

                loadRank()
            }
        }

        val historyFlow = binding.flowHistorySubjects
        historyFlow.setAdapter(object : TagAdapter<String>(historySubjects) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val tv = LayoutInflater.from(this@EditScoreActivityV2).inflate(R.layout.view_subject, parent, false) as TextView
                val params = tv.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0 || position == 3) {
                    params.leftMargin = DimensionUtil.dpToPx(0)
                } else {
                    params.leftMargin = DimensionUtil.dpToPx(8)
                }
                if (position <= 2) {
                    params.width = DimensionUtil.dpToPx(96)
                    params.topMargin = DimensionUtil.dpToPx(0)
                } else {
                    params.width = DimensionUtil.dpToPx(70)
                    params.topMargin = DimensionUtil.dpToPx(8)
                }
                tv.text = t
                return tv
            }
        })
        binding.flowHistorySubjects.setOnSelectListener { selectPosList ->
            if (selectPosList.size == 3) {
                var str = ""
                for (index in binding.flowHistorySubjects.selectedList) {
                    str = if (str.isBlank()) {
                        historySubjects[index]
                    } else {
                        str + "," + historySubjects[index]
                    }
                }
                subjects = str
                loadRank()
            }
        }
    }

    override fun initData() {

        // Changing province clears the score, rank and score text before the new config is
        // applied, so an old score is never checked against a different province's maximum.
        binding.llProvince.setOnClickListener {
            val selectProvinceDialog = SelectProvinceDialog(this@EditScoreActivityV2,
                if (TextUtils.isEmpty(province)) "北京" else province)
            selectProvinceDialog.show()
            selectProvinceDialog.setListener {
                province = it!!
                savedScore = 0
                rank = 0
                // If the new province has no config, applyProvinceConfig returns early. This 900
                // and the previous subject mode then stay in force.
                if(province == "海南"){
                    maxScore = 900
                }
                binding.tvProvince.text = it
                binding.etScore.setText("")
                applyProvinceConfig(province)
            }
        }

        // The track buttons are mutually exclusive; each click updates track and requests a new
        // rank.
        binding.tvScience.setOnClickListener {
            binding.tvScience.isSelected = true
            binding.tvArts.isSelected = false
            track = "理科"
            loadRank()
        }


        binding.tvArts.setOnClickListener {
            binding.tvScience.isSelected = false
            binding.tvArts.isSelected = true
            track = "文科"
            loadRank()
        }

        // Swaps 历史 for 物理 in the subjects string (every occurrence) so the mode-2 prefix follows
        // the toggle without rebuilding the tag selection.
        binding.tvPhysics.setOnClickListener {
            if (subjects.contains("历史")) {
                subjects = subjects.replace("历史", "物理")
            }
            binding.tvPhysics.isSelected = true
            binding.tvHistory.isSelected = false
            loadRank()
        }

        binding.tvHistory.setOnClickListener {
            if (subjects.contains("物理")) {
                subjects = subjects.replace("物理", "历史")
            }
            binding.tvPhysics.isSelected = false
            binding.tvHistory.isSelected = true
            loadRank()
        }

        binding.tvSave.setOnClickListener {
            submitScore()
        }

        binding.etScore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


            // A rank lookup fires only when the text is exactly three characters long. Typing 6,
            // 65, 652 triggers it once at 652; deleting from four characters back to three
            // triggers it again.
            override fun afterTextChanged(s: Editable) {
                if (s.length == 3) {
                    loadRank()
                }
            }

        })

        binding.tvRankQuery.setOnClickListener {
            popupBuilder(this@EditScoreActivityV2).asCustom(ScoreRankDialog(this)).show()
        }
    }

    /**
     * Applies the province found by the IP lookup. Unlike applyProvinceConfig, it does not request
     * a rank, since no score has been entered on this path.
     */
    private fun loadProvinceConfig() {
        binding.tvProvince.text = normalizeProvince(province)

        val provinceConfigBean = LoginManager.getInstance().getProvinceConfig(province)
        maxScore = provinceConfigBean.score
        subjectMode = provinceConfigBean.selectsub
        LogUtils.e("mType--->$subjectMode--->${provinceConfigBean.selectsub}")
        updateSubjectLayout(subjectMode)

    }

    /**
     * Used when the user picks a province: applies the config's score and mode, rebuilds the
     * subject layout, then requests a rank.
     */
    private fun applyProvinceConfig(province: String) {
        val config = LoginManager.getInstance().getProvinceConfig(province)
        if (config == null) {
            return
        }
        maxScore = config.score
        subjectMode = config.selectsub
        LogUtils.e("mType--->$subjectMode--->${config.selectsub}")
        updateSubjectLayout(subjectMode)
        loadRank()
    }


    /**
     * Shortens a province name for display by cutting at 省 first, then at 市, then matching five
     * region names. For example, 广东省 gives 广东, 上海市 gives 上海, and 广西壮族自治区 gives 广西; other text is
     * returned unchanged.
     */
    private fun normalizeProvince(source: String): String {
        if (TextUtils.isEmpty(source)) {
            return ""
        }
        if (source.contains("省")) {
            val pieces = source.split("省")
            return firstPiece(pieces)
        }
        if (source.contains("市")) {
            val pieces = source.split("市")
            return firstPiece(pieces)
        }
        if (source.contains("广西")) {
            return "广西"
        }
        if (source.contains("内蒙古")) {
            return "内蒙古"
        }
        if (source.contains("西藏")) {
            return "西藏"
        }
        if (source.contains("宁夏")) {
            return "宁夏"
        }
        if (source.contains("新疆")) {
            return "新疆"
        }
        return source
    }

    // Drops trailing empty pieces, then takes the first one.
    private fun firstPiece(pieces: List<String>): String {
        return pieces.dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    }

    /**
     * Checks run in this order: edit limit, empty score, numeric score, score range, rank range,
     * then subject count for the current mode. The first failure shows a toast and stops.
     */
    private fun submitScore() {
        if (province == "海南") {
            maxScore = 900
        }

        if (remainingEdits <= 0 && !AppConfig.disabled) {
            CountLimitDialog(this).show()
            return
        }

        val score = binding.etScore.text.toString().trim()
        if (TextUtils.isEmpty(score)) {
            ToastUtils.showShort("请填写您的高考分数")
            return
        }
        // The numeric check comes before toInt so that letters produce a toast instead of a
        // NumberFormatException.
        if (!AppUtils.isNumeric(score)) {
            ToastUtils.showShort("请输入纯数字")
            return
        }

        val scoreValue = score.toInt()
        // Example: for 海南 with maxScore 900, an entry of 905 shows the 100-900 range toast.
        if (scoreValue < minScore || scoreValue > maxScore) {
            ToastUtils.showShort("请输入总分（" + minScore + "-" + maxScore + "）")
            return
        }

        // A typed rank replaces the looked-up one; an empty field keeps the value loadRank set.
        if (binding.etRank.text.toString().isNotEmpty()) {
            rank = binding.etRank.text.toString().toInt()
        }
        if (rank < minRank || rank > maxRank) {
            ToastUtils.showShort("请输入正确的位次（" + minRank + "-" + maxRank + "）")
            return
        }

        // The mode is recomputed from the current province here, so the check matches the picker
        // that updateSubjectLayout showed.
        if (getSubjectMode() == 1 && binding.flowComprehensiveSubjects.selectedList.size != 3) {
            ToastUtils.showShort("请选择三个学科")
            return
        }

        if (getSubjectMode() == 2 && binding.flowOptionalSubjects.selectedList.size != 2) {
            ToastUtils.showShort("请选择二个学科")
            return
        }

        if (getSubjectMode() == 4 && binding.flowHistorySubjects.selectedList.size != 3) {
            ToastUtils.showShort("请选择三个学科")
            return
        }

        // Records the entered values as an analytics event and as a login-event report, as JSON,
        // before anything is sent to the server.
        val params = HashMap<String, Any>()
        params["志愿省份"] = province
        params["志愿科目1文理"] = track
        params["志愿科目2选科"] = subjects
        params["志愿分数"] = score
        params["志愿位次"] = rank
        MobclickAgent.onEventObject(this, "play_music", params)
        LoginManager.getInstance().reportLoginEvent(this, "EditScoreActivity", "1", "分数修改", GsonUtils.toJson(params))

        showSaveDialog(scoreValue)
    }

    /**
     * Nothing is saved until the dialog's confirm. The score and rank are sent as strings, and
     * ScoreCallback handles the reply.
     */
    private fun showSaveDialog(score: Int) {
        popupBuilder(this@EditScoreActivityV2).asCustom(ScoreSaveDialog(this@EditScoreActivityV2, object : SaveConfirmListener {
            override fun onConfirm() {
                ApiRequests.editUserInfo(
                    this@EditScoreActivityV2,
                    AppUtils.getDeviceId(),
                    LoginManager.getInstance().userId,
                    province,
                    track,
                    subjects,
                    "" + score,
                    "" + rank,
                    "",
                    ScoreCallback(this@EditScoreActivityV2)
                )
            }
        })).show()
    }

    /**
     * Uses different toast text for a first-time fill (province unknown) and for an edit.
     */
    private fun showSaveFailure() {
        loadingDialog.dismiss()
        if (provinceUnknown) {
            ToastUtils.showShort("填写失败")
        } else {
            ToastUtils.showShort("修改失败")
        }
    }

    /**
     * For an edit, the stored count is read with the same defaults as initPresenter and stored
     * minus one, so a first save with no key stores 2 for a non-VIP user. Result code 200 is then
     * returned to the caller.
     */
    private fun onSaveSuccess() {
        loadingDialog.dismiss()
        if (!provinceUnknown) {
            if(AppUtils.getChannel() == "0000" || AppUtils.getChannel() == "-100"){
                val editCount = MMKV.defaultMMKV().decodeInt("spf_edit_count", if (LoginManager.getInstance().isVip) 999 else 999)
                MMKV.defaultMMKV().encode("spf_edit_count", editCount - 1)
            }else{
                val editCount = MMKV.defaultMMKV().decodeInt("spf_edit_count", if (LoginManager.getInstance().isVip) 10 else 3)
                MMKV.defaultMMKV().encode("spf_edit_count", editCount - 1)
            }

            setResult(200)
            resetAndFinish()
        } else {
            startActivity(Intent(this@EditScoreActivityV2, MainActivity::class.java))
            resetAndFinish()
        }
    }

    /**
     * Restores every field default before finishing.
     */
    private fun resetAndFinish() {
        province = "北京"
        subjects = "物理,化学,生物"
        track = "文科"
        subjectMode = 1
        maxScore = 750
        minScore = 100
        savedScore = 0
        rank = 0
        finish()
    }

    /**
     * Shows the picker for the current mode. Mode 3 uses the arts/science buttons and clears
     * subjects. Modes 1 and 4 use a three-tag grid. Any other mode uses the two-elective flow plus
     * the physics/history toggle.
     */
    private fun updateSubjectLayout(modeType: Int) {
        subjectMode = modeType
        val mode = getSubjectMode()
        // ll0 (the arts/science row) is visible only when the config mode is 3.
        binding.ll0.visibility = if (modeType == 3) View.VISIBLE else View.GONE
        if (mode == 3) {
            binding.ll2.visibility = View.GONE
            binding.ll1.visibility = View.GONE
            binding.ll3.visibility = View.GONE
            subjects = ""
            // In mode 3, any track other than "理科", including "综合" from an earlier mode, becomes
            // "文科".
            if (track != "理科") {
                track = "文科"
            }
            if (track == "理科") {
                binding.tvScience.isSelected = true
                binding.tvArts.isSelected = false
            } else {
                binding.tvScience.isSelected = false
                binding.tvArts.isSelected = true
            }
            return
        }

        // Non-traditional modes use track "综合"; a blank subjects string is reset to 物理,化学,生物 so
        // there is always something to preselect.
        track = "综合"
        if (subjects.isBlank()) {
            subjects = "物理,化学,生物"
        }
        val subjectSet = subjects.split(",")
        if (mode == 1) {
            binding.ll2.visibility = View.VISIBLE
            binding.ll1.visibility = View.GONE
            binding.ll3.visibility = View.GONE
            binding.ll0.visibility = View.GONE
            // Subject names are mapped to tag positions, and names missing from the list are
            // skipped. In mode 1, "物理,化学,生物" becomes positions 0, 4, 2.
            val selects = LinkedHashSet<Int>()
            for (name in subjectSet) {
                val index = comprehensiveSubjects.indexOf(name)
                if (index != -1) {
                    selects.add(index)
                }
            }
            binding.flowComprehensiveSubjects.adapter.setSelectedList(selects)
            return
        }

        if (mode == 4) {
            binding.ll2.visibility = View.GONE
            binding.ll1.visibility = View.GONE
            binding.ll3.visibility = View.VISIBLE
            binding.ll0.visibility = View.GONE
            // The history list starts with the same six names, so "物理,化学,生物" also becomes
            // positions 0, 4, 2 here.
            val selects = LinkedHashSet<Int>()
            for (name in subjectSet) {
                val index = historySubjects.indexOf(name)
                if (index != -1) {
                    selects.add(index)
                }
            }
            binding.flowHistorySubjects.adapter.setSelectedList(selects)
            return
        }

        binding.ll2.visibility = View.GONE
        binding.ll1.visibility = View.VISIBLE
        binding.ll3.visibility = View.GONE
        binding.ll0.visibility = View.GONE
        // The elective list has no 物理 or 历史, so "物理,化学,生物" preselects positions 2 and 0, and the
        // 物理 in the string turns the physics toggle on.
        val selects = LinkedHashSet<Int>()
        for (name in subjectSet) {
            val index = optionalSubjects2.indexOf(name)
            if (index != -1) {
                selects.add(index)
            }
        }
        binding.flowOptionalSubjects.adapter.setSelectedList(selects)
        if (subjectSet.contains("物理")) {
            binding.tvPhysics.isSelected = true
            binding.tvHistory.isSelected = false
        } else {
            binding.tvPhysics.isSelected = false
            binding.tvHistory.isSelected = true
        }
    }

    /**
     * Mode 3 from the config always wins. Otherwise the province name decides: for example, 山东
     * gives 4 even if its config says 2, 浙江 gives 1, and unlisted provinces give 2.
     */
    private fun getSubjectMode(): Int {
        if (subjectMode == 3) {
            return 3
        }
        return when (province) {
            "上海", "北京", "海南", "天津", "山东" -> 4
            "浙江" -> 1
            else -> 2
        }
    }

    /**
     * Returns without a request when province, track or the trimmed score is empty. In mode 3,
     * subjects is empty and is sent that way.
     */
    private fun loadRank() {
        if (TextUtils.isEmpty(province)) {
            return
        }
        if (TextUtils.isEmpty(track)) {
            return
        }
        val scoreText = binding.etScore.text.toString().trim()
        if (TextUtils.isEmpty(scoreText)) {
            return
        }

        ApiRequests.getProvinceRankByScore(this, province, track, subjects, scoreText,
            object : ResultCallback<BaseBean<RankBean>> {
                override fun onSuccess(result: BaseBean<RankBean>?) {
                    // On success the rank row is shown. Null data sets rank, minRank and maxRank
                    // to 0, and the text shows min~rank.
                    binding.llRank.visibility = View.VISIBLE
                    if (result != null) {
                        rank = if (result.data != null) result.data.weici else 0
                        minRank = if (result.data != null) result.data.min else 0
                        maxRank = rank
                        binding.tvRankRange.text = minRank.toString() + "~" + rank
                    }
                }

                // Errors are ignored, so the previous rank and bounds remain in use for
                // submitScore's check.
                override fun onError(failuer: ApiException) {

                }
            })
    }

    /**
     * Handles the editUserInfo reply for the activity it was created with. A null result, null
     * data or an id of zero or less counts as failure, the same as an error.
     */
    private class ScoreCallback(activity: EditScoreActivityV2) : ResultCallback<BaseBean<UserInfoBean>> {
        private val activity: EditScoreActivityV2 = activity

        override fun onSuccess(result: BaseBean<UserInfoBean>?) {
            if (result == null || result.data == null || result.data.id <= 0) {
                activity.showSaveFailure()
                return
            }
            LogUtils.e(result.data.toString())
            LogUtils.e(GsonUtils.toJson(result.data))
            // Stores the returned user info as JSON and posts an EventPostBean with code 10 on the
            // default EventBus before choosing how to leave the screen.
            LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(result.data))
            EventBus.getDefault().post(EventPostBean(10, "1"))
            ToastUtils.showShort("修改成功")
            activity.binding.llRank.visibility = View.VISIBLE
            // Launch flag 1 only resets and finishes. Any other flag goes through onSaveSuccess,
            // which also updates the counter or opens MainActivity.
            if(activity.launchFlag == 1){
                activity.resetAndFinish()
            }else{
                activity.onSaveSuccess()
            }
            activity.loadingDialog.dismiss()
        }

        override fun onError(failuer: ApiException) {
            activity.showSaveFailure()
        }
    }
}
