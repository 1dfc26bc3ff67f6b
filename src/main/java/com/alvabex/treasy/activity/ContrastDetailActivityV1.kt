/*
 * Shows a detailed comparison of the colleges whose ids arrive as a string list in the intent.
 * loadNextSchool removes the first id and calls loadDetails, which sends an exam-analysis request
 * and a school-detail request together. When the detail succeeds, loadNextSchool is called again,
 * until the list is empty. Details are appended to schoolList, which the adapter reads, and exam
 * results go into examList at a slot reserved before the requests, so each row reads its exam
 * figures by position. The loading view shows while ids are being fetched and is swapped for the
 * content once the last detail arrives or a detail request fails.
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivityContrastDetailV1Binding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.ExamBean
import com.alvabex.treasy.bean.SchoolDetailBean
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.util.hide
import app.util.show

class ContrastDetailActivityV1 : BaseMVVMActivity<BaseViewModel, ActivityContrastDetailV1Binding>() {

    /**
     * The adapter's data list, so it is only appended to, never reassigned; its order follows the
     * order in which detail requests succeed.
     */
    private var schoolList: MutableList<SchoolDetailBean> = mutableListOf()
    /**
     * Exam results are stored at the position of their school, and rows read them by position. So
     * entry n must belong to the same school as schoolList entry n.
     */
    private var examList: MutableList<ExamBean?> = mutableListOf()
    /**
     * Consumed from the front by loadNextSchool. It is null when the intent carries no list, and
     * then nothing is requested.
     */
    private var pendingIds: ArrayList<String>? = null  // 待查询的院校ID列表
    private lateinit var commonAdapter: CommonAdapter<SchoolDetailBean>

    companion object {
        // Intent传参的key
        val ARG_IDS_KEY = "arg_ids"
    }

    override fun createBinding(): ActivityContrastDetailV1Binding {
        return ActivityContrastDetailV1Binding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    // 加载单个学校的详细信息
    private fun loadDetails(schoolId: Int) {
        // Reserves the slot before either request returns. Example: the first call reserves slot 0
        // and the second call reserves slot 1, matching the order in which the sequential detail
        // chain appends to schoolList.
        val index = examList.size
        examList.add(null)
        // 获取考试概率
        ApiRequests.getExamAnalysisResult(this, "$schoolId", object : ResultCallback<BaseBean<ExamBean>> {
            // This request and the detail request below are sent together. Only the detail
            // success advances the queue.
            override fun onSuccess(data: BaseBean<ExamBean>) {
                val newExam = data.data
                examList[index] = newExam
                // The exam result can arrive after the final detail refresh, so it refreshes again
                // when the queue is already empty. With a single id, removeAt empties the queue
                // before either request is sent, so both callbacks refresh.
                pendingIds?.let {
                    if (it.isEmpty()) {
                        // 所有学校查询完毕，更新UI
                        commonAdapter.notifyDataSetChanged()
                    }
                }
            }

            // A failed exam request leaves its slot null.
            override fun onError(failuer: ApiException) {
                ToastUtils.showShort("数据加载失败，请稍后再试")
            }
        })

        // 获取学校详情
        ApiRequests.getSchoolDetail(this, "$schoolId", object : ResultCallback<BaseBean<SchoolDetailBean>> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(obj: BaseBean<SchoolDetailBean>?) {
                LogUtils.e("${GsonUtils.toJson(obj)}")
                obj?.data?.let { schoolDetail ->
                    schoolList.add(schoolDetail)

                    // 继续查询下一个学校
                    pendingIds?.let {
                        // The next school is requested only after this detail succeeds, so at most
                        // one detail request is in flight at a time.
                        if (it.isNotEmpty()) {
                            loadNextSchool()  // 如果还有待查询的院校，加载下一个
                        } else {
                            // 所有学校查询完毕，更新UI
                            binding.avLoading.hide()
                            binding.sl.show()
                            commonAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }

            // A failed detail ends the chain: the remaining ids stay in pendingIds, and the
            // loading view is replaced by the content without requesting more.
            override fun onError(failuer: ApiException) {
                binding.avLoading.hide()
                binding.sl.show()
            }
        })
    }

    // 加载下一个待查询的学校
    private fun loadNextSchool() {
        pendingIds?.let {
            if (it.isNotEmpty()) {
                // isShown keeps the views from being toggled again for each id after the first.
                if (!binding.avLoading.isShown) {
                    binding.avLoading.show()
                    binding.sl.hide()
                }
                val nextSchoolId = it.removeAt(0)  // 从待查询列表中取出下一个院校ID
                // toInt throws if an id is not a number.
                loadDetails(nextSchoolId.toInt())
            }
        }
    }

    override fun initPresenter() {
        // 从Intent中获取传递的院校ID列表
        pendingIds = intent.getStringArrayListExtra(ARG_IDS_KEY)

        // 初始化适配器
        commonAdapter = object : CommonAdapter<SchoolDetailBean>(this, R.layout.rv_item_contrast_detail, schoolList) {
            override fun convert(holder: ViewHolder, dataBean: SchoolDetailBean, position: Int) {
                // Any exception while binding is caught and printed, so the row keeps the texts
                // set before the failing call. Each exam field shows its value when above zero
                // (the probability with a %), and 暂无数据 otherwise.
                try {
                    val logo: ImageView = holder.getView(R.id.logo)
                    Glide.with(mContext).load(dataBean.logo).into(logo)

                    holder.setText(R.id.name, dataBean.name)
                        .setText(R.id.province, dataBean.province)
                        .setText(R.id.nature_name, dataBean.nature_name)
                        .setText(R.id.level_name, dataBean.level_name)
                        .setText(R.id.type_name, dataBean.type_name)
                        .setText(R.id.f211, dataBean.f211)
                        .setText(R.id.f985, dataBean.f985)
                        .setText(R.id.lishuyu, dataBean.lishuyu)
                        .setText(R.id.dual_class_name, dataBean.dual_class_name)
                        .setText(R.id.shuoshi, dataBean.shuoshi.toString())
                        .setText(R.id.boshi, dataBean.boshi.toString())
                        .setText(R.id.enrollment_num, dataBean.enrollment_num.toString())
                        .setText(R.id.schoolProbability, if (examList[holder.layoutPosition]?.schoolProbability!! > 0) "${examList[holder.layoutPosition]?.schoolProbability}%" else "暂无数据")
                        .setText(R.id.schoolMin, if (examList[holder.layoutPosition]?.schoolMin!! > 0) "${examList[holder.layoutPosition]?.schoolMin}" else "暂无数据")
                        .setText(R.id.schoolMinSection, if (examList[holder.layoutPosition]?.schoolMinSection!! > 0) "${examList[holder.layoutPosition]?.schoolMinSection}" else "暂无数据")

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.pkRv.adapter = commonAdapter

        // 开始加载学校数据
        loadNextSchool()
    }
}
