/*
 * Shows exam videos in a list with pull-to-refresh and load-more, 20 per request, and opens
 * TikTok3Activity when an item is tapped. initPresenter sets up the status bar, the refresh
 * listener and the adapter over videos, while onResume and the refresh and load-more callbacks
 * adjust page and call loadVideos. Each response replaces videos on page 1 or appends to it, then
 * notifies the adapter and finishes both indicators.
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.util.AppUtils
import app.util.RoundedCornersTransform
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.FragVideoBinding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.ExamVideoBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.bumptech.glide.request.RequestOptions

class VideoActivity : BaseMVVMActivity<BaseViewModel, FragVideoBinding>(), OnRefreshLoadMoreListener {
    override fun createBinding(): FragVideoBinding {
        return FragVideoBinding.inflate(layoutInflater)
    }

    /**
     * Left empty; setup is done in initPresenter and loading in onResume.
     */
    override fun initData() {
    }




    /**
     * Backing list shared by the adapter and by the click handler, which passes it whole to
     * TikTok3Activity.
     */
    private val videos = mutableListOf<ExamVideoBean>()

    /**
     * 1-based page index; onLoadMore advances it and onError steps it back for pages above 1.
     */
    private var page = 1
    fun loadVideos() {
        ApiRequests.getExamVideos(this, 0, page, 20, object : ResultCallback<BaseBean<List<ExamVideoBean>>> {
            override fun onError(failuer: ApiException) {
                // Rolls back a failed load-more so the same page is requested on the next pull-up.
                if (page > 1) page--
                binding.videoRefreshLayout.finishLoadMore()
                binding.videoRefreshLayout.finishRefresh()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(o: BaseBean<List<ExamVideoBean>>?) {
                val response = o
                // Null data finishes the indicators without touching videos, so the previous list
                // stays on screen.
                if (response?.data == null) {
                    binding.videoRefreshLayout.finishLoadMore()
                    binding.videoRefreshLayout.finishRefresh()
                    return
                }

                if (page == 1) {
                    videos.clear()
                }
                // An empty first page still clears videos, leaving an empty list; no end-of-data
                // check is made, so load-more stays available.
                videos.addAll(response.data.orEmpty())
                videoAdapter.notifyDataSetChanged()

                binding.videoRefreshLayout.finishLoadMore()
                binding.videoRefreshLayout.finishRefresh()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadVideos()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadVideos()
    }

    /**
     * Set in initPresenter; the success path of loadVideos calls notifyDataSetChanged on it.
     */
    private lateinit var videoAdapter: CommonAdapter<ExamVideoBean>



    /**
     * This is the only place the first load is started, because initData is empty. It reruns on
     * every resume, starting again from the first page.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        loadVideos()
    }

    @SuppressLint("SetTextI18n")
    override fun initPresenter() {
        ImmersionBar.with(this)
            .titleBar(toolbar)
            .init()

        // One listener covers both gestures, since the class implements OnRefreshLoadMoreListener.
        binding.videoRefreshLayout.setOnRefreshLoadMoreListener(this)

        videoAdapter = object : CommonAdapter<ExamVideoBean>(this, R.layout.rv_item_exam_video, videos) {
            override fun convert(holder: ViewHolder, examVideoBean: ExamVideoBean, position: Int) {
                val ivCover = holder.getView<ImageView>(R.id.id_iv_cover)
                // The radius is 10dp converted to pixels; setCorners enables only the last two of
                // its four corner flags.
                val transform = RoundedCornersTransform(mContext, SizeUtils.dp2px(10f).toFloat());
                transform.setCorners(false, false, true, true);

                LogUtils.e(examVideoBean.dspfm_src)

                Glide.with(mContext).load(examVideoBean.dspfm_src).apply(RequestOptions.bitmapTransform(transform)).into(ivCover)
                holder.setText(R.id.id_tv_title, examVideoBean.title)
                // zan_count goes through AppUtils.formatCount before display.
                holder.setText(R.id.id_tv_star_num, AppUtils.formatCount(examVideoBean.zan_count))

            }
        }

        binding.videoList.adapter = videoAdapter
        videoAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // Hands over the tapped adapter position, the whole videos list and the current
                // page.
                TikTok3Activity.launch(this@VideoActivity, position, videos, page)
            }

            override fun onItemLongClick(view: View?, viewHolder: RecyclerView.ViewHolder, position: Int): Boolean {
                // Returning false leaves long presses unhandled.
                return false
            }

        })
    }


}
