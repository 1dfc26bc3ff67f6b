/*
 * Shows the detail sections for one school, which arrives in the fragment arguments: majors,
 * student sources, alumni comments, paged encyclopedia entries and a food text row. Each list
 * section has a fragment-owned mutable list that is handed to its adapter by reference, so a
 * loader changes the list and then notifies the adapter. initData builds the adapters and
 * initListener starts the four requests and wires the clicks, so adapters must exist before any
 * callback fires. Majors and comments replace their lists and show only the first 10 or 2 items,
 * with a look-more button when more came back, while encyclopedia entries append one page at a
 * time.
 */
package com.alvabex.treasy.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.config.AppConfig
import app.config.LoginManager
import app.util.ImageLoader
import app.util.hide
import app.util.show

import api.ApiException
import api.ApiRequests
import api.ResultCallback

import com.blankj.utilcode.util.ClickUtils

import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.FragYkSchoolDetailBinding
import com.alvabex.treasy.activity.NormalWebActivity
import com.alvabex.treasy.activity.SchoolCommentActivity
import com.alvabex.treasy.activity.SchoolYkallMajorActivity
import com.alvabex.treasy.base.BaseMVVMFragment
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.EncyclopediaBean
import com.alvabex.treasy.bean.SchoolCommentBean
import com.alvabex.treasy.bean.SchoolDetailBean
import com.alvabex.treasy.bean.SchoolYkDetailMajorBean
import com.alvabex.treasy.bean.StudentSourceBean
import com.alvabex.treasy.weight.VerticalProgressBar
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 功能介绍:  院校百科
 */
class SchoolYkDetailFragment() :
    BaseMVVMFragment<BaseViewModel, FragYkSchoolDetailBinding>() {

    /**
     * Stores the bean in the arguments bundle rather than a field, so a fragment the system
     * recreates through the no-arg constructor can still read the school back.
     */
    constructor(schoolDetail: SchoolDetailBean) : this() {
        arguments = Bundle().apply { putSerializable("school", schoolDetail) }
    }

    /**
     * Read lazily on first use; requireArguments throws if the fragment was built with the no-arg
     * constructor and no bundle was set.
     */
    private val schoolDetail by lazy { requireArguments().getSerializable("school") as SchoolDetailBean }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragYkSchoolDetailBinding.inflate(inflater)

    companion object {
        fun newInstance(schoolInfoBean: SchoolDetailBean): SchoolYkDetailFragment {
            return SchoolYkDetailFragment(schoolInfoBean)
        }
    }

    //专业
    private lateinit var mMajorAdapter: CommonAdapter<SchoolYkDetailMajorBean>

    //评论
    private lateinit var mSchoolCommentAdapter: CommonAdapter<SchoolCommentBean>

    //百科
    private lateinit var mEncyclopediaAdapter: CommonAdapter<EncyclopediaBean>

    //生源
    private lateinit var mSourceAdapter: CommonAdapter<StudentSourceBean>

    /**
     * These lists are the adapters' backing data, passed by reference, so every change here must
     * be followed by notifyDataSetChanged for the rows to update.
     */
    private val majorList: MutableList<SchoolYkDetailMajorBean> = mutableListOf()
    private val commentList = mutableListOf<SchoolCommentBean>()
    private val encyclopediaList = mutableListOf<EncyclopediaBean>()
    private val sourceList = mutableListOf<StudentSourceBean>()
    /**
     * Starts at 1 and is only advanced by a successful encyclopedia load, so it always names the
     * next page to fetch.
     */
    private var page = 1 //分页标识

    /**
     * Called from initData and must run before loadEncyclopedia's callback dereferences the
     * lateinit adapter.
     */
    fun initEncyclopedia() {
        mEncyclopediaAdapter = EncyclopediaAdapter(attachedContext, encyclopediaList)
        binding.encyclopediaList.adapter = mEncyclopediaAdapter
    }

    fun initMajor() {
        mMajorAdapter = MajorAdapter(attachedContext, majorList)
        binding.majorList.adapter = mMajorAdapter
    }

    /**
     * Built inline rather than as a nested class because binding needs the outer schoolDetail for
     * the avatar fallback.
     */
    fun initSchoolComment() {
        mSchoolCommentAdapter =
            object : CommonAdapter<SchoolCommentBean>(
                attachedContext,
                R.layout.rv_item_info_comment_v1,
                commentList
            ) {
                override fun convert(
                    holder: ViewHolder,
                    dataBean: SchoolCommentBean,
                    position: Int,
                ) {
                    try {
                        // A blank avatar falls back to the school's logo, so every row gets some
                        // image.
                        val image = if (dataBean.touxiang.isBlank()) {
                            schoolDetail.logo
                        } else {
                            dataBean.touxiang
                        }
                        ImageLoader.loadUrlImage(
                            mContext,
                            image,
                            holder.getView<ImageView>(R.id.img_head)
                        )
                        // A blank score counts as a full 5; otherwise the string is parsed, so
                        // "4.5" gives a 4.5 star rating. A non-numeric score throws here, and the
                        // catch leaves the row with its image set but the texts from the old
                        // binding.
                        val rate = if (dataBean.comprehensive_score.isBlank()) {
                            5f
                        } else {
                            dataBean.comprehensive_score.toFloat()
                        }
                        // The float is printed as is, so a default score shows as "5.0分".
                        holder.setText(R.id.tv_name, dataBean.nick_name)
                            .setText(R.id.tv_detail, dataBean.identity_name)
                            .setText(R.id.tv_comment_score, "${rate}分")
                            .setText(R.id.commentTv, dataBean.content)
                            .setRating(R.id.ratb_pf, rate)
                    } catch (e: Exception) {
                        //不处理异常
                        e.printStackTrace()
                    }
                }
            }
        binding.evaluateList.adapter = mSchoolCommentAdapter
    }

    fun initSource() {
        mSourceAdapter = SourceAdapter(attachedContext, sourceList)
        binding.sourceList.adapter = mSourceAdapter
    }

    //加载百科
    fun loadEncyclopedia() {
        val userId = LoginManager.getInstance().userInfo.id
        // Requests the page named by page for this school, with the current user's id, and appends
        // whatever comes back.
        ApiRequests.pollAnswers(attachedContext,
            page, userId, 3, schoolDetail.sid, "", 5,
            object : ResultCallback<BaseBean<List<EncyclopediaBean>>> {
                // On failure page is not advanced, so the next load-more asks for the same page
                // again.
                override fun onError(failuer: ApiException) {
                    binding.encyclopediaRefreshLayout.finishLoadMore()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<EncyclopediaBean>>?) {
                    bean?.data?.let { data ->
                        if (data.isEmpty() && encyclopediaList.size < 1) {
                            binding.encyclopediacl.hide()
                        } else {
                            binding.encyclopediacl.show()
                            page++
                            encyclopediaList.addAll(data)
                            mEncyclopediaAdapter.notifyDataSetChanged()
                            //收起刷新
                            binding.encyclopediaRefreshLayout.finishLoadMore()
                        }
                    }
                }
            })
    }

    //获取院校首页专业
    fun loadMajors() {
        // Replaces the major list on each call instead of appending, so repeated calls do not
        // duplicate rows.
        ApiRequests.getSchoolOpenMajors(
            attachedContext,
            schoolDetail.sid,
            object : ResultCallback<BaseBean<List<SchoolYkDetailMajorBean>>> {
                override fun onError(failuer: ApiException) {
                    binding.idLlMajor.hide()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<SchoolYkDetailMajorBean>>?) {
                    bean?.data?.let { data ->
                        if (data.isNotEmpty()) {
                            majorList.clear()
                            // Only the first 10 are shown; with 14 returned, 10 rows appear and
                            // the look-more button shows, while exactly 10 hides it.
                            val mn = data.take(10)
                            majorList.addAll(mn)
                            mMajorAdapter.notifyDataSetChanged()
                            if (data.size > 10) {
                                binding.majorLookMore.show()
                            } else {
                                binding.majorLookMore.hide()
                            }
                            binding.idLlMajor.show()
                        } else {
                            // An empty response or an error hides the whole majors block.
                            binding.idLlMajor.hide()
                        }
                    }
                }
            })
    }

    //获取校友评论
    fun loadComments() {
        // Always asks for page 1, because this screen only previews comments and the full list
        // opens in SchoolCommentActivity.
        ApiRequests.getSchoolAlumniComments(attachedContext, schoolDetail.sid, 1,
            object : ResultCallback<BaseBean<List<SchoolCommentBean>>> {
                override fun onError(failuer: ApiException) {
                    binding.evaluateCl.hide()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<SchoolCommentBean>>?) {
                    bean?.data?.let { data ->
                        //评论
                        if (data.isNotEmpty()) {
                            commentList.clear()
                            // Keeps at most 2 previews; with 3 returned, 2 rows show and the
                            // look-more button appears.
                            val cn = data.take(2)
                            commentList.addAll(cn)
                            mSchoolCommentAdapter.notifyDataSetChanged()
                            if (data.size > 2) {
                                binding.evaluateLookMore.show()
                            } else {
                                binding.evaluateLookMore.hide()
                            }
                            binding.evaluateCl.show()
                        } else {
                            binding.evaluateCl.hide()
                        }
                    }
                }
            })
    }

    //获取生源分布
    fun loadSources() {
        // The source list is replaced wholesale on success, and an error or empty response hides
        // the section.
        ApiRequests.getStudentSources(attachedContext, schoolDetail.sid,
            object : ResultCallback<BaseBean<List<StudentSourceBean>>> {
                override fun onError(failuer: ApiException) {
                    binding.sourceCl.hide()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<StudentSourceBean>>?) {
                    bean?.data?.let { data ->
                        if (data.isEmpty()) {
                            binding.sourceCl.hide()
                        } else {
                            binding.sourceCl.show()
                            sourceList.clear()
                            sourceList.addAll(data)
                            mSourceAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    /**
     * The four loaders start here and rely on the adapters that initData creates.
     */
    override fun initListener() {
        loadMajors()
        loadSources()
        loadComments()
        loadEncyclopedia()
        // Loading more calls the same loader, which appends the next page rather than reloading from
        // page 1.
        binding.encyclopediaRefreshLayout.setOnLoadMoreListener {
            loadEncyclopedia()
        }

        //餐饮
        val dormitory = schoolDetail.dormitory!!
        if (!dormitory.isBlank()) {
            binding.foodTv.show()
            binding.foodTvTitle.show()
            binding.foodTv.text = dormitory
        } else {
            binding.foodTv.hide()
            binding.foodTvTitle.hide()
        }
        // The debouncing listener drops rapid repeat taps, so a double tap opens the all-majors
        // screen only once.
        binding.majorLookMore.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(view: View) {
                SchoolYkallMajorActivity.start(attachedContext, schoolDetail.sid, )
            }
        })

        binding.evaluateLookMore.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(view: View) {
                //跳到评论列表
                SchoolCommentActivity.start(attachedContext, schoolDetail.sid, schoolDetail.logo)
            }
        })
    }

    override fun initData() {
        // Pull-to-refresh is turned off, so this layout only triggers load-more, and that keeps
        // page moving forward.
        binding.encyclopediaRefreshLayout.setEnableRefresh(false)
        initMajor()
        initSource()
        initSchoolComment()
        initEncyclopedia()
    }

    //专业列表
    private class MajorAdapter(context: Context, list: List<SchoolYkDetailMajorBean>) :
        CommonAdapter<SchoolYkDetailMajorBean>(context, R.layout.rv_item_school_yk_detail_major, list) {
        
        /**
         * Binds one major row: name, discipline level, yx and school system go into their four
         * text views in that order. Any exception is printed and the row keeps what it already
         * showed.
         */
        override fun convert(holder: ViewHolder, dataBean: SchoolYkDetailMajorBean, position: Int) {
            try {
                val mjName = dataBean.name
                val kemu = dataBean.disciplineLevel
                val grade = dataBean.yx
                val startTime = dataBean.schoolSystem
                holder.setText(R.id.id_major_name, mjName)
                    .setText(R.id.id_tv_kemu, kemu)
                    .setText(R.id.id_tv_grade, grade)
                    .setText(R.id.id_tv_pos, startTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //生源列表
    private class SourceAdapter(context: Context, list: List<StudentSourceBean>) :
        CommonAdapter<StudentSourceBean>(context, R.layout.rv_item_source, list) {
        /**
         * The percentage text and the bar both come from total_num as a float, e.g. 12 shows
         * "12.0%" and a bar set to 12.0.
         */
        override fun convert(holder: ViewHolder, dataBean: StudentSourceBean, position: Int) {
            try {
                holder.setText(R.id.province, dataBean.province)
                    .setText(R.id.total_num, "${dataBean.total_num.toFloat()}%")
                holder.getView<VerticalProgressBar>(R.id.sourceProgress).setPercentage(dataBean.total_num.toFloat())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //百科列表
    private class EncyclopediaAdapter(context: Context, list: List<EncyclopediaBean>) :
        CommonAdapter<EncyclopediaBean>(context, R.layout.home_item_wiki_v1, list) {
        /**
         * The answer view is hidden when the answer is blank, and the click target is the whole
         * wikiCl row.
         */
        override fun convert(holder: ViewHolder, dataBean: EncyclopediaBean, position: Int) {
            try {
                holder.setText(R.id.id_tv_title, dataBean.content_1)
                    .setVisible(R.id.id_tv_content, !dataBean.answer.isBlank())
                    .setText(R.id.id_tv_content, dataBean.answer)
                    .setText(R.id.id_tv_num,
                        "${dataBean.browse_num}人 浏览过 ·  ${dataBean.like_num}人 赞同")
                    .setOnClickListener(R.id.wikiCl, object : ClickUtils.OnDebouncingClickListener() {
                        override fun onDebouncingClick(view: View) {
                            // The id and the current user id are concatenated straight onto
                            // appModuleUrl, so the base string must already be ready to take query
                            // parameters.
                            val url =
                                AppConfig.appModuleUrl + "id=${dataBean.id}&userid=${LoginManager.getInstance().userId}"
                            NormalWebActivity.start(mContext, url, "独家内容,侵权必究")
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
