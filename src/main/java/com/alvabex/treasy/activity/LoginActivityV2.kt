/*
 * Login screen offering phone-number and WEIXIN login. initData wires the clicks. Both login paths
 * first require the agreement icon to be selected; if it is not, a LoginAgreeDialog asks, then
 * selects it and goes on. Sending a code sets sendingCode and calls the API. On success,
 * SendCodeCallback starts a Timer whose CountdownTask posts to countdownHandler once a second, and
 * the handler updates the button until countdownMillis runs out. A successful login stores the
 * user JSON and a login flag in the default MMKV store. The screen closes through
 * LoginResultCallback, WxUserInfoCallback or an EventBus event with id 3.
 */
package com.alvabex.treasy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import api.ApiException
import api.ApiRequests
import api.ResultCallback
import app.config.LoginManager
import app.util.DimensionUtil
import app.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.alvabex.gaokao.databinding.ActivityLoginv2Binding
import com.alvabex.treasy.base.BaseMVVMActivity
import com.alvabex.treasy.base.BaseViewModel
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.EventPostBean
import com.alvabex.treasy.bean.UserInfoBean
import com.alvabex.treasy.weight.LoadingDialog
import com.alvabex.treasy.weight.LoginAgreeDialog
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * 手机号登录页
 */
class LoginActivityV2 : BaseMVVMActivity<BaseViewModel, ActivityLoginv2Binding>() {

    //用来记录是否已经发送数了
    private var sendingCode = false

    //倒数计时器
    var countdownTimer: Timer? = null

    //倒计时任务
    var countdownTask: TimerTask? = null

    /**
     * Created on first use. It is shown when WEIXIN authorization starts and dismissed by the auth
     * listeners or WxUserInfoCallback; the phone path does not use it.
     */
    val loadingDialog by lazy { LoadingDialog(this, "登录中") }

    companion object {

        @JvmStatic
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, LoginActivityV2::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun createBinding() = ActivityLoginv2Binding.inflate(layoutInflater)
    override fun initPresenter() {}
    override fun initData() {
        // Enlarges the small agreement icon's touch area by 30dp converted to pixels.
        ClickUtils.expandClickArea(binding.ivPrivacy, DimensionUtil.dpToPx(30))

        //选择协议按钮
        binding.ivPrivacy.setOnClickListener { onAgreeToggleClick(it) }

        //隐私协议
        binding.tvPrivacy.setOnClickListener { onPrivacyClick(it) }

        //用户协议
        binding.tvAgreement.setOnClickListener { onTermsClick(it) }

        //微信登录
        binding.btnWxLogin.setOnClickListener { onWxLoginClick(it) }
        //手机登录
        binding.tvLogin.setOnClickListener { onLoginClick(it) }

        //验证码
        binding.btnCode.setOnClickListener { onSendCodeClick(it) }
    }

    //当前checked为true 点击之后变为false
    private fun onAgreeToggleClick(it: View?) {
        // The icon's selected state is the only record of whether the agreement was accepted; both
        // login paths read it.
        setAgreeChecked(!binding.ivPrivacy.isSelected)
    }

    //隐私协议
    private fun onPrivacyClick(it: View?) {    //隐私协议
        NormalWebActivity.start(this, "https://app.example/agreement/privacy.html", "隐私政策")
    }

    //用户协议
    private fun onTermsClick(it: View?) {    //用户协议
        NormalWebActivity.start(this, "https://app.example/agreement/terms.html", "用户协议")
    }

    //微信登录
    private fun onWxLoginClick(it: View?) {    //微信登录

        //已经勾选了协议
        if (binding.ivPrivacy.isSelected) {
            //先判断协议有没有勾选
            loginWithWx()
        } else {//每次点击微信登录 都会拉起协议
            //先判断协议有没有勾选
            val loginAgreeDialog = LoginAgreeDialog(this)
            loginAgreeDialog.show()
            // The listener runs agreeAndLoginWx, which selects the icon, dismisses this dialog and
            // starts WEIXIN login.
            loginAgreeDialog.setListener { agreeAndLoginWx(loginAgreeDialog) }
        }
    }

    //同意协议之后执行登录
    private fun agreeAndLoginWx(loginAgreeDialog: LoginAgreeDialog) {
        setAgreeChecked(true)
        loginAgreeDialog.dismiss()
        loginWithWx()
    }

    //验证码登录
    private fun onLoginClick(it: View?) {    //验证码登录
        // The code is checked before the phone, so with both fields empty the user sees only the
        // code prompt.
        val inputCode = binding.etCode.text.toString().trim()

        if (TextUtils.isEmpty(inputCode)) {
            ToastUtils.showShort("请填写验证码")
            return
        }

        val inputPhone = binding.etPhone.text.toString().trim()
        // Accepts exactly 11 numeric characters, so a 10-digit input is rejected; the send-code
        // path uses RegexUtils.isMobileSimple instead.
        if (TextUtils.isEmpty(inputPhone) || !AppUtils.isNumeric(inputPhone) || inputPhone.length != 11) {
            ToastUtils.showShort("手机号格式有误，请核实")
            return
        }

        //先判断协议有没有勾选
        //已经勾选了协议
        if (binding.ivPrivacy.isSelected) {
            loginWithPhone()
        } else {
            val loginAgreeDialog = LoginAgreeDialog(this)
            loginAgreeDialog.show()
            loginAgreeDialog.setListener { agreeAndLoginPhone(loginAgreeDialog) }
        }
    }

    //同意协议之后执行登录
    private fun agreeAndLoginPhone(loginAgreeDialog: LoginAgreeDialog) {
        setAgreeChecked(true)
        loginAgreeDialog.dismiss()
        loginWithPhone()
    }

    //发送验证码
    private fun onSendCodeClick(it: View?) {
        // Blocks repeated taps. The flag stays true from the request until the request fails or
        // the countdown reaches zero.
        if (sendingCode) {
            return
        }
        val trim = binding.etPhone.text.toString().trim()
        val inputPhone = trim.toString()
        if (TextUtils.isEmpty(inputPhone) || !RegexUtils.isMobileSimple(inputPhone)) {
            ToastUtils.showShort("手机号格式有误，请核实")
            return
        }
        // Set before the request, so a second tap while it is in flight returns early.
        sendingCode = true

        ApiRequests.sendVerificationCode(this, inputPhone, SendCodeCallback(this))
    }

    //微信登录
    fun loginWithWx() {
        LoginManager.getInstance().reportLoginEvent(this, "LoginActivity", "1", "登录-微信", "")
        // Starts WEIXIN authorization. wxAuthListener shows the loading dialog on start; on
        // completion, fetchWxUserInfo asks for platform info again to get the user data map.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, wxAuthListener)
    }

    private val wxAuthListener = object : UMAuthListener {
        override fun onComplete(platform: SHARE_MEDIA, action: Int, map: Map<String, String>) {
            // The loading dialog stays visible here; WxUserInfoCallback dismisses it once the
            // server replies.
            fetchWxUserInfo()

        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            dismissLoadingDialog()
            LogUtils.e("UMAuthListener 用户已取消")
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            dismissLoadingDialog()
            ToastUtils.showShort(t.message)
            LogUtils.e("authListener 错误" + t.message)
        }

        override fun onStart(platform: SHARE_MEDIA) {
            loadingDialog.show()
        }

    }

    fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    fun fetchWxUserInfo() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, object : UMAuthListener {
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                // Builds one "key : value" line per entry. For example, access_token is written as
                // "access_token : ***" because its key contains "token" in any case.
                val stringBuilder = StringBuilder()
                for (key in data.keys) {
                    // 令牌类字段不写入日志
                    stringBuilder.append(key).append(" : ").append(if (key.contains("token", true)) "***" else data[key]).append("\n")
                }

                LogUtils.e("$stringBuilder")

                // Login type 2 sends openid and unionid from the map, with "0" in the phone and
                // code slots. The map is also handed to WxUserInfoCallback for the name and icon
                // URL.
                ApiRequests.login(this@LoginActivityV2, 2, LoginManager.getInstance().userInfo.id, "", data["openid"], data["unionid"], "0", "0", WxUserInfoCallback(this@LoginActivityV2, data))
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, throwable: Throwable) {
                dismissLoadingDialog()
                LogUtils.e("getWxUserInfo 错误" + throwable.message)
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                dismissLoadingDialog()
                LogUtils.e("getWxUserInfo 用户已取消")
            }

            override fun onStart(platform: SHARE_MEDIA) {
            }

        })
    }


    fun setAgreeChecked(checked: Boolean) {
        binding.ivPrivacy.isSelected = checked
    }

    fun loginWithPhone() {
        val inputCode = binding.etCode.text.toString()
        val inputPhone = binding.etPhone.text.toString()

        // Login type 3 sends the phone and code with empty openid and unionid; the current
        // userInfo id is passed as well.
        ApiRequests.login(this, 3, LoginManager.getInstance().userInfo.id, "", "", "", inputPhone, inputCode, object : ResultCallback<BaseBean<UserInfoBean>> {
            override fun onError(failuer: ApiException) {
                failuer.printStackTrace()
                LogUtils.e(Unit.toString())
                LogUtils.e("${failuer.code}${failuer.message}")
                ToastUtils.showShort("登录失败,可联系客服处理")
            }

            override fun onSuccess(bean: BaseBean<UserInfoBean>?) {
                // Login counts as successful only with non-null data and a positive id; otherwise
                // the server message is shown.
                if (bean != null && bean.data != null && bean.data.id > 0) {
                    ToastUtils.showShort("登录成功")
                    MMKV.defaultMMKV().encode("spf_userinfo", GsonUtils.toJson(bean.data))
                    MMKV.defaultMMKV().encode("SPF_IS_LOGIN", true)
                    // The activity closes only when this stats report returns, success or failure,
                    // through LoginResultCallback.
                    ApiRequests.reportAppStats(this@LoginActivityV2, "2", LoginResultCallback(this@LoginActivityV2))
                } else {
                    ToastUtils.showShort(bean?.message)
                }
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁监听器
        UMShareAPI.get(this).release()
        // Stops a running countdown so the Timer thread no longer posts ticks for a destroyed
        // activity.
        if (countdownTimer != null && countdownTask != null) {
            countdownTimer!!.cancel()
            countdownTask!!.cancel()
            countdownTimer = null
            countdownTask = null
        }
        // Drops any tick messages already queued.
        countdownHandler.removeCallbacksAndMessages(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets UMShareAPI store its own state alongside the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    /**
     * Runs on the main thread. Only events with id 3 close the screen, and only while registered
     * between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventPostBean) {
        //处理EventBus传递的Message
        if (event.id == 3) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Remaining countdown time: SendCodeCallback resets it to 60000, and each tick lowers it by
     * 1000.
     */
    var countdownMillis = 60000L

    //发送验证码成功开始倒计时的数字
    //60s
    var countdownHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * Bound to the main looper, so ticks posted from the Timer thread update views on the UI
     * thread.
     */
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A finishing activity ignores ticks without touching views.
            if (this@LoginActivityV2.isFinishing) {
                return
            }
            // Starting at 60000, the ticks show 60s, 59s, down to 1s; the 61st tick sees 0 and
            // restores the button.
            if (countdownMillis <= 0) {
                // Timer and task are cancelled and nulled because neither can be scheduled again;
                // SendCodeCallback creates new ones when it finds null.
                if (countdownTimer != null && countdownTask != null) {
                    countdownTimer!!.cancel()
                    countdownTask!!.cancel()
                    countdownTimer = null
                    countdownTask = null
                }
                binding.btnCode.setTextColor(Color.parseColor("#FF1F1F25"))
                binding.btnCode.text = "发送验证码"
                // Sending is re-enabled only here and on send failure.
                sendingCode = false
                return
            }
            // The text shows whole seconds before the decrement, so the first tick at 60000 reads
            // 60s.
            binding.btnCode.text = "重新获取(" + (countdownMillis / 1000).toInt() + "s)"
            countdownMillis -= 1000
        }
    }

    /**
     * A nested class, so it can reach the activity's private sendingCode.
     */
    class SendCodeCallback(private val activity: LoginActivityV2) : ResultCallback<BaseBean<Any?>> {
        override fun onError(failuer: ApiException) {
            ToastUtils.showShort(failuer.message)
            // Clears the guard so the user can try sending again.
            activity.sendingCode = false
        }

        override fun onSuccess(bean: BaseBean<Any?>?) {
            ToastUtils.showShort("验证码已发送至手机，请注意查收")
            // Restarts the countdown from 60 seconds.
            activity.countdownMillis = 60000
            if (activity.countdownTimer == null) {
                activity.countdownTimer = Timer()
            }
            if (activity.countdownTask == null) {
                activity.countdownTask = CountdownTask(activity)
            }
            activity.binding.btnCode.setTextColor(Color.parseColor("#FF9C9FAC"))
            if (activity.countdownTimer != null && activity.countdownTask != null) {
                // Delay 0 fires the first tick at once, then one every 1000 ms on the Timer's
                // background thread.
                activity.countdownTimer!!.schedule(activity.countdownTask, 0, 1000)
            }
        }

    }

}
