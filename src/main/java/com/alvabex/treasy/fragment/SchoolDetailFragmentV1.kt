/*
 * Shows the detail tab for one school, built from a SchoolDetailBean passed in through the
 * fragment arguments. It has four sections: open majors, provinces that students come from, alumni
 * comments and Q&A entries, plus a dormitory text. initData creates one CommonAdapter per section
 * over a fragment-owned mutable list and attaches it to its RecyclerView. initListener then starts
 * the four network loads, enables paging for the Q&A section and wires the two "look more"
 * buttons. Each load callback refills or appends to its list, notifies the adapter and shows or
 * hides its section, so the callbacks rely on initData having already created the lateinit
 * adapters.
 */
package com.alvabex.treasy.fragment

import android.annotation.SuppressLint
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
import com.blankj.utilcode.util.LogUtils
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.FragSchoolDetailV1Binding
import com.alvabex.treasy.activity.NormalWebActivity
import com.alvabex.treasy.activity.SchoolCommentActivity
import com.alvabex.treasy.activity.SchoolallMajorActivity
import com.alvabex.treasy.base.BaseMVVMFragment
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.EncyclopediaBean
import com.alvabex.treasy.bean.SchoolCommentBean
import com.alvabex.treasy.bean.SchoolDetailBean
import com.alvabex.treasy.bean.SchoolDetailMajorBean
import com.alvabex.treasy.bean.StudentSourceBean
import com.alvabex.treasy.weight.VerticalProgressBar
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 校情
 */
class SchoolDetailFragmentV1() : BaseMVVMFragment<BaseViewModel, FragSchoolDetailV1Binding>() {
    /**
     * Stores the bean in the arguments Bundle under "school" rather than in a field, because a
     * fragment re-created by the system goes through the no-arg constructor and gets only its
     * arguments back.
     */
    constructor(schoolInfoBean: SchoolDetailBean) : this() {
        arguments = Bundle().apply { putSerializable("school", schoolInfoBean) }
    }

    /**
     * Read on first use, so any access needs the arguments set by the secondary constructor;
     * without the "school" entry, requireArguments or the non-null cast throws.
     */
    private val schoolInfoBean by lazy { requireArguments().getSerializable("school") as SchoolDetailBean }

    companion object {
        /**
         * Factory that goes through the bean-taking constructor so the arguments are always
         * filled.
         */
        fun newInstance(schoolInfoBean: SchoolDetailBean): SchoolDetailFragmentV1 {
            return SchoolDetailFragmentV1(schoolInfoBean)
        }
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FragSchoolDetailV1Binding = FragSchoolDetailV1Binding.inflate(inflater)

    /**
     * Each adapter is created in its init method and reads the matching list below by reference.
     */
    private lateinit var mMajorAdapter: CommonAdapter<SchoolDetailMajorBean>

    private lateinit var mSchoolCommentAdapter: CommonAdapter<SchoolCommentBean>
    private lateinit var mEncyclopediaAdapter: CommonAdapter<EncyclopediaBean>

    private lateinit var mSourceAdapter: CommonAdapter<StudentSourceBean>

    /**
     * These lists are the adapters' backing data, so the load callbacks mutate them in place and
     * then call notifyDataSetChanged instead of handing new lists to the adapters.
     */
    private val majorList: MutableList<SchoolDetailMajorBean> = mutableListOf()
    private val commentList: MutableList<SchoolCommentBean> = mutableListOf()
    private val encyclopediaList: MutableList<EncyclopediaBean> = mutableListOf()
    private val sourceList: MutableList<StudentSourceBean> = mutableListOf()

    /**
     * Next page of Q&A entries to request, starting at 1 and advanced by loadEncyclopedia after
     * each response that it appends.
     */
    private var page = 1


    /**
     * Binds each Q&A row; tapping a row opens the entry in a web page keyed by entry id and
     * current user id.
     */
    private fun initEncyclopedia() {
        mEncyclopediaAdapter = object : CommonAdapter<EncyclopediaBean>(attachedContext, R.layout.home_item_wiki_v1, encyclopediaList) {
            override fun convert(holder: ViewHolder, dataBean: EncyclopediaBean, i: Int) {
                try {
                    // The answer view is shown only when the answer is not blank, and the count
                    // line puts like_num before browse_num.
                    holder
                        .setText(R.id.id_tv_title, dataBean.content_1)
                        .setVisible(R.id.id_tv_content, dataBean.answer.isNotBlank())
                        .setText(R.id.id_tv_content, dataBean.answer)
                        .setText(R.id.id_tv_num, "${dataBean.like_num}人 浏览过 ·  ${dataBean.browse_num}人 赞同")
                        .setOnClickListener(R.id.wikiCl, object : ClickUtils.OnDebouncingClickListener() {
                            override fun onDebouncingClick(v: View) {
                                val id = dataBean.id
                                // The query string is appended straight after appModuleUrl, so
                                // that base value has to end where "id=" can follow.
                                val url = AppConfig.appModuleUrl + "id=" + id + "&userid=" + LoginManager.getInstance().userId
                                NormalWebActivity.start(mContext, url, "独家内容,侵权必究")
                            }
                        })
                } catch (e: Exception) {
                    // A failure while binding one row is printed and leaves that row partly
                    // filled, without affecting the other rows.
                    e.printStackTrace()
                }
            }
        }
        binding.encyclopediaList.adapter = mEncyclopediaAdapter
    }

    /**
     * Binds each major row with its display name, minimum score, minimum rank and subject
     * requirement; a tap fetches an H5 code and then opens the major's page.
     */
    private fun initMajor() {
        mMajorAdapter = object : CommonAdapter<SchoolDetailMajorBean>(attachedContext, R.layout.rv_item_school_detail_major_v1, majorList) {
            override fun convert(holder: ViewHolder, dataBean: SchoolDetailMajorBean, i: Int) {
                try {
                    val spname = dataBean.spname
                    val sg_name = dataBean.sg_name
                    val sp_info = dataBean.sp_info
                    val id = dataBean.id
                    val year = dataBean.year
                    // The name is spname and sg_name joined with no separator, plus ", sp_info"
                    // when sp_info is present; for example "Law", "(A)", "night" gives "Law(A),
                    // night", and a null or empty sp_info gives "Law(A)".
                    val builder = StringBuilder()
                    builder.append(spname).append(sg_name)
                    if (sp_info != null && sp_info.isNotEmpty()) {
                        builder.append(", $sp_info")
                    }
                    val bigName = builder.toString()
                    holder.setText(R.id.id_major_name, bigName)
                        .setText(R.id.id_tv_grade, "${dataBean.min}") //专业最低分数
                        .setText(R.id.id_tv_pos, "${dataBean.min_section}") //专业最低位次
                        .setText(R.id.id_tv_kemu, dataBean.kemu) //选科
                    holder.setOnClickListener(R.id.majorCl, object : ClickUtils.OnDebouncingClickListener() {
                        override fun onDebouncingClick(v: View) {
                            // fetch a code for the H5 page first, then open the major detail page
                            ApiRequests.getH5Code(
                                mContext,
                                object : ResultCallback<BaseBean<String>> {
                                    // The page opens only when both the response and its code are
                                    // non-null; otherwise the tap does nothing.
                                    override fun onSuccess(bean: BaseBean<String>?) {
                                        if (bean != null) {
                                            val code: String? = bean.data
                                            if (code != null) {
                                                val province = LoginManager.getInstance().userInfo.province
                                                // The URL carries the school sid, the major name,
                                                // the fetched code, the user's province, the major
                                                // id and the year as query parameters.
                                                val url = AppConfig.zyPageUrl + "?sid=" + schoolInfoBean.sid + "&spname=" + spname + "&code=" + code + "&province=" + province + "&spid=" + id + "&year=" + year
                                                LogUtils.e("url-------》》》", url)
                                                LogUtils.e("dataBean---》", dataBean.toString())
                                                NormalWebActivity.start(mContext, url, "专业详情")
                                            }
                                        }
                                    }

                                    // A failed code request is ignored, so the tap has no visible
                                    // effect.
                                    override fun onError(failuer: ApiException) {

                                    }

                                }
                            )
                        }
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.majorList.adapter = mMajorAdapter
    }

    private fun initComments() {
        // Binds each alumni comment row with avatar, name, identity, score text, star rating and
        // comment text.
        mSchoolCommentAdapter = object : CommonAdapter<SchoolCommentBean>(attachedContext, R.layout.rv_item_info_comment_v1, commentList) {
            override fun convert(holder: ViewHolder, dataBean: SchoolCommentBean, i: Int) {
                try {
                    // fall back to the school logo when the commenter has no avatar
                    val touxiang =
                        if (dataBean.touxiang.isBlank()) schoolInfoBean.logo else dataBean.touxiang
                    // The school logo is used in place of a blank avatar.
                    ImageLoader.loadUrlImage(
                        mContext,
                        touxiang,
                        holder.getView<ImageView>(R.id.img_head)
                    )
                    // A blank score counts as 5; otherwise "4.5" becomes 4.5f, which shows as
                    // "4.5分" and fills 4.5 stars. A score that is not numeric throws here and is
                    // caught below, so that row keeps whatever it was showing before.
                    val f = if (dataBean.comprehensive_score.isBlank()) 5f else dataBean.comprehensive_score.toFloat()
                    holder.setText(R.id.tv_name, dataBean.nick_name)
                        .setText(R.id.tv_detail, dataBean.identity_name) //身份
                        .setText(R.id.tv_comment_score, "${f}分") //评分
                        .setText(R.id.commentTv, dataBean.content) //评价内容
                        .setRating(R.id.ratb_pf, f)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.evaluateList.adapter = mSchoolCommentAdapter
    }

    private fun initSource() {
        // Binds each source row with a province name, a percentage text and a vertical bar filled
        // to the same value.
        mSourceAdapter = object : CommonAdapter<StudentSourceBean>(attachedContext, R.layout.rv_item_source, sourceList) {
            override fun convert(holder: ViewHolder, dataBean: StudentSourceBean, i: Int) {
                try {
                    // total_num goes through toFloat, so a value of 12 shows as "12.0%" and sets
                    // the bar to 12.
                    holder.setText(R.id.province, dataBean.province)
                        .setText(R.id.total_num, "${dataBean.total_num.toFloat()}%")
                    holder.getView<VerticalProgressBar>(R.id.sourceProgress)
                        .setPercentage(dataBean.total_num.toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.sourceList.adapter = mSourceAdapter
    }

    /**
     * Requests the current page of Q&A entries for this school and appends them, so every call,
     * including each load-more pull, continues from where the last one stopped.
     */
    private fun loadEncyclopedia() {
        val pollid = LoginManager.getInstance().userInfo.id
        ApiRequests.pollAnswers(
            attachedContext,
            page,
            pollid, 3,
            schoolInfoBean.sid,
            "", 5,
            object : ResultCallback<BaseBean<List<EncyclopediaBean>>> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<EncyclopediaBean>>?) {
                    if (bean != null) {
                        val data: List<EncyclopediaBean>? = bean.data
                        if (data != null) {
                            // The section is hidden only when the response is empty and nothing
                            // has been loaded yet; an empty later page keeps the section visible.
                            if (data.isEmpty() && encyclopediaList.size < 1) {
                                binding.encyclopediacl.hide()
                            } else {
                                binding.encyclopediacl.show()
                                // page is advanced and the data appended on this branch even when
                                // data is empty, as long as earlier entries exist.
                                page++
                                encyclopediaList.addAll(data)
                                mEncyclopediaAdapter.notifyDataSetChanged()
                                // The load-more spinner is stopped here and in onError.
                                binding.encyclopediaRefreshLayout.finishLoadMore()
                            }
                        }
                    }
                }

                override fun onError(failuer: ApiException) {
                    binding.encyclopediaRefreshLayout.finishLoadMore()
                }
            }
        )
    }

    /**
     * Loads the majors this school offers for the user's province and shows at most 10 of them.
     */
    private fun loadMajors() {
        ApiRequests.getSchoolOpenMajorsByCode(
            attachedContext,
            schoolInfoBean.sid,
            LoginManager.getInstance().userInfo.getProvince(),
            object : ResultCallback<BaseBean<List<SchoolDetailMajorBean>>> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<SchoolDetailMajorBean>>?) {
                    if (bean != null) {
                        val data = bean.data
                        if (data != null) {
                            if (data.isEmpty()) {
                                binding.idLlMajor.hide()
                            } else {
                                // only the first 10 are shown here, the rest behind "look more"
                                majorList.clear()
                                // The list is cleared first, so a repeated load replaces the rows
                                // rather than adding to them.
                                majorList.addAll(data.take(10))
                                mMajorAdapter.notifyDataSetChanged()
                                // With 15 majors, 10 rows show and "look more" is visible; with
                                // exactly 10, the button is hidden.
                                if (data.size <= 10) {
                                    binding.majorLookMore.hide()
                                } else {
                                    binding.majorLookMore.show()
                                }
                                binding.idLlMajor.show()
                            }
                        }
                    }
                }

                // A failed request hides the whole majors section.
                override fun onError(failuer: ApiException) {
                    binding.idLlMajor.hide()
                }
            }
        )
    }

    /**
     * Always requests page 1 of the alumni comments, since this tab shows only a preview.
     */
    private fun loadComments() {
        val sid = schoolInfoBean.sid
        ApiRequests.getSchoolAlumniComments(
            attachedContext,
            sid, 1,
            object : ResultCallback<BaseBean<List<SchoolCommentBean>>> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<SchoolCommentBean>>?) {
                    if (bean != null) {
                        val data: List<SchoolCommentBean>? = bean.data
                        if (data != null) {
                            if (data.isEmpty()) {
                                binding.evaluateCl.hide()
                            } else {
                                commentList.clear()
                                // Only the first two comments are kept; for example, with 5
                                // returned, 2 rows show and "look more" appears.
                                commentList.addAll(data.take(2))
                                mSchoolCommentAdapter.notifyDataSetChanged()
                                if (data.size <= 2) {
                                    binding.evaluateLookMore.hide()
                                } else {
                                    binding.evaluateLookMore.show()
                                }
                                binding.evaluateCl.show()
                            }
                        }
                    }
                }

                override fun onError(failuer: ApiException) {
                    binding.evaluateCl.hide()
                }
            }
        )
    }

    /**
     * Loads the student source provinces and replaces the list with the full response, without
     * truncating it.
     */
    private fun loadSource() {
        ApiRequests.getStudentSources(
            attachedContext,
            schoolInfoBean.sid,
            object : ResultCallback<BaseBean<List<StudentSourceBean>>> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: BaseBean<List<StudentSourceBean>>?) {
                    if (bean != null) {
                        val data: List<StudentSourceBean>? = bean.data
                        if (data != null) {
                            // An empty response or a failed request hides the source section.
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
                }

                override fun onError(failuer: ApiException) {
                    binding.sourceCl.hide()
                }

            }
        )
    }

    /**
     * Starts all four loads together; their callbacks finish in any order, and each touches only
     * its own section.
     */
    override fun initListener() {
        loadMajors()
        loadSource()
        loadComments()
        loadEncyclopedia()
        // Each load-more pull requests the next page through the shared page counter.
        binding.encyclopediaRefreshLayout.setOnLoadMoreListener { loadEncyclopedia() }
        // The dormitory must be non-null, or the !! throws; a blank value hides both the text and
        // its title.
        val dorm = schoolInfoBean.dormitory!!
        if (dorm.isNotBlank()) {
            binding.foodTv.show()
            binding.foodTvTitle.show()
            binding.foodTv.text = dorm
        } else {
            binding.foodTv.hide()
            binding.foodTvTitle.hide()
        }
        // Opens the full majors list for this school by sid.
        binding.majorLookMore.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                SchoolallMajorActivity.start(
                    attachedContext,
                    schoolInfoBean.sid
                )
            }
        })

        // Opens the full comment list, passing the school's sid and logo.
        binding.evaluateLookMore.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                SchoolCommentActivity.start(
                    attachedContext,
                    schoolInfoBean.sid,
                    schoolInfoBean.logo
                )
            }
        })
    }

    /**
     * Pull-to-refresh is disabled on the Q&A layout, leaving only load-more, and each adapter is
     * created before the loads in initListener can deliver data.
     */
    override fun initData() {
        binding.encyclopediaRefreshLayout.setEnableRefresh(false)
        initMajor()
        initSource()
        initComments()
        initEncyclopedia()
    }
}
