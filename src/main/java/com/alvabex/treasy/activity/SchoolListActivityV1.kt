/*
 * Shows a paged, filterable list of schools fetched through ApiRequests.filterSchools, with
 * province, education level and type/feature filters picked from bottom popups. initPresenter
 * reads the launch extras, builds the adapter over the shared schools list and requests page 1;
 * initData then wires the clicks. Each filter change resets page to 1, clears the list and
 * reloads, while the load-more gesture fetches the next page with the same filters. What tapping a
 * row does depends on the launch type: open a brochure, open details, or, for type 3, save the
 * school as a comparison entry and finish with RESULT_OK.
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import entity.ContrastCollege
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivitySchoolListV1Binding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.SchoolInfoBean
import com.alvabex.treasy.db.CollegeRepository
import com.alvabex.treasy.weight.LabelsView
import com.alvabex.treasy.weight.SelectBottomListPop
import com.alvabex.treasy.weight.SelectBottomListTypePop
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.util.appendLastPart
import app.util.appendPart
import app.util.popupBuilder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import loading.ItemClickListener
import loading.PageLoader
import app.config.AreaData
import app.config.LoginManager
import java.util.ArrayList
import kotlin.math.abs

/**
 * 院校列表
 */
class SchoolListActivityV1 : BaseMVVMActivity<BaseViewModel, ActivitySchoolListV1Binding>() {
    /**
     * Index of the chosen entry in AreaData.provinceNames(), passed back to the city popup so it
     * opens on the current choice; 0 means no province filter.
     */
    private var cityIndex: Int = 0
    /**
     * Index into educationLevels for the level popup; 0 ("不限") means no level filter.
     */
    private var levelIndex: Int = 0
    /**
     * Both type indices start at -1 before any choice is made and are handed back to
     * SelectBottomListTypePop so it reopens on the last selection.
     */
    private var typeIndex: Int = -1
    private var subTypeIndex: Int = -1
    /**
     * Backing list for the adapter and the accumulated results of every page loaded so far; filter
     * changes clear it and each successful page appends to it.
     */
    private var schools = mutableListOf<SchoolInfoBean>()

    /**
     * Next page to request, 1-based; it is incremented only after a page with non-null data
     * arrives, so a failed request retries the same page on the next load-more.
     */
    private var page = 1
    private var province = ""
    private var schoolProperty = ""
    private var level = ""
    private var feature = ""
    private var expanded = true
    /**
     * Launch mode from "arg_type" that chooses the row-click action: 1 brochure, 2 details with an
     * extra argument, 3 save for comparison, anything else plain details.
     */
    private var type: Int = 0
    /**
     * Text shown in countTv once the app bar is fully collapsed; defaults to "找大学" when no title
     * extra is given.
     */
    private var title = ""

    /**
     * 加载状态的多样化展示
     */
    lateinit var loadingManager: PageLoader

    /**
     * Position 0 maps to an empty level filter, and positions 1 and 2 send the label text itself
     * as the level.
     */
    private val educationLevels = listOf("不限", "本科", "专科")

    private lateinit var adapter: CommonAdapter<SchoolInfoBean>

    /**
     * 加入对比
     */
    private fun saveSchool(dataBean: SchoolInfoBean) {
        // Copies the list row's fields into a ContrastCollege with status 1, then checks whether
        // that sid is already stored to choose between an update and an insert.
        val contrast = ContrastCollege()
        contrast.setSid(dataBean.sid.toLong())
        contrast.setName(dataBean.name)
        contrast.setStatus(1)
        contrast.setLogo(dataBean.logo)
        contrast.setDualClassName(dataBean.dual_class_name)
        contrast.setF985(dataBean.f985)
        contrast.setF211(dataBean.f211)
        contrast.setProvince(dataBean.province)
        contrast.setNatureName(dataBean.nature_name)
        contrast.setTypeName(dataBean.type_name)
        contrast.setZybw(dataBean.zybw)
        contrast.setQjjh(dataBean.qjjh)
        contrast.setSgjh(dataBean.sgjh)

        CollegeRepository.getInstance().getContrastCollegeById(
            contrast.getSid(),
            SchoolSaveCallback(contrast, this)
        )
    }

    /**
     * Finishes the activity once the stored comparison entry is written, so a type-3 caller
     * receives the result; each write's handle is added to the activity's disposables.
     */
    private class SchoolSaveCallback(private val college: ContrastCollege, private val activity: SchoolListActivityV1): CollegeRepository.Callback<ContrastCollege> {
        override fun onSuccess(t: ContrastCollege?) {
            // A found record means the sid is already stored, so it is overwritten with the fresh
            // copy instead of being inserted a second time.
            if (t != null) {
                activity.disposables.add(
                    CollegeRepository.getInstance().updateContrastCollege(
                        college,
                        NameResultCallback(activity)
                    )
                )
            } else {
                activity.disposables.add(
                    CollegeRepository.getInstance().insertContrastCollege(
                        UpdateResultCallback(
                            activity
                        ), college
                    )
                )
            }
        }

        /**
         * A failed lookup is treated like a missing record, and an insert is attempted.
         */
        override fun onError(e: Throwable?) {
            activity.disposables.add(
                CollegeRepository.getInstance().insertContrastCollege(
                    InsertResultCallback(activity),
                    college
                )
            )
        }

        /**
         * Used after an insert: only a positive returned id sets RESULT_OK and finishes, so a null
         * or non-positive id leaves the activity open.
         */
        private class UpdateResultCallback(private val activity: SchoolListActivityV1) : CollegeRepository.Callback<Long> {
            override fun onSuccess(t: Long?) {
                if (t != null) {
                    if (t > 0) {
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()
                    }
                }
            }

            override fun onError(e: Throwable?) {
                activity.finish()
            }
        }

        /**
         * Used after an update: it sets RESULT_OK and finishes whatever value comes back.
         */
        private class NameResultCallback(private val activity: SchoolListActivityV1) : CollegeRepository.Callback<String> {
            override fun onSuccess(t: String?) {
                val resultIntent = Intent()
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }

            override fun onError(e: Throwable?) {
                activity.finish()
            }
        }

        /**
         * Same outcome as UpdateResultCallback; used for the insert that follows a failed lookup.
         */
        private class InsertResultCallback(private val activity: SchoolListActivityV1) : CollegeRepository.Callback<Long> {
            override fun onSuccess(t: Long?) {
                if (t != null) {
                    if (t > 0) {
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()
                    }
                }
            }

            override fun onError(e: Throwable?) {
                activity.finish()
            }
        }
    }

    /**
     * Bound to the load-more listener, not to pull-to-refresh: it fetches the page held in page
     * with the current filters and appends the results.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadSchools()
    }

    private fun onSearchClick(it: View) {
        LoginManager.getInstance()
            .reportLoginEvent(
                this,
                "SchoolListActivityV1",
                "1",
                "学校列表-搜索学校",
                ""
            )
        SearchActivity.start(this)
    }

    private fun onContrastClick(it: View) {
        LoginManager.getInstance()
            .reportLoginEvent(
                this,
                "SchoolListActivityV1",
                "1",
                "学校列表-院校对比",
                ""
            )
        startActivity(Intent(this, ContrastActivityV1::class.java))
    }

    private fun onSpecialClick(it: View) {
        LoginManager.getInstance()
            .reportLoginEvent(
                this,
                "SchoolListActivityV1",
                "1",
                "学校列表-明星学校",
                ""
            )
        SpecialSchoolListActivity.start(this, 0)
    }

    /**
     * Maps the collapse progress to the header: factor = |offset| / totalScrollRange, for example
     * offset -60 with a range of 120 gives 0.5 and an image alpha of 0.5.
     */
    private fun onAppBarOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
        val absOffset = abs(verticalOffset)
        val factor = absOffset.toFloat() / appbar.totalScrollRange
        // Fully expanded: the image shows and the title text hides. Fully collapsed: the image
        // hides and countTv shows title.
        if (factor == 0f) {
            binding.imageView.visibility = View.VISIBLE
            binding.countTv.visibility = View.GONE
        } else if (factor == 1f) {
            binding.imageView.visibility = View.GONE
            binding.countTv.visibility = View.VISIBLE
            binding.countTv.text = title
        } else {
            binding.imageView.alpha = 1 - factor
        }
    }

    companion object {
        fun start(context: Context, title: String?) {
            // Opens the list across the whole country, expanded, in the default type-0 mode, where
            // tapping a row opens school details.
            launch(context, title, "全国", true, 0)
        }

        fun startWithType(context: Context, title: String?, isExpanded: Boolean, type: Int) {
            launch(context, title, "全国", isExpanded, type)
        }

        /**
         * A province of "全国" or a name missing from AreaData is turned into an empty filter by
         * initPresenter.
         */
        fun launch(context: Context, title: String?, province: String?, isExpanded: Boolean, type: Int?) {
            val intent = Intent(context, SchoolListActivityV1::class.java).apply {
                putExtra("arg_province", province)
                putExtra("arg_title", title)
                putExtra("arg_type", type)
                putExtra("arg_expanded", isExpanded)
            }
            // Type 3 expects a result from the comparison save, so context must be an Activity
            // here; any other Context fails the cast.
            if (type == 3) {
                ActivityCompat.startActivityForResult(
                    context as Activity,
                    intent,
                    10000001,
                    null,
                )
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun createBinding(): ActivitySchoolListV1Binding {
        return ActivitySchoolListV1Binding.inflate(layoutInflater)
    }

    /**
     * Passed to PageLoader so its retry view does nothing when tapped; new loads come only from
     * load-more or a filter change.
     */
    private class NoopRetryListener : ItemClickListener() {
        override fun onClick(retryView: View) {
        }
    }

    private fun loadSchools() {
        // Page 1 is a new list (a filter changed), so an earlier list's end no longer holds.
        if (page == 1) {
            binding.refreshLayout.resetNoMoreData()
        }
        // The analytics event carries the four filter values joined with no separator, for example
        // "广东本科" when only province and level are set.
        LoginManager.getInstance()
            .reportLoginEvent(this, "SchoolListActivity", "1", "找大学-搜索学校", "$province$level$schoolProperty$feature")
        ApiRequests.filterSchools(
            this,
            province,
            level,
            schoolProperty,
            feature,
            page,
            object : ResultCallback<BaseBean<List<SchoolInfoBean>>> {
                // On failure, rows already loaded stay visible and only an empty first load shows
                // the empty state; page is not advanced.
                override fun onError(failuer: ApiException) {
                    if (schools.isNotEmpty()) {
                        loadingManager.showContent()
                    } else {
                        loadingManager.showEmpty()
                    }
                    binding.refreshLayout.finishLoadMore()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<SchoolInfoBean>>?) {
                    // A response with no data is handled like a failure, and the let block below
                    // then does nothing because data is null.
                    if (bean?.data == null) {
                        if (schools.isNotEmpty()) {
                            loadingManager.showContent()
                        } else {
                            loadingManager.showEmpty()
                        }
                        adapter.notifyDataSetChanged()
                        binding.refreshLayout.finishLoadMore()
                    }
                    bean?.let {
                        // The lambda parameter shadows the field, so the field is reached through
                        // this@SchoolListActivityV1.
                        it.data?.let { schools ->
                            page++
                            this@SchoolListActivityV1.schools.addAll(schools)
                            if (this@SchoolListActivityV1.schools.isNotEmpty()) {
                                loadingManager.showContent()
                            } else {
                                loadingManager.showEmpty()
                            }
                            // Fewer than 10 rows is taken as the last page: receiving 7 rows on
                            // page 1 moves page to 2 and stops further load-more until
                            // resetNoMoreData runs for a new page-1 load.
                            if (schools.size < 10) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                            adapter.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                    }
                }
            })
    }

    override fun initData() {
        // Listeners that touch adapter rely on initPresenter having already assigned it, otherwise
        // the lateinit access throws.
        binding.refreshLayout.setOnLoadMoreListener { onRefresh(it) }
        binding.emptyLayout.setOnClickListener { onSearchClick(it) }
        binding.bottomLayout.setOnClickListener { onContrastClick(it) }
        binding.contentLayout.setOnClickListener { onSpecialClick(it) }

        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // getOrNull ignores a click whose position is no longer in the list, for example
                // right after a filter change cleared it.
                schools.getOrNull(position)?.also {
                    when(type) {
                        1 -> {
                            LoginManager.getInstance().reportLoginEvent(this@SchoolListActivityV1, "SchoolListActivityV1", "1", "学校列表-招生简章","")
                            BrochureActivity.start(this@SchoolListActivityV1, it.sid.toString(), it.name)
                        }
                        2 -> {
                            LoginManager.getInstance().reportLoginEvent(this@SchoolListActivityV1, "SchoolListActivityV1", "1", "学校列表-学校详情","")
                            SchoolDetailActivityV1.launch(this@SchoolListActivityV1, it.sid, 1)
                        }
                        3 -> {
                            LoginManager.getInstance().reportLoginEvent(this@SchoolListActivityV1, "SchoolListActivityV1", "1", "学校列表-院校PK","")
                            saveSchool(it)
                        }
                        else -> {
                            LoginManager.getInstance().reportLoginEvent(this@SchoolListActivityV1, "SchoolListActivityV1", "1", "学校列表-学校详情","")
                            SchoolDetailActivityV1.launch(this@SchoolListActivityV1, it.sid)
                        }
                    }
                }
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }

        })

        // The debounced listener stops a fast double tap from stacking two popups.
        binding.headerLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
            override fun onDebouncingClick(v: View) {
                this@SchoolListActivityV1.popupBuilder()
                    .asCustom(
                        SelectBottomListPop(
                            this@SchoolListActivityV1,
                            "请选择城市",
                            AreaData.provinceNames(),
                            cityIndex
                        ) { position: Int, city: String ->
                            page = 1
                            // The list is cleared and the adapter notified before the request
                            // starts, so old rows never mix with rows from the new filter.
                            schools.clear()
                            adapter.notifyDataSetChanged()
                            // Position 0 is the no-filter entry; any other position sends that
                            // province name, and a position outside the list also falls back to
                            // "".
                            province = if (position == 0) {
                                ""
                            } else {
                                AreaData.provinceNames().getOrNull(position) ?: ""
                            }
                            cityIndex = position
                            // The title shows the picked label even for position 0, while the
                            // province filter stays empty.
                            binding.titleTv.text = city
                            loadSchools()
                        }).show()
            }
        })

        binding.footerLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
            override fun onDebouncingClick(v: View) {
                this@SchoolListActivityV1.popupBuilder()
                    .asCustom(
                        SelectBottomListTypePop(
                            this@SchoolListActivityV1,
                            typeIndex,
                            subTypeIndex,
                            TypeSelectListener(
                                this@SchoolListActivityV1
                            )
                        )
                    ).show()
            }
        })

        // Same reset-then-reload order as the city popup, applied to the level filter.
        binding.filterLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
            override fun onDebouncingClick(v: View) {
                this@SchoolListActivityV1.popupBuilder()
                    .asCustom(
                        SelectBottomListPop(
                            this@SchoolListActivityV1,
                            "请选择层次",
                            educationLevels,
                            levelIndex
                        ) { position: Int, level: String ->
                            page = 1
                            schools.clear()
                            adapter.notifyDataSetChanged()
                            this@SchoolListActivityV1.level = if (position == 0) {
                                ""
                            } else {
                                // For example, position 1 sends "本科" as level, while position 0
                                // sends "".
                                educationLevels.getOrNull(position) ?: ""
                            }
                            levelIndex = position
                            // Here level is the lambda's label parameter, which shadows the field
                            // assigned above through this@SchoolListActivityV1.
                            binding.subtitleTv.text = level
                            loadSchools()
                        }).show()
            }
        })

        binding.sortLayout.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
            override fun onDebouncingClick(v: View) {
                LoginManager.getInstance().reportLoginEvent(this@SchoolListActivityV1,"SchoolListActivityV1","1","找大学-关注院校","")
                startActivity(
                    Intent(
                        this@SchoolListActivityV1,
                        FollowCollegeActivityV1::class.java
                    )
                )
            }
        })

        // Each change in the app bar's vertical offset recalculates how far it has collapsed.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbar, verticalOffset ->
            onAppBarOffsetChanged(appbar, verticalOffset)
        })
    }

    /**
     * Applies a type/feature choice from SelectBottomListTypePop by writing straight into the
     * activity's fields, then reloads from page 1.
     */
    class TypeSelectListener(private val activity: SchoolListActivityV1) :
        SelectBottomListTypePop.OnSelectListener {
        override fun onSelected(
            typeIndex: Int,
            subTypeIndex: Int,
            tsStr: String,
            typeStr: String
        ) {
            activity.page = 1
            activity.schools.clear()
            activity.adapter.notifyDataSetChanged()

            activity.typeIndex = typeIndex
            activity.subTypeIndex = subTypeIndex
            // "不限" clears the property filter, while the feature string tsStr is always sent as
            // given.
            activity.schoolProperty = if (typeStr == "不限") {
                ""
            } else {
                typeStr
            }

            activity.feature = tsStr
            LogUtils.e("SchoolListActivityV1.onConfirm.typeStr: $typeStr")
            LogUtils.e("SchoolListActivityV1.onConfirm.tsStr: $tsStr")
            // typeStr wins over tsStr for the summary label; when both are blank the label keeps
            // its previous text. A typeStr of "不限" is not blank, so it is still shown.
            when {
                typeStr.isNotBlank() -> {
                    activity.binding.summaryTv.text = typeStr
                }
                tsStr.isNotBlank() -> {
                    activity.binding.summaryTv.text = tsStr
                }
            }
            activity.loadSchools()
        }
    }

    override fun initPresenter() {
        intent.apply {
            // Type and expanded state come from extras set by launch; missing extras give an
            // expanded bar and type 0.
            expanded = getBooleanExtra("arg_expanded", true)
            this@SchoolListActivityV1.type = getIntExtra("arg_type", 0)
        }
        binding.appBarLayout.setExpanded(expanded)
        intent.run {
            province = getStringExtra("arg_province") ?: ""
            // A province is kept only when it matches an AreaData entry and is not "全国"; otherwise
            // the filter is cleared and the popup index points to entry 0.
            val index = AreaData.provinceNames().indexOfFirst { it == province }
            if (index != -1 && province != "全国") {
                cityIndex = index
            } else {
                province = ""
                cityIndex = 0
            }
            binding.titleTv.text = if (province.isNotBlank()) province else "全国"
            // launch does not put these two extras, so for intents it builds they stay empty.
            schoolProperty = getStringExtra("arg_schoolProperty") ?: ""
            feature = getStringExtra("arg_tese") ?: ""
            title = getStringExtra("arg_title") ?: "找大学"
        }

        // The loader wraps refreshLayout and shows its loading state until the first response
        // switches it to content or empty.
        loadingManager = PageLoader.wrap(binding.refreshLayout, NoopRetryListener())
        loadingManager.showLoading()

        binding.refreshLayout.setEnableLoadMore(true)

        // The adapter is built over this same schools list, which is why clearing or appending to
        // the field and then calling notifyDataSetChanged is enough to refresh the rows.
        adapter = object : CommonAdapter<SchoolInfoBean>(
            this@SchoolListActivityV1,
            R.layout.rv_search_school_item_v1,
            schools
        ) {
            override fun convert(holder: ViewHolder, dataBean: SchoolInfoBean, position: Int) {
                val imageView: ImageView = holder.getView(R.id.lineitem_badge)
                val labelView: LabelsView = holder.getView(R.id.lineitem_lable)
                // Labels are collected in a fixed order: the three text tags when non-blank, then
                // the three flags that equal 1.
                val labels = ArrayList<String>()
                dataBean.dual_class_name?.takeIf { it.isNotBlank() }?.let { labels.add(it) }
                dataBean.f985?.takeIf { it.isNotBlank() }?.let { labels.add(it) }
                dataBean.f211?.takeIf { it.isNotBlank() }?.let { labels.add(it) }
                if (dataBean.qjjh == 1) {
                    labels.add("强基计划")
                }

                if (dataBean.zybw == 1) {
                    labels.add("中央部委")
                }
                if (dataBean.sgjh == 1) {
                    labels.add("双高计划")
                }

                // INVISIBLE rather than GONE keeps the label row's space, so rows with and without
                // tags line up.
                labelView.visibility = if (labels.isEmpty()) View.INVISIBLE else View.VISIBLE
                if (labels.isNotEmpty()) {
                    labelView.setLabels(labels)
                }

                Glide.with(this@SchoolListActivityV1).load(dataBean.logo).into(imageView)
                // The info line joins province, dual-class name, nature and type with double
                // spaces; the result is trimmed so surrounding whitespace is dropped.
                val builder = StringBuilder()
                builder.appendPart(dataBean.province, "  ")
                builder.appendPart(dataBean.dual_class_name, "  ")
                builder.appendPart(dataBean.nature_name, "  ")
                builder.appendLastPart(dataBean.type_name)
                val info = builder.toString().trim()
                holder.setText(R.id.lineitem_name, dataBean.name)
                    .setText(R.id.id_tv_info, info)
            }
        }

        binding.schoolList.adapter = adapter
        // Requests page 1 as soon as the adapter is attached, with the filters read from the
        // intent above.
        loadSchools()
    }
}
