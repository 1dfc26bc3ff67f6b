/*
 * Shows a paged list of alumni comments for one school, opened through start with the school's sid
 * and logo as intent extras. initPresenter reads those extras, builds the adapter over the shared
 * comments list and requests page 1; the refresh layout's listeners reset or advance page and
 * request again. Each non-empty response either replaces (page 1) or extends comments before the
 * adapter is notified, and every callback path ends by finishing both refresh indicators.
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.util.ImageLoader
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivitySchoolCommentBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.SchoolCommentBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
class SchoolCommentActivity : BaseMVVMActivity<BaseViewModel, ActivitySchoolCommentBinding>(),
    OnLoadMoreListener, OnRefreshListener {


    /**
     * Bound to evaluateRv in initAdapter and notified after each non-empty page; its rows come
     * from the comments list passed to its constructor.
     */
    lateinit var commentAdapter: CommonAdapter<SchoolCommentBean>
    /**
     * Empty when the extra is missing; passed as-is to getSchoolAlumniComments.
     */
    private var schoolSid: String = ""
    /**
     * Fallback avatar for comments whose touxiang is blank.
     */
    private var schoolLogo: String = ""
    /**
     * 1-based page index shared by onRefresh, onLoadMore and the error rollback.
     */
    private var page = 1
    /**
     * Backing list handed to the adapter and changed in place, so notifyDataSetChanged is enough
     * for the adapter to see new rows.
     */
    private val comments = mutableListOf<SchoolCommentBean>()

    override fun createBinding(): ActivitySchoolCommentBinding {
        return ActivitySchoolCommentBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.evaluateSrl.setOnLoadMoreListener(this)
        binding.evaluateSrl.setOnRefreshListener(this)
    }

    override fun initPresenter() {
        schoolSid = intent.getStringExtra(SCHOOL_SID) ?: ""
        schoolLogo = intent.getStringExtra(SCHOOL_LOGO) ?: ""
        // initAdapter runs before loadComments so commentAdapter is set before any success
        // callback notifies it.
        initAdapter()
        loadComments()
    }

    private fun initAdapter() {
        commentAdapter =
            object : CommonAdapter<SchoolCommentBean>(this, R.layout.rv_item_info_comment_v1, comments) {
                override fun convert(holder: ViewHolder, dataBean: SchoolCommentBean, position: Int) {
                    var logo = dataBean.touxiang
                    // isBlank covers empty and whitespace-only values, so those rows show the
                    // school logo.
                    logo = if (logo.isBlank())
                        schoolLogo
                    else
                        dataBean.touxiang

                    ImageLoader.loadUrlImage(mContext, logo, holder.getView<ImageView>(R.id.img_head))
                    // A blank score shows as 5; otherwise "4.5" becomes 4.5, displayed as "4.5分"
                    // and as 4.5 stars.
                    val score = if (dataBean.comprehensive_score.isBlank()) 5f else dataBean.comprehensive_score.toFloat()
                    holder.setText(R.id.tv_name, dataBean.nick_name)
                        .setText(R.id.tv_detail, dataBean.identity_name)
                        .setText(R.id.tv_comment_score, "${score}分")
                        .setText(R.id.commentTv, dataBean.content)
                        .setRating(R.id.ratb_pf, score)
                }
            }
        binding.evaluateRv.adapter = commentAdapter

    }

    private fun loadComments() {
        ApiRequests.getSchoolAlumniComments(this, schoolSid, page, object : ResultCallback<BaseBean<List<SchoolCommentBean>>> {
            override fun onError(failuer: ApiException) {
                // Undoes the page++ from onLoadMore so the next pull-up asks for the same page
                // again; page 1 is never decremented.
                if (page > 1) page--
                binding.evaluateSrl.finishLoadMore()
                binding.evaluateSrl.finishRefresh()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(o: BaseBean<List<SchoolCommentBean>>?) {
                // Null data returns early, after finishing the refresh and load-more indicators.
                val result = o
                if(result?.data == null) {
                    binding.evaluateSrl.finishLoadMore()
                    binding.evaluateSrl.finishRefresh()
                    return
                }

                // An empty list leaves comments unchanged and skips the end-of-data check.
                if(result.data!!.isNotEmpty()) {
                    // Page 1 replaces the list, as after a refresh; later pages append.
                    if(page == 1 ) {
                        comments.clear()
                    }
                    comments.addAll(result.data!!)
                    // loaded all
                    if(result.data!!.size < 10) {
                        binding.evaluateSrl.finishLoadMoreWithNoMoreData()
                    }

                    commentAdapter.notifyDataSetChanged()
                }
                binding.evaluateSrl.finishLoadMore()
                binding.evaluateSrl.finishRefresh()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadComments()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadComments()
    }

    companion object {
        /**
         * Entry point for this screen; sid and logo become the extras read in initPresenter.
         */
        fun start(context: Context, sid: String, logo: String) {
            val intent = Intent(context, SchoolCommentActivity::class.java)
            intent.putExtra(SCHOOL_SID, sid)
            intent.putExtra(SCHOOL_LOGO, logo)
            context.startActivity(intent)
        }

        const val SCHOOL_SID = "SCHOOL_SID"
        /**
         * Unlike SCHOOL_SID this key is private, so callers can only set it through start.
         */
        private const val SCHOOL_LOGO = "SCHOOL_LOGO"
    }
}
