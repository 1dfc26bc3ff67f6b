/*
 * Shows the colleges the user follows, loaded from CollegeRepository, in a RecyclerView and lets
 * each row follow or unfollow its college. initPresenter builds the adapter over the shared
 * colleges list, attaches it and starts loadFollowList. initData then registers the row click
 * listener, so it relies on initPresenter having set commonAdapter first. Follow and unfollow
 * calls go through the repository and are kept in disposables; on success they update the tapped
 * college object and redraw only its row.
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import entity.FollowCollege
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivityFollowCollegeV1Binding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.db.CollegeRepository
import com.alvabex.treasy.weight.LabelsView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import app.util.appendLastPart
import app.util.appendPart
import app.util.hide
import app.util.show

class FollowCollegeActivityV1 :
    BaseMVVMActivity<BaseViewModel, ActivityFollowCollegeV1Binding>() {

    /**
     * This is lateinit, so reading it before initPresenter assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonAdapter: CommonAdapter<FollowCollege>

    /**
     * The adapter is built over this same list, so loadFollowList changes it in place and then
     * notifies the adapter.
     */
    val colleges: MutableList<FollowCollege> = mutableListOf()

    override fun createBinding(): ActivityFollowCollegeV1Binding {
        return ActivityFollowCollegeV1Binding.inflate(layoutInflater)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun loadFollowList() {
        CollegeRepository.getInstance()
            .getAllFollowColleges(object : CollegeRepository.Callback<List<FollowCollege>> {
                override fun onSuccess(result: List<FollowCollege>?) {
                    // A null result leaves the current views unchanged
                    if (result != null) {
                        // An empty result only swaps the views and does not clear colleges, so
                        // rows from an earlier load stay in the adapter while the list is hidden.
                        if (result.isEmpty()) {
                            binding.lineNoHistory.show()
                            binding.rvFollowCollege.hide()
                        } else {
                            binding.rvFollowCollege.show()
                            binding.lineNoHistory.hide()
                            // Clearing before addAll makes a reload replace the rows rather than
                            // append to them; the whole list may differ, hence the full notify.
                            colleges.clear()
                            colleges.addAll(result)
                            commonAdapter.notifyDataSetChanged()
                        }
                    }
                }

                // A failed load is shown the same way as an empty list.
                override fun onError(throwable: kotlin.Throwable?) {
                    binding.lineNoHistory.show()
                    binding.rvFollowCollege.hide()
                }
            })
    }

    override fun initData() {
        commonAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // getOrNull returns null for a position outside the list, so such a tap opens
                // nothing instead of throwing.
                colleges.getOrNull(position)?.let {
                    SchoolDetailActivityV1.launch(this@FollowCollegeActivityV1, it.sid.toInt(), 0)
                }
            }

            // Returning false leaves long presses unconsumed.
            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ) = false
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Sets the status bar handling on toolbar as the title bar.
        immersionBar.titleBar(toolbar).init()
    }

    override fun initPresenter() {
        commonAdapter = object :
            CommonAdapter<FollowCollege>(
                this@FollowCollegeActivityV1,
                R.layout.rv_follow_school_item_v1,
                colleges
            ) {
            override fun convert(holder: ViewHolder, dataBean: FollowCollege, position: Int) {
                //学校标识
                val ivBadge: ImageView = holder.getView(R.id.lineitem_badge)
                val labelsView: LabelsView = holder.getView(R.id.lineitem_lable)

                // Blank label parts are skipped. Each plan flag adds its tag only when it
                // equals exactly 1.
                val tagList = ArrayList<String>().apply {
                    dataBean.dualClassName?.takeIf { it.isNotBlank() }?.let { add(it) }
                    dataBean.f985?.takeIf { it.isNotBlank() }?.let { add(it) }
                    dataBean.f211?.takeIf { it.isNotBlank() }?.let { add(it) }
                    // A flag that is null, 0 or any value other than 1 adds no tag; for example,
                    // qjjh = 2 adds nothing.
                    if (dataBean.qjjh == 1) add("强基计划")
                    if (dataBean.zybw == 1) add("中央部委")
                    if (dataBean.sgjh == 1) add("双高计划")
                }

                // INVISIBLE rather than GONE keeps the label view's space, so rows with and
                // without tags keep the same layout.
                labelsView.visibility = if (tagList.isEmpty()) View.INVISIBLE else View.VISIBLE
                if (tagList.isNotEmpty()) labelsView.setLabels(tagList)

                Glide.with(this@FollowCollegeActivityV1).load(dataBean.logo).into(ivBadge)
                // The parts are joined with two-space separators, and trim removes any spaces left
                // at the ends.
                val infoText = buildString {
                    appendPart(dataBean.province, "  ")
                    appendPart(dataBean.dualClassName, "  ")
                    appendPart(dataBean.natureName, "  ")
                    appendLastPart(dataBean.typeName)
                }.trim()

                holder.setText(R.id.lineitem_name, dataBean.name)
                    .setText(R.id.id_tv_info, infoText)
                    .setText(R.id.followTv, if (dataBean.isFollowed) "已关注" else "关注")
                // Debouncing stops repeated taps from sending duplicate follow or unfollow
                // requests within debounceMillis.
                holder.setOnClickListener(R.id.followTv, object : ClickUtils.OnDebouncingClickListener(debounceMillis) {
                    override fun onDebouncingClick(v: View?) {
                        // The branch reads isFollowed when the tap happens, and the request
                        // callbacks change that same object, so each tap sends the opposite of the
                        // last successful request.
                        if (dataBean.isFollowed) {
                            requestUnfollow(dataBean, position)
                        } else {
                            requestFollow(dataBean, position)
                        }
                    }
                })

            }
        }
        // The adapter is attached before the load starts, so the notify calls in loadFollowList
        // reach the RecyclerView.
        binding.rvFollowCollege.adapter = commonAdapter
        loadFollowList()
    }

    /**
     * The row flips to unfollowed only after its delete succeeds. A failure changes nothing on
     * screen.
     */
    private fun requestUnfollow(college: FollowCollege, position: Int) {
        // Keeps the request in disposables alongside the activity's other requests.
        disposables.add(
            CollegeRepository.getInstance()
                .deleteFollowColleges(object : CollegeRepository.Callback<String> {
                    override fun onSuccess(result: String?) {
                        // This changes the object shared with colleges, and notifyItemChanged
                        // rebinds only this row, so convert shows the new label text. The position
                        // is the one captured when the row was bound.
                        college.isFollowed = false
                        commonAdapter.notifyItemChanged(position)
                    }

                    override fun onError(throwable: kotlin.Throwable?) {
                    }
                }, college)
        )
    }

    /**
     * On success this marks the college as followed, redraws its row and shows follow_succeed. On
     * failure it shows follow_failure and leaves the row unchanged.
     */
    private fun requestFollow(college: FollowCollege, position: Int) {
        disposables.add(
            CollegeRepository.getInstance()
                .insertFollowCollege(object : CollegeRepository.Callback<Long> {
                    override fun onSuccess(result: Long?) {
                        college.isFollowed = true
                        commonAdapter.notifyItemChanged(position)
                        ToastUtils.showShort(R.string.follow_succeed)
                    }

                    override fun onError(throwable: kotlin.Throwable?) {
                        ToastUtils.showShort(R.string.follow_failure)
                    }
                }, college)
        )
    }
}
