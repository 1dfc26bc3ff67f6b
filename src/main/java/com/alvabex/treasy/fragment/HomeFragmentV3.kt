/*
 * Shows a paged list of colleges in a pull-to-refresh RecyclerView. initData wraps the refresh
 * layout in a PageLoader, shows the loading state, binds a CommonAdapter to the shared schools
 * list and requests the first page. loadSchools sends the filter fields and current page to
 * ApiRequests.getArtExamColleges, appends any rows to that list, switches between the content and
 * empty views and stops the refresh indicators. Pull-to-refresh resets the page and list before
 * reloading, and load-more requests the next page. initListener uses commonAdapter, which initData
 * assigns, so it has to run after initData.
 */
package com.alvabex.treasy.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.config.LoginManager
import app.util.appendLastPart
import app.util.appendPart
import com.bumptech.glide.Glide
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.FragmentHomeV3Binding
import com.alvabex.treasy.activity.BrochureActivity
import com.alvabex.treasy.activity.SchoolDetailActivityV1
import com.alvabex.treasy.base.BaseMVVMFragment
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.SchoolInfoBean
import com.alvabex.treasy.weight.LabelsView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import loading.ItemClickListener
import loading.PageLoader

class HomeFragmentV3 : BaseMVVMFragment<BaseViewModel, FragmentHomeV3Binding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeV3Binding {
        return FragmentHomeV3Binding.inflate(inflater)
    }

    /**
     * The adapter gets this same list instance, so rows are changed in place with addAll and clear
     * followed by a notify. Assigning a new list here would leave the adapter showing the old one.
     */
    private var schools: MutableList<SchoolInfoBean> =  ArrayList()
    private lateinit var commonAdapter: CommonAdapter<SchoolInfoBean>
    /**
     * Chooses the branch in the item click handler; only values 0 to 3 lead to any action.
     */
    private var listType = 0

    /**
     * The keyword and the three filters below are sent to the request exactly as stored, with
     * empty strings as their defaults.
     */
    private var keyword: String = ""

    private var nature: String = ""
    private var province: String = ""
    private var type: String = ""
    /**
     * One-based number of the next page to request. A successful response with non-null data
     * advances it, and onRefresh resets it to 1.
     */
    private var page: Int = 1

    /**
     * Appends rather than replaces, so a caller that wants a fresh list must reset page and
     * schools first, as onRefresh does.
     */
    fun loadSchools(){

        ApiRequests.getArtExamColleges(
            context,
            keyword, province, nature, type, page,
            object : ResultCallback<BaseBean<List<SchoolInfoBean>>> {
                override fun onError(failuer: ApiException) {
                    // Rows loaded earlier stay visible after a failed request, and the empty view
                    // appears only when nothing has been loaded.
                    if (schools.isNotEmpty()) {
                        loadingAndRetryManager.showContent()
                    } else {
                        loadingAndRetryManager.showEmpty()
                    }
                    // The pull-to-refresh and load-more indicators have to be finished on failure
                    // too, or they keep spinning.
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<SchoolInfoBean>>?) {
                    // Non-null data advances the page even when the list is empty.
                    bean?.data?.let {
                        page += 1
                        schools.addAll(it)
                    loadingAndRetryManager.let { loadingRetry ->
                        if (schools.isNotEmpty()) {
                            loadingRetry.showContent()
                        } else {
                            loadingRetry.showEmpty()
                        }
                    }

                        // Fewer than 10 rows counts as the last page. For example, 7 rows on page
                        // 3 stop any further load-more, while exactly 10 rows leave it enabled.
                        if (it.size < 10) {
                            binding.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                        commonAdapter.notifyDataSetChanged()
                        binding.smartRefresh.finishRefresh()
                        binding.smartRefresh.finishLoadMore()
                    }
                    // Null data or a null bean leaves page unchanged, so the next load-more asks
                    // for the same page again.
                    if (bean?.data == null) {
                        if (schools.isNotEmpty()) {
                            loadingAndRetryManager.showContent()
                        } else {
                            loadingAndRetryManager.showEmpty()
                        }
                        binding.smartRefresh.finishRefresh()
                        binding.smartRefresh.finishLoadMore()
                    }
                }
            }
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The page is reset and old rows cleared before the request so the reply fills an empty
        // list. The notify removes stale rows from the screen at once.
        page = 1
        schools.clear()
        commonAdapter.notifyDataSetChanged()
        loadSchools()
    }

    override fun initListener() {
        binding.smartRefresh.setOnRefreshListener(this::onRefresh)
        binding.smartRefresh.setOnLoadMoreListener { loadSchools() }
        commonAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ) {
                // getOrNull ignores taps whose position is no longer in the list, such as taps
                // made after a refresh has cleared it.
                val itemData = schools.getOrNull(position)
                if (itemData != null) {
                    when (listType) {
                        0 -> {
                            LoginManager.getInstance().reportLoginEvent(
                                context,
                                "SchoolListActivityV1",
                                "1",
                                "学校列表-学校详情",
                                ""
                            )
                            context?.let {
                                SchoolDetailActivityV1.launch(it, itemData.sid)
                            }
                        }
                        1 -> {
                            LoginManager.getInstance().reportLoginEvent(
                                context,
                                "SchoolListActivityV1",
                                "1",
                                "学校列表-招生简章",
                                ""
                            )
                            context?.let {
                                BrochureActivity
                                    .start(it, itemData.sid.toString(), itemData.name)
                            }
                        }
                        2 -> {
                            LoginManager.getInstance().reportLoginEvent(
                                context,
                                "SchoolListActivityV1",
                                "1",
                                "学校列表-学校详情",
                                ""
                            )
                            context?.let {
                                SchoolDetailActivityV1.launch(it, itemData.sid, 1)
                            }
                        }
                        // This type only reports the event and opens no screen.
                        3 -> {
                            LoginManager.getInstance().reportLoginEvent(
                                context,
                                "SchoolListActivityV1",
                                "1",
                                "学校列表-院校PK",
                                ""
                            )
                        }
                    }
                }
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                // Returning false leaves the long press unconsumed.
                return false
            }

        })
    }

    /**
     * Assigned in initData before the first request, because both response callbacks call into it.
     */
    lateinit var loadingAndRetryManager: PageLoader

    class RetryListener: ItemClickListener() {
        override fun onClick(retryView: View) {


        }
    }


    override fun initData() {
        loadingAndRetryManager = PageLoader.wrap(
            binding.smartRefresh,
            RetryListener()
        )
        // The loading view stays up until the first response switches it to content or empty.
        loadingAndRetryManager.showLoading()
        commonAdapter = object : CommonAdapter<SchoolInfoBean>(
            context,
            R.layout.rv_search_school_item_v1,
            schools
        ) {
            override fun convert(holder: ViewHolder, dataBean: SchoolInfoBean, position: Int) {
                val logoView = holder.getView<ImageView>(R.id.lineitem_badge)
                val lableView = holder.getView<LabelsView>(R.id.lineitem_lable)
                lableView.apply {
                    val lables = ArrayList<String>()
                    // Null or blank text fields add no label. Each of the three flags adds its
                    // fixed label only when it equals 1.
                    dataBean.dual_class_name?.let { str ->
                        val text = if (str.isBlank()) null else str
                        text?.let { lables.add(str) }
                    }
                    dataBean.f985?.let { str ->
                        val text = if (str.isBlank()) null else str
                        text?.let { lables.add(str) }
                    }
                    dataBean.f211?.let { str ->
                        val text = if (str.isBlank()) null else str
                        text?.let { lables.add(str) }
                    }
                    if (dataBean.qjjh == 1) {
                        lables.add("强基计划")
                    }
                    if (dataBean.zybw == 1) {
                        lables.add("中央部委")
                    }
                    if (dataBean.sgjh == 1) {
                        lables.add("双高计划")
                    }

                    // INVISIBLE keeps the space for labels, so rows with and without labels lay
                    // out alike. When there are no labels, setLabels is skipped, so a recycled
                    // view keeps its old labels but hides them.
                    visibility = if (lables.isEmpty()) View.INVISIBLE else View.VISIBLE

                    if (lables.isNotEmpty()) {
                        setLabels(lables)
                    }

                }
                // Passing the fragment ties the image load to the fragment's lifecycle.
                Glide.with(this@HomeFragmentV3).load(dataBean.logo).into(logoView)

                // Joins province, the dual_class_name value, nature and type into one line. trim
                // strips any whitespace left at either end.
                val infoText = buildString {
                    appendPart(dataBean.province, "  ")
                    appendPart(dataBean.dual_class_name, "  ")
                    appendPart(dataBean.nature_name, "  ")
                    appendLastPart(dataBean.type_name)
                }
                holder
                    .setText(R.id.lineitem_name, dataBean.name)
                    .setText(R.id.id_tv_info, infoText.trim())
            }

        }
        binding.rvSchool.adapter = commonAdapter
        loadSchools()
    }

    companion object {
        /**
         * Lets Java callers use HomeFragmentV3.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance(): HomeFragmentV3 {
            return HomeFragmentV3()
        }
    }
}
