/*
 * Shows a list of paid consultation packages from the server, lets the user pick one and a payment
 * channel, then pays for it through WeChat or a server-supplied payment form. initView builds the
 * list adapter and loads the pay config that sets payMode and logPay, onResume reloads the list,
 * and initListener wires the tabs and the pay button. selectedPosition is shared: item clicks and
 * list refreshes write it, and the discount label and createPayOrder read it. A payment runs from
 * tvPay through the login gate to createPayOrder, expertPay, and then launchWechatPay or
 * launchPayForm. On success it opens an H5 page for entering the user's details; loadingPopup is
 * shown once per order and dismissed in each error, failure, cancel and success callback.
 */
package com.alvabex.treasy.fragment

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.FragmentExpertConsultationBinding
import com.alvabex.treasy.activity.ExamAnalysisActivity
import com.alvabex.treasy.activity.LoginActivityV2
import com.alvabex.treasy.activity.NormalWebZJActivity
import com.alvabex.treasy.base.BaseMVVMFragment
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.ExpertBean
import com.alvabex.treasy.bean.OnlineCfgBean
import com.alvabex.treasy.bean.PayBean
import com.tencent.mmkv.MMKV
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import formpay.FormPayParams
import formpay.FormPayer

import pay.PayLauncher

import pay.PayCallback

import wechatpay.WechatPayRequest
import wechatpay.WechatPayer

import api.ApiException
import api.ApiRequests
import api.ResultCallback

import app.config.AppConfig
import app.config.LoginManager
import app.util.DimensionUtil

import com.lxj.xpopup.XPopup

class ExpertConsultationFragment :
    BaseMVVMFragment<BaseViewModel, FragmentExpertConsultationBinding>() {

    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle and loads everything itself over
         * the network.
         */
        fun newInstance(): ExpertConsultationFragment {
            return ExpertConsultationFragment()
        }
    }

    /**
     * Assigned in initView; createPayOrder and refreshExpertList read it, so initView must have
     * run before either is called.
     */
    private lateinit var adapter: CommonAdapter<ExpertBean>
    /**
     * Index into expertList of the chosen package; it starts at 0, so the first item is selected
     * by default, and refreshExpertList resets it to 0 when a new list is too short for it.
     */
    private var selectedPosition = 0
    private var animationDrawable: AnimationDrawable? = null
    /**
     * This same list object is handed to the adapter, so refreshes clear and refill it in place
     * and then notify, rather than replacing it.
     */
    private val expertList = mutableListOf<ExpertBean>()
    /**
     * Sent to the server as both "type" and "pay_type" when an order is created; the tab icons
     * show its value.
     */
    private var payMode: Int = 1  // 默认微信支付
    /**
     * Overwritten by the pay config if that request succeeds; until then the default 2 means a
     * login is required.
     */
    private var logPay: Int = 2  // 支付登录配置：1-无需登录直接支付，其他-需要先登录
    /**
     * Built lazily on the first payment, so the host activity must be attached by then.
     */
    private val loadingPopup by lazy { XPopup.Builder(activity).asLoading("正在支付中...") }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExpertConsultationBinding {
        return FragmentExpertConsultationBinding.inflate(inflater)
    }

    override fun initView() {
        // The callImg drawable must be an AnimationDrawable, or this cast throws; onDestroy stops
        // it.
        animationDrawable = binding.callImg.drawable as AnimationDrawable
        animationDrawable?.start()
        adapter = object : CommonAdapter<ExpertBean>(
            requireContext(),
            R.layout.item_expert_gkzytbzj,
            expertList
        ) {
            override fun convert(
                holder: ViewHolder,
                t: ExpertBean?,
                position: Int
            ) {

                // A null item binds nothing.
                if (null == t) return

                val llParent: View = holder.getView(R.id.llParent)
                val llSel: View = holder.getView(R.id.llSel)
                val tagFlowLayout: TagFlowLayout = holder.getView(R.id.tfTag)
                val rvTag: RecyclerView = holder.getView(R.id.rvTag)
                val tvTitle: TextView = holder.getView(R.id.tvTitle)
                val tvPrice: TextView = holder.getView(R.id.tv_price)
                val tv_tag: TextView = holder.getView(R.id.tv_tag)
                val tv_old_price: TextView = holder.getView(R.id.tv_old_price)
                val ivTag: ImageView = holder.getView(R.id.ivTag)
                tv_old_price.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tv_old_price.text = t.getOld_price()
                tv_tag.text = t.getTag()
                // Both colours are reset on every bind because holders are recycled; the "金牌"
                // branch then overrides them.
                tvTitle.setTextColor(Color.parseColor("#1F1F25"))
                tvPrice.setTextColor(Color.parseColor("#1F1F25"))
                // The style tier comes from a substring of the title: a title containing "资深" gets
                // the _1 drawables, one containing "金牌" gets the _2 drawables with light title and
                // price text, and anything else gets the _0 drawables.
                if (t!!.getTitle()?.contains("资深") == true) {
                    llParent.setBackgroundResource(R.drawable.bg_expert_item_1)
                    holder.getView<View>(R.id.clTop)
                        .setBackgroundResource(R.drawable.icon_gkzytbzj_master_z)
                    llSel.setBackgroundResource(R.drawable.ic_expert_b_sel1)
                    tv_tag.setBackgroundResource(R.drawable.icon_discount_top_g)
                    tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    ivTag.setImageResource(R.drawable.ic_exper_z)
                } else if (t.getTitle()?.contains("金牌") == true) {
                    tvTitle.setTextColor(Color.parseColor("#FFE6B6"))
                    llParent.setBackgroundResource(R.drawable.bg_expert_item_2)
                    holder.getView<View>(R.id.clTop)
                        .setBackgroundResource(R.drawable.icon_gkzytbzj_master_j)
                    llSel.setBackgroundResource(R.drawable.ic_expert_b_sel2)
                    tv_tag.setBackgroundResource(R.drawable.icon_discount_top_j)
                    ivTag.setImageResource(R.drawable.ic_exper_j)
                    tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color._8f4000))
                    tvPrice.setTextColor(Color.parseColor("#FFE6B6"))
                } else {
                    llParent.setBackgroundResource(R.drawable.bg_expert_item_0)
                    holder.getView<View>(R.id.clTop)
                        .setBackgroundResource(R.drawable.icon_gkzytbzj_master_g)
                    ivTag.setImageResource(R.drawable.ic_exper_g)
                    tv_tag.setBackgroundResource(R.drawable.icon_discount_top_g)
                    tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    llSel.setBackgroundResource(R.drawable.ic_expert_b_sel0)
                }

                val tvGood: TextView = holder.getView(R.id.tvGood)

                // 设置数据
                holder.setText(R.id.tvTitle, t.getTitle())
                holder.setText(R.id.tv_price, t.getPrice())
                tvGood.text = t.getContent()
                // 设置选中状态
                llParent.isSelected = (position == selectedPosition)
                llSel.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE

                // 解析标签数据
                val advantages = t.getAdvantages()
                // split never returns an empty list, so the isNullOrEmpty check only filters a
                // null value: "" yields one empty chip, and "a,b" yields two chips.
                val tags = advantages?.split(",")
                if (!tags.isNullOrEmpty()) {
                    tagFlowLayout.adapter = object : TagAdapter<String?>(tags) {
                        override fun getView(
                            parent: FlowLayout?,
                            position: Int,
                            tag: String?
                        ): View {
                            val content = LayoutInflater.from(activity)
                                .inflate(R.layout.view_expert_advantage, parent, false) as TextView
                            content.text = tag
                            // Chips have only two styles: "资深" titles get one, and every other
                            // title, "金牌" included, gets the other.
                            if (t!!.getTitle()?.contains("资深") == true) {
                                content.setBackgroundResource(R.drawable.shape_ffeae1_4)
                                content.setTextColor(Color.parseColor("#F05752"))
                            } else {
                                content.setBackgroundResource(R.drawable.shape_fff2d6_4)
                                content.setTextColor(Color.parseColor("#BC7E00"))
                            }
                            return content
                        }
                    }
                }

                // 设置点击事件
                holder.itemView.setOnClickListener {
                    // Digits are pulled from the old price, e.g. "¥399元" becomes "399"; with a
                    // price of "299" the label reads "已优惠100元". The price itself is passed
                    // straight to toInt, so it has to be plain digits.
                    val old_price = findNumbers(t.getOld_price())
                    LogUtils.e("old_price---->",old_price)
                    // position is the one captured when the row was bound.
                    selectedPosition = position
                    notifyDataSetChanged()

                    // 原价和现价都有时显示已优惠xx元
                    if (old_price.isNotEmpty() && t.getPrice().isNotEmpty()) {
                        val discount = old_price.toInt() - t.getPrice().toInt()
                        binding.discountTv.text = "已优惠${discount}元"
                        binding.discountTv.visibility = View.VISIBLE
                    } else {
                        binding.discountTv.visibility = View.GONE
                    }
                }
            }
        }

        binding.rvExpert.adapter = adapter
        // Adds a 12dp gap above every row, the first row included.
        binding.rvExpert.addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: androidx.recyclerview.widget.RecyclerView,
                state: androidx.recyclerview.widget.RecyclerView.State
            ) {
                outRect.set(0, DimensionUtil.dpToPx(12), 0, 0)
            }
        })

        // The reply arrives asynchronously, so the defaults for payMode and logPay apply until it
        // lands. With pay_type 1 or 2 the channel selector is hidden and the channel is fixed.
        // With 3 the selector stays visible and WeChat is chosen. Any other value leaves payMode
        // unchanged.
        ApiRequests.getExpertPayConfig(context, object : ResultCallback<BaseBean<OnlineCfgBean?>?> {
            override fun onSuccess(t: BaseBean<OnlineCfgBean?>?) {
                if (t != null) {
                    t.data?.let {
                        logPay = it.log_pay

                        // 根据返回的支付方式配置设置支付方式
                        when (it.pay_type) {
                            1 -> {
                                payMode = 1
                                binding.payLl.visibility = View.GONE
                            }  // 微信支付
                            2 -> {
                                payMode = 2
                                binding.payLl.visibility = View.GONE
                            }  // 支付宝支付
                            3 -> {
                                payMode = 1
                            }  // 默认微信支付
                        }
                    }
                }
            }

            // Errors are ignored, so the defaults stay in force: WeChat, with a login required.
            override fun onError(error: ApiException?) {
            }
        })
    }


    /**
     * 更新 Tab 选中状态
     */
    private fun updateTabSelection() {
        // Both icons are read from the one field, so for payMode 1 or 2 exactly one of them is
        // selected.
        binding.ivWx.setSelected(payMode == 1)
        binding.ivZfb.setSelected(payMode == 2)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Shows the default payMode before the user or the config changes it.
        updateTabSelection()
        // 个人定制
        binding.infoTv.setOnClickListener {
            // Reports the click as a login event before opening the analysis screen.
            LoginManager.getInstance()
                .reportLoginEvent(attachedContext, "ExpertConsultationFragment", "1", "专家-个人定制", "")
            ExamAnalysisActivity.start(attachedContext, 8, "", "")
        }

        // 支付方式切换
        binding.llWx.setOnClickListener {
            payMode = 1
            updateTabSelection()
        }
        binding.llZfb.setOnClickListener {
            payMode = 2
            updateTabSelection()
        }

        // 支付
        binding.tvPay.setOnClickListener {
            // When logPay is 1 the login check is skipped. Otherwise the MMKV flag "SPF_IS_LOGIN"
            // decides. A user who is not logged in is sent to the login screen, no order is
            // created, and pay must be tapped again after returning.
            if (logPay == 1) {  // 无需验证登录，直接支付
                createPayOrder()
            } else if (MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)) {  // 已登录
                createPayOrder()
            } else {
                LoginActivityV2.launch(attachedContext, 1)
            }
        }
    }

    private fun createPayOrder() {
        // Returns before the popup is shown when the list is empty or the index is stale, so no
        // popup is left open.
        if (selectedPosition !in adapter.datas.indices) return
        loadingPopup.show()
        val selectBean = adapter.datas[selectedPosition]

        // The order request carries fixed values for order_demand (3) and app_pay (1). The package
        // is identified by the item's getType value, not by its list position.
        val params = mutableMapOf<String, Any?>()
        params["type"] = payMode
        params["order_demand"] = 3
        params["app_pay"] = 1
        params["pay_type"] = payMode
        params["expert_id"] = selectBean.getType()
        ApiRequests.expertPay(
            context,
            params,
            object : ResultCallback<BaseBean<PayBean?>?> {
                override fun onSuccess(t: BaseBean<PayBean?>?) {
                    t?.let {
                        it.data?.let {
                            // The channel is chosen by pay_type in the server reply, not by the
                            // local payMode: 1 opens WeChat, and any other value takes the form
                            // path.
                            if(it.pay_type == 1) {
                                launchWechatPay(it)
                            }else{
                                launchPayForm(it)
                            }
                        }
                    }
                }

                // Order creation failed, so the popup shown above is closed here.
                override fun onError(error: ApiException?) {
                    loadingPopup.dismiss()
                    ToastUtils.showShort("支付失败")
                }
            }
        )
    }

    /**
     * Copies the server-signed fields from pay_url one to one into the WeChat request; a field the
     * server signed must not be altered here.
     */
    fun launchWechatPay(payBean: PayBean) {
        val payInfo = payBean.pay_url
        val payer = WechatPayer.getInstance()
        val args = WechatPayRequest()
        args.timestamp = payInfo.timestamp
        args.sign = payInfo.sign
        args.prepayId = payInfo.prepayid
        args.partnerId = payInfo.partnerid
        args.appId = payInfo.appid
        args.nonceStr = payInfo.noncestr
        args.packageValue = payInfo.packageX
        // Every callback dismisses the popup. Success also reports event "7" and opens the details
        // page with demand 3 and status 5 for this order number.
        PayLauncher.launch(payer, activity, args, object : PayCallback {
            override fun onSuccess() {
                LogUtils.e("pay__success")
                ToastUtils.showShort("支付成功")
                LoginManager.getInstance().reportSimpleEvent(context,"7")
                openStatusWeb(3, payBean.order_no, 5, "信息录入")
                loadingPopup.dismiss()
            }

            override fun onFailure(errCode: Int, message: String?) {
                LogUtils.e("pay__failed")
                ToastUtils.showShort("支付失败")
                loadingPopup.dismiss()
            }

            override fun cancel() {
                LogUtils.e("pay__cancel")
                ToastUtils.showShort("支付取消")
                loadingPopup.dismiss()
            }
        })
    }


    /**
     * Same callback flow as launchWechatPay, except the payer needs the HTML form from the server.
     */
    fun launchPayForm(payBean: PayBean?) {

        val formHtml = payBean?.pay_form
        // With no bean or a blank form there is nothing to launch, so the popup is closed and a
        // failure toast is shown instead.
        if (payBean == null || formHtml.isNullOrBlank()) {
            loadingPopup.dismiss()
            ToastUtils.showShort("支付失败")
            return
        }
        val payer = FormPayer()
        val args = FormPayParams()
        args.payForm = payBean.pay_form
        PayLauncher.launch(payer, activity, args, object : PayCallback {
            override fun onSuccess() {
                LogUtils.e("pay__success")
                ToastUtils.showShort("支付成功")
                LoginManager.getInstance().reportSimpleEvent(context,"7")
                openStatusWeb(3, payBean.order_no, 5, "信息录入")
                loadingPopup.dismiss()
            }

            override fun onFailure(errCode: Int, message: String?) {
                LogUtils.e("pay__failed")
                ToastUtils.showShort("支付失败")
                loadingPopup.dismiss()
            }

            override fun cancel() {
                LogUtils.e("pay__cancel")
                ToastUtils.showShort("支付取消")
                loadingPopup.dismiss()
            }
        })
    }

    /**
     * 打开H5页面
     */
    private fun openStatusWeb(demand: Int, orderNo: String, status: Int, title: String) {
        // For example, demand 3, order "A1" and status 5 produce
        // ".../stuMess/index?demand=3&order_no=A1&status=5" under baseUrl.
        val url = "${AppConfig.baseUrl}/h5/index.html#/pages/stuMess/index?demand=$demand&order_no=$orderNo&status=$status"
        NormalWebZJActivity.start(context, url, title)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the animation that initView started.
        animationDrawable?.stop()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from login, payment or the web page shows fresh
        // packages and prices.
        refreshExpertList()
    }

    private fun refreshExpertList(){
        ApiRequests.getExpertList(
            context,
            object : ResultCallback<BaseBean<List<ExpertBean>?>?> {
                override fun onSuccess(t: BaseBean<List<ExpertBean>?>?) {
                    t?.let {
                        it.data?.let {
                            // Mutates the list the adapter holds, then clamps the selection: if
                            // item 3 was selected and only 2 items come back, item 0 becomes
                            // selected.
                            expertList.clear()
                            expertList.addAll(it)
                            if (selectedPosition >= expertList.size) selectedPosition = 0
                            adapter.notifyDataSetChanged()

                            // 初始化时也检查优惠
                            if (expertList.size > 0) {
                                val old_price = findNumbers(expertList[selectedPosition].getOld_price())
                                if (old_price.isNotEmpty() && expertList[selectedPosition].getPrice().isNotEmpty()) {
                                    val discount = old_price.toInt() - expertList[selectedPosition].getPrice().toInt()
                                    binding.discountTv.text = "已优惠${discount}元"
                                    binding.discountTv.visibility = View.VISIBLE
                                } else {
                                    binding.discountTv.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                // Errors are ignored and the previously shown list stays.
                override fun onError(error: ApiException?) {
                }
            }
        )
    }
    /**
     * 提取字符串中的纯数字
     */
    private fun findNumbers(str: String?): String {
        // A null argument throws through the !! operator, and a blank one gives "". Every ASCII
        // digit is then joined in order, so "1,299.50" gives "129950" and "原价399元" gives "399".
        if(str!!.trim() == "")return ""
        var number = ""
        for (char in str.trim()) {
            if (char in '0'..'9') {
                number += char
            }
        }
        return number
    }
}
