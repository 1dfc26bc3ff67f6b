/*
 * A bottom popup lets the user choose exam subjects and shows one of four pickers: a science/arts
 * track, seven-choose-three, six-choose-three, or a 物理/历史 choice plus four-choose-two. The choice
 * lives in selectedSubjects as a comma-joined string. Each completed pick, track change and
 * confirm rebuilds or keeps that string and writes it to MMKV under "YK_XUANKE" through
 * getProvinceRank. Confirm also hands the string to call, and cancel writes back the value read
 * when the popup was built. binding is set in onCreate, and initViews attaches all adapters before
 * updateSubjectLayout preselects tags through them.
 */
package com.alvabex.treasy.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.DimensionUtil
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.PopSubjectSelectBinding
import com.alvabex.treasy.bean.ProvinceConfigBean
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * provinceConfigBean supplies the province and selectsub values read in initViews, and call
 * receives the final comma-joined subjects on confirm only.
 */
class SubjectSelectPop(
    context: Context,
    var provinceConfigBean: ProvinceConfigBean,
    val call: (selectedSubjects: String) -> Unit
) : BottomPopupView(context) {
    private lateinit var binding: PopSubjectSelectBinding
    /**
     * Tag positions reported by each flow layout are indexes into these lists, because each
     * adapter is built from the same list.
     */
    private val fourSubjects = listOf("生物", "地理", "化学", "政治")
    private val sevenSubjects = listOf("物理", "历史", "生物", "地理", "化学", "政治", "技术")
    private val sixSubjects = listOf("物理", "历史", "生物", "地理", "化学", "政治")
    /**
     * Comma-joined subject names with no spaces; it is cleared to empty in the old-exam layout.
     */
    private var selectedSubjects = ""
    private var province = ""
    private var subjectCategory = "文科" // 默认文科
    /**
     * Only the value 3 selects the old-exam layout in getSubjectType; any other value lets the
     * province decide.
     */
    private var selectSubType = 1
    // The value stored before this popup opened, which a cancel puts back.
    private val savedSubjects = MMKV.defaultMMKV().decodeString("YK_XUANKE")

    /**
     * 理科按钮点击
     */
    private fun selectScienceTrack(view: View) {
        // In the old-exam layout selectedSubjects is empty, so this writes an empty string to
        // storage.
        binding.science.setSelected(true)
        binding.arts.setSelected(false)
        subjectCategory = "理科"
        getProvinceRank()
    }

    /**
     * 文科按钮点击
     */
    private fun selectArtsTrack(view: View) {
        binding.science.setSelected(false)
        binding.arts.setSelected(true)
        subjectCategory = "文科"
        getProvinceRank()
    }

    /**
     * 六选三选科变化监听
     */
    private fun onSixSubjectSelected(selectedPositions: Set<Int>) {
        // Only a full set of three rebuilds the string; with one or two tags picked, the previous
        // string and stored value stay as they were.
        if (selectedPositions.size == 3) {
            val selectedList = binding.sixSubjectFlow.getSelectedList()
            // Joins names in the order the selected set returns them, e.g. positions 1, 3 and 5
            // give "历史,地理,政治".
            selectedSubjects = selectedList.fold("") { acc, position ->
                if (acc.isBlank()) sixSubjects[position] else "$acc,${sixSubjects[position]}"
            }
            getProvinceRank()
        }
    }

    /**
     * 四选二选科变化监听
     */
    private fun onFourSubjectSelected(selectedPositions: Set<Int>) {
        // Two picks are prefixed with 物理 or 历史, taken from the current button state, e.g. physics
        // selected with positions 0 and 2 gives "物理,生物,化学".
        if (selectedPositions.size == 2) {
            val selectedList = binding.fourSubjectFlow.getSelectedList()
            val mainSubject = binding.physics.isSelected()
            selectedSubjects = if (mainSubject) "物理" else "历史"
            selectedList.forEach { position ->
                selectedSubjects += if (selectedSubjects.isBlank()) fourSubjects[position] else ",${fourSubjects[position]}"
            }
            getProvinceRank()
        }
    }

    /**
     * 从七选三选科变化监听
     */
    private fun onSevenSubjectSelected(selectedPositions: Set<Int>) {
        if (selectedPositions.size == 3) {
            val selectedList = binding.sevenSubjectFlow.getSelectedList()
            selectedSubjects = selectedList.fold("") { acc, position ->
                if (acc.isBlank()) sevenSubjects[position] else "$acc,${sevenSubjects[position]}"
            }
            getProvinceRank()
        }
    }

    /**
     * 物理按钮点击
     */
    private fun selectPhysics(view: View) {
        // Swapping the word in place keeps the four-choose-two picks, e.g. "历史,生物,地理" becomes
        // "物理,生物,地理"; storage is updated only on the next completed pick or confirm.
        if (selectedSubjects.contains("历史")) {
            selectedSubjects = selectedSubjects.replace("历史", "物理")
        }
        binding.physics.setSelected(true)
        binding.history.setSelected(false)
    }

    /**
     * 历史按钮点击
     */
    private fun selectHistory(view: View) {
        if (selectedSubjects.contains("物理")) {
            selectedSubjects = selectedSubjects.replace("物理", "历史")
        }
        binding.physics.setSelected(false)
        binding.history.setSelected(true)
    }

    /**
     * 确认按钮点击
     */
    private fun onConfirmClick(view: View) {
        // Storage is written first, then the callback runs and the popup closes.
        getProvinceRank()
        call(selectedSubjects)
        dismiss()
    }

    /**
     * 取消按钮点击
     */
    private fun onCancelClick(view: View) {
        // Restores the value read when this popup was constructed, undoing every write made while
        // it was open.
        MMKV.defaultMMKV().encode("YK_XUANKE", savedSubjects)
        dismiss()
    }

    /**
     * Called after every completed selection, after a track change and on confirm, so the value
     * under "YK_XUANKE" follows the latest selectedSubjects until a cancel restores the earlier one.
     */
    private fun getProvinceRank() {
        MMKV.defaultMMKV().encode("YK_XUANKE", selectedSubjects)
    }

    /**
     * Maps mode 3 to the old exam; otherwise 北京, 上海, 海南, 天津 and 山东 give 4 (six-choose-three), 浙江
     * gives 1 (seven-choose-three), and any other province gives 2.
     */
    private fun getSubjectType(): Int {
        return when (selectSubType) {
            3 -> 3 // 老高考
            else -> {
                when (province) {
                    "北京", "上海", "海南", "天津", "山东" -> 4 // 六选三
                    "浙江" -> 1 // 七选三
                    else -> 2 // 物理/历史 + 四选二
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Binds to the view inflated from getImplLayoutId; every listener and adapter below
        // depends on this being done first.
        binding = PopSubjectSelectBinding.bind(popupImplView)
        initViews()
    }

    private fun initViews() {
        // province must be set before updateSubjectLayout, since getSubjectType reads it.
        this.province = provinceConfigBean.province
        if (province == "海南") {
        }
        binding.science.setOnClickListener { selectScienceTrack(it) }
        binding.arts.setOnClickListener { selectArtsTrack(it) }

        // 设置四选二流式布局适配器
        binding.fourSubjectFlow.adapter = object : TagAdapter<String>(fourSubjects) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: String
            ): View {
                // Each tag is inflated from view_subject with a fixed 70dp width; the first tag
                // gets no left margin and later tags get an 8dp gap.
                val view = LayoutInflater.from(context).inflate(R.layout.view_subject, parent, false) as TextView
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.width = DimensionUtil.dpToPx(70)
                if (position == 0){
                    params.leftMargin = DimensionUtil.dpToPx(0)
                }else{
                    params.leftMargin = DimensionUtil.dpToPx(8)
                }

                view.text = t
                return view
            }

        }
        binding.fourSubjectFlow.setOnSelectListener { selectedPositions -> onFourSubjectSelected(selectedPositions) }


        binding.sevenSubjectFlow.adapter = object : TagAdapter<String>(sevenSubjects) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: String
            ): View {
                val view = LayoutInflater.from(context).inflate(R.layout.view_subject, parent, false) as TextView
                val params = view.layoutParams as ViewGroup.MarginLayoutParams

                // Positions 0 and 3 start the two groups, so they get no left margin; positions 0
                // to 2 are 96dp wide with no top gap, and 3 onward are 70dp with an 8dp top gap.
                if (position == 0 || position == 3){
                    params.leftMargin = DimensionUtil.dpToPx(0)
                }else{
                    params.leftMargin = DimensionUtil.dpToPx(8)
                }
                if (position <= 2){
                    params.width = DimensionUtil.dpToPx(96) // 设置固定宽度
                    params.topMargin = DimensionUtil.dpToPx(0)
                }else{
                    params.width = DimensionUtil.dpToPx(70) // 设置固定宽度
                    params.topMargin = DimensionUtil.dpToPx(8)
                }
                view.text = t
                return view
            }

        }
        binding.sevenSubjectFlow.setOnSelectListener { selectedPositions -> onSevenSubjectSelected(selectedPositions) }
        binding.physics.setOnClickListener { selectPhysics(it) }
        binding.history.setOnClickListener { selectHistory(it) }
        binding.confirm.setOnClickListener { onConfirmClick(it) }
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.sixSubjectFlow.adapter = object : TagAdapter<String>(sixSubjects) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                t: String
            ): View {
                val view = LayoutInflater.from(context).inflate(R.layout.view_subject, parent, false) as TextView
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                // Uses the same sizing as the seven-subject layout, so the first three tags are
                // wider than the last three.
                if (position == 0 || position == 3){
                    params.leftMargin = DimensionUtil.dpToPx(0)
                }else{
                    params.leftMargin = DimensionUtil.dpToPx(8)
                }
                if (position <= 2){
                    params.width = DimensionUtil.dpToPx(96) // 设置固定宽度
                    params.topMargin = DimensionUtil.dpToPx(0)
                }else{
                    params.width = DimensionUtil.dpToPx(70) // 设置固定宽度
                    params.topMargin = DimensionUtil.dpToPx(8)
                }
                view.text = t
                return view
            }

        }
        binding.sixSubjectFlow.setOnSelectListener { selectedPositions -> onSixSubjectSelected(selectedPositions) }

        provinceConfigBean.score
        this.selectSubType = provinceConfigBean.selectsub

        // Passing 1 means the layout is chosen by province alone, since only 3 selects the
        // old-exam layout.
        updateSubjectLayout(1)
        // Stores the starting selection at once; in the new-exam layouts this is the default
        // "物理,化学,生物" when nothing was chosen yet.
        getProvinceRank()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_subject_select
    }

    private fun updateSubjectLayout(selectSubType: Int) {
        this.selectSubType = selectSubType
        val subjectType = getSubjectType()
        // The science/arts row is shown only for mode 3.
        binding.ll0.visibility = if (selectSubType == 3) View.VISIBLE else View.GONE
        when (subjectType) {
            3 -> { // 老高考，只显示科目类别
                binding.ll2.visibility = View.GONE
                binding.ll1.visibility = View.GONE
                binding.ll3.visibility = View.GONE
                // The old exam carries no subject list, so confirm then passes an empty string.
                selectedSubjects = ""
                if (subjectCategory == "理科") {
                    binding.science.setSelected(true)
                    binding.arts.setSelected(false)
                } else {
                    binding.science.setSelected(false)
                    binding.arts.setSelected(true)
                }
            }
            else -> {
                // Any blank selection falls back to "物理,化学,生物" so one of the pickers always opens
                // with tags preselected.
                subjectCategory = "综合"
                if (selectedSubjects.isBlank()) {
                    selectedSubjects = "物理,化学,生物"
                }
                // Names are mapped back to tag positions, and any name missing from the current
                // list is dropped. For example, with the default in the four-choose-two layout, 物理
                // is skipped, 化学 maps to 2 and 生物 to 0.
                val list: List<String> = selectedSubjects.split(",")
                when (subjectType) {
                    1 -> { // 七选三（浙江）
                        binding.ll2.visibility = View.VISIBLE
                        binding.ll1.visibility = View.GONE
                        binding.ll3.visibility = View.GONE
                        binding.ll0.visibility = View.GONE
                        val position = mutableSetOf<Int>()
                        // filterIndexed serves only as a loop here; its result is discarded and
                        // only the position set is used.
                        list.filterIndexed { _, s ->
                            val index = sevenSubjects.indexOf(s)
                            if (index != -1) {
                                position.add(index)
                            }
                            return@filterIndexed true

                        }
                        // Preselects the matched tags so the seven-choose-three picker reopens
                        // showing the stored choice.
                        binding.sevenSubjectFlow.adapter.setSelectedList(position)
                    }
                    4 -> { // 六选三
                        binding.ll2.visibility = View.GONE
                        binding.ll1.visibility = View.GONE
                        binding.ll3.visibility = View.VISIBLE
                        binding.ll0.visibility = View.GONE
                        val position = mutableSetOf<Int>()
                        list.filterIndexed { _, s ->
                            val index = sixSubjects.indexOf(s)
                            if (index != -1) {
                                position.add(index)
                            }
                            return@filterIndexed true

                        }
                        // Preselects the matched tags in the six-choose-three picker in the same
                        // way.
                        binding.sixSubjectFlow.adapter.setSelectedList(position)
                    }
                    else -> { // 物理/历史 + 四选二
                        binding.ll2.visibility = View.GONE
                        binding.ll1.visibility = View.VISIBLE
                        binding.ll3.visibility = View.GONE
                        binding.ll0.visibility = View.GONE

                        val position = mutableSetOf<Int>()
                        list.filterIndexed { _, s ->

                            val index = fourSubjects.indexOf(s)
                            if (index != -1) {
                                position.add(index)
                            }
                            return@filterIndexed true

                        }
                        // At most two of the four tags can match, since 物理 and 历史 are not in
                        // fourSubjects.
                        binding.fourSubjectFlow.adapter.setSelectedList(position)


                        // The physics button is selected when 物理 is in the list; in every other
                        // case, including a list with neither name, history is selected.
                        if (list.contains("物理")) {
                            binding.physics.setSelected(true)
                            binding.history.setSelected(false)
                        } else {
                            binding.physics.setSelected(false)
                            binding.history.setSelected(true)
                        }

                    }
                }
            }
        }
    }
}
