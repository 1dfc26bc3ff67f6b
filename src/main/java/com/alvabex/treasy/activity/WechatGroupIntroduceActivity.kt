/*
 * Shows a timed image carousel and one group plan fetched from the server, then takes the user
 * through payment and on to the group-join screen. The plan is held in vipPlanInfo and the chosen
 * payment method in payType. updatePlanView, requestPayment and both payment outcomes read these
 * two fields. A join tap runs checkJoinStatus, handleJoinClick, checkLoginThenPay and
 * requestPayment, which branches into startWechatPay or payWithForm. Both branches end in
 * handlePaySuccess or onPayFailure, and each of those dismisses the loading popup that
 * initPresenter builds.
 */
package com.alvabex.treasy.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.config.AppConfig
import app.config.LoginManager
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.ActivityWechatGroupIntroduceBinding
import com.alvabex.treasy.adapter.ImagePagerAdapter
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.VipPlanInfo
import com.alvabex.treasy.weight.PayFailureDialog
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.mmkv.MMKV
import formpay.FormPayParams
import formpay.FormPayer
import pay.PayCallback
import wechatpay.WechatPayRequest
import wechatpay.WechatPayer
import com.lxj.xpopup.XPopup
import java.util.Timer
import java.util.TimerTask

/**
 * 微信群介绍页。
 */
class WechatGroupIntroduceActivity : BaseMVVMActivity<BaseViewModel, ActivityWechatGroupIntroduceBinding>() {

    // 轮播图资源列表。
    private val carouselImages = listOf(
        R.drawable.icon_wechat_group1,
        R.drawable.icon_wechat_group2,
        R.drawable.icon_wechat_group3,
        R.drawable.icon_wechat_group4
    )

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WechatGroupIntroduceActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Null until the plan request succeeds. Every click path reads it, and a null value makes
     * updatePlanView toast instead of drawing.
     */
    var vipPlanInfo: VipPlanInfo? = null
    private var loadingPopup: LoadingPopupView? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Index of the next page the carousel shows. It wraps to 0 when it reaches
     * carouselImages.size.
     */
    private var pageIndex = 0
    private var pagerAdapter: ImagePagerAdapter? = null
    private var payType = 1 // 1 微信支付，2 表单支付
    private var loginMode = 1 // 为 2 时支付前需先登录

    override fun createBinding(): ActivityWechatGroupIntroduceBinding {
        return ActivityWechatGroupIntroduceBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.toolbar.setOnClickListener { finish() }
        // The payment rows only record the choice and redraw the check icons. Nothing is paid
        // until the join tap.
        binding.wechatLayout.setOnClickListener {
            payType = 1
            updatePlanView(vipPlanInfo)
        }
        binding.alipayLayout.setOnClickListener {
            payType = 2
            updatePlanView(vipPlanInfo)
        }
        binding.addGroupLayout.setOnClickListener {
            checkJoinStatus()
        }
    }

    /**
     * The loading popup is created here, before any request, because both payment outcomes dismiss
     * it with a non-null assertion.
     */
    override fun initPresenter() {
        loadingPopup = XPopup.Builder(this).asLoading("正在支付中...")
        pagerAdapter = ImagePagerAdapter(this, carouselImages)
        binding.viewPager.adapter = pagerAdapter
        startCarousel()

        ApiRequests.getWechatGroupConfig(this, object : ResultCallback<BaseBean<List<VipPlanInfo>>> {
            override fun onSuccess(data: BaseBean<List<VipPlanInfo>>) {
                // When the response has no data, vipPlanInfo stays null and the payment section
                // keeps its layout visibility.
                val list = data.data ?: return
                // The first plan with isDefault == 1 wins. If there is none, the first plan is
                // used; for example, [A(isDefault 0), B(isDefault 0)] picks A.
                for (item in list) {
                    if (item.isDefault == 1) {
                        vipPlanInfo = item
                        break
                    }
                }
                if (vipPlanInfo == null && list.isNotEmpty()) {
                    vipPlanInfo = list[0]
                }
                vipPlanInfo?.let {
                    // isWith == 1 preselects form payment (2); any other value preselects WeChat
                    // (1).
                    payType = if (it.isWith == 1) 2 else 1
                    updatePlanView(it)
                }
                // 免费入群隐藏支付区
                if (vipPlanInfo?.isFree == 1) {
                    binding.payLayout.visibility = View.GONE
                    binding.priceText.visibility = View.GONE
                } else {
                    binding.payLayout.visibility = View.VISIBLE
                    binding.priceText.visibility = View.VISIBLE
                }
            }

            override fun onError(failuer: ApiException) {
            }
        })
    }

    /**
     * Sets the price text and the clickable rows from paymentMethods: 2 enables only the form row,
     * 1 only the WeChat row, and 0 both. Any other value leaves the previous clickable state. The
     * check icons follow payType: 1 selects WeChat, and every other value selects the form row.
     */
    private fun updatePlanView(vipPlanInfo: VipPlanInfo?) {
        if (vipPlanInfo == null) {
            ToastUtils.showShort("套餐获取失败，请退出重试")
            return
        }
        binding.priceText.text = "只需" + vipPlanInfo.price + "元"
        if (vipPlanInfo.paymentMethods == 2) {
            binding.wechatLayout.isClickable = false
            binding.alipayLayout.isClickable = true
        }
        if (vipPlanInfo.paymentMethods == 1) {
            binding.wechatLayout.isClickable = true
            binding.alipayLayout.isClickable = false
        }
        if (vipPlanInfo.paymentMethods == 0) {
            binding.wechatLayout.isClickable = true
            binding.alipayLayout.isClickable = true
        }
        binding.wechatCheckIcon.isSelected = payType == 1
        binding.alipayCheckIcon.isSelected = payType != 1
    }

    /**
     * The Timer runs on its own thread, so each tick posts the page change to the UI thread. With
     * four images the pager shows 0, 1, 2, 3, 0, and so on.
     */
    private fun startCarousel() {
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread{
                    binding.viewPager.currentItem = pageIndex
                    pageIndex++
                    if (pageIndex == carouselImages.size) {
                        pageIndex = 0
                    }
                }
            }
        }
        // The first tick fires after 1500 ms, then one fires every 1500 ms.
        timer?.schedule(timerTask, 1500, 1500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the ticks, so no more UI posts are queued after the activity is
        // destroyed.
        if (timer != null) {
            timer?.cancel()
            timerTask?.cancel()
        }
    }

    /**
     * 点击入群：先查询状态，再决定直接入群或进入支付流程。
     */
    private fun checkJoinStatus() {
        // A non-zero result goes straight to the join screen, skipping payment. A null or 0
        // result, or a request error, falls back to the normal free-or-pay path.
        ApiRequests.checkWechatPayResult(this, object : ResultCallback<BaseBean<Int>> {
            override fun onError(failuer: ApiException) {
                handleJoinClick()
            }

            override fun onSuccess(data: BaseBean<Int>) {
                if (data.data == null || data.data == 0) {
                    handleJoinClick()
                } else {
                    // 结果非 0 时直接进入入群页
                    vipPlanInfo?.let {
                        WechatGroupAddActivity.start(this@WechatGroupIntroduceActivity, it.qrcodeUrl, it.kefuUrl)
                    }
                }
            }
        })
    }

    private fun handleJoinClick() {
        val info = vipPlanInfo
        // A free plan opens the join screen at once, with no login check or payment.
        if (info?.isFree == 1) {
            WechatGroupAddActivity.start(this, info.qrcodeUrl, info.kefuUrl)
            return
        }
        checkLoginThenPay()
    }

    /**
     * When loginMode is 2, the login flag stored in default MMKV under "SPF_IS_LOGIN" gates
     * payment. A logged-out user is sent to LoginActivityV2 with 1, and payment is not resumed
     * from this method.
     */
    private fun checkLoginThenPay() {
        if (loginMode == 2) {
            val isLogin = MMKV.defaultMMKV().decodeBool("SPF_IS_LOGIN", false)
            if (isLogin) {
                requestPayment()
            } else {
                LoginActivityV2.launch(this, 1)
            }
        } else {
            requestPayment()
        }
    }

    /**
     * The popup is shown before the request. The third argument depends on payType:
     * AppConfig.batchOne for WeChat, AppConfig.volunteerTypeOne for form.
     */
    private fun requestPayment() {
        loadingPopup?.show()
        ApiRequests.wechatGroupPay(
            this,
            payType,
            if (payType == 1) AppConfig.batchOne else AppConfig.volunteerTypeOne,
            object : ResultCallback<BaseBean<JsonObject>> {
                override fun onError(failuer: ApiException) {
                    LogUtils.e("${failuer.code}----${failuer.message}")
                    onPayFailure()
                }

                override fun onSuccess(bean: BaseBean<JsonObject>?) {
                    if (bean == null) return
                    LogUtils.e(bean.data)
                    // Exceptions thrown while reading the JSON in either branch are caught and
                    // printed here.
                    try {
                        if (payType == 1) {
                            bean.data?.let { startWechatPay(it) }
                        } else {
                            // Form payment reads the "pay_form" string. If the key is missing,
                            // null is passed and payWithForm treats it as a failure.
                            val formUrl = bean.data?.get("pay_form")?.asString
                            payWithForm(formUrl)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Stores "order_no" under "spf_key_order_no" in default MMKV before paying. It then copies
     * seven string fields from the nested "pay_url" object into the request. A missing key makes
     * get(...) return null and the chained call throw, which requestPayment's try block catches.
     */
    fun startWechatPay(data: JsonObject) {
        val wechatPayer = WechatPayer.getInstance()
        val request = WechatPayRequest()
        val orderNo = data.get("order_no").asString
        MMKV.defaultMMKV().encode("spf_key_order_no", orderNo)
        val jsonObject = data.get("pay_url").asJsonObject
        LogUtils.e(jsonObject.get("appid").asString)
        request.setTimestamp(jsonObject.get("timestamp").asString)
        request.setSign(jsonObject.get("sign").asString)
        request.setPrepayId(jsonObject.get("prepayid").asString)
        request.setAppId(jsonObject.get("appid").asString)
        request.setNonceStr(jsonObject.get("noncestr").asString)
        request.setPartnerId(jsonObject.get("partnerid").asString)
        request.setPackageValue(jsonObject.get("package").asString)
        // Success goes to handlePaySuccess. Failure and cancellation both go to onPayFailure, so a
        // cancel shows the same failure dialog.
        wechatPayer.pay(this, request, object : PayCallback {
            override fun onSuccess() {
                handlePaySuccess()
            }

            override fun onFailure(code: Int, message: String) {
                onPayFailure()
            }

            override fun cancel() {
                onPayFailure()
            }
        })
    }

    /**
     * Dismisses the popup and reports a failure event whose text carries payType. It then shows
     * PayFailureDialog for the current payType after 100 ms, posted through a Handler on the
     * calling thread's looper.
     */
    private fun onPayFailure() {
        loadingPopup!!.dismiss()
        LoginManager.getInstance().reportLoginEvent(
            this,
            "WechatGroupIntroduceActivity",
            "1",
            "支付失败--$payType",
            "来源于--》微信群"
        )
        Handler().postDelayed({
            PayFailureDialog(this)
                .setType(payType)
                .setMode(AppConfig.typeOne)
                .show()
        }, 100)
    }

    /**
     * Reports three events, then opens the join screen with the plan's QR code and kefu URLs. It
     * finishes this activity, so going back does not return to the pay page.
     */
    private fun handlePaySuccess() {
        LogUtils.e("onPaySuccess")
        LoginManager.getInstance().reportLoginEvent(
            this,
            "WechatGroupIntroduceActivity",
            "1",
            "支付成功--$payType",
            "来源于--》微信群"
        )
        LoginManager.getInstance().reportSimpleEvent(this, "7")
        LoginManager.getInstance().reportLoginEvent(
            this,
            "WechatGroupIntroduceActivity",
            "1",
            "微信群介绍-微信群",
            ""
        )
        vipPlanInfo?.let {
            WechatGroupAddActivity.start(this, it.qrcodeUrl, it.kefuUrl)
        }
        loadingPopup!!.dismiss()
        finish()
    }

    /**
     * 表单支付；表单为空时按支付失败处理。
     */
    fun payWithForm(form: String?) {
        // A null or empty form counts as a failure before FormPayer is created.
        if (TextUtils.isEmpty(form)) {
            onPayFailure()
            return
        }
        val payer = FormPayer()
        val payParams = FormPayParams()
        payParams.setPayForm(form)
        payer.pay(this, payParams, object : PayCallback {
            override fun onSuccess() {
                handlePaySuccess()
            }

            override fun onFailure(code: Int, message: String) {
                onPayFailure()
            }

            override fun cancel() {
                onPayFailure()
            }
        })
    }
}
