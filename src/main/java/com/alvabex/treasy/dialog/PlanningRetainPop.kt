/*
 * Bottom sheet form that sends name, phone, identity type, plan fields and a problem description
 * through ApiRequests.uploadExpertUserInfo. The phone field is prefilled from the logged-in user,
 * and two buttons set selectedType. Submitting is blocked until the phone, the name and the user
 * pass their checks. A successful upload sets submitted and dismisses the popup; any other
 * dismissal posts an event on the default EventBus.
 */
package com.alvabex.treasy.dialog

import api.ApiException
import api.ApiRequests
import api.ResultCallback
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RegexUtils
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.PlanRetainPopBinding
import com.alvabex.treasy.bean.BaseBean
import com.alvabex.treasy.bean.EventPostBean
import com.lxj.xpopup.core.BottomPopupView
import app.config.LoginManager
import org.greenrobot.eventbus.EventBus

class PlanningRetainPop(context: Context) : BottomPopupView(context) {

    /**
     * Passed to the request unchanged, so they are null if the caller never sets them.
     */
    var planCode: String? = null
    var planName: String? = null

    lateinit var binding: PlanRetainPopBinding

    /**
     * Stays 0 until a button is tapped and is sent as a string, so an untouched choice submits
     * "0".
     */
    private var selectedType = 0
    /**
     * Set only in onSuccess. onDismiss() posts EventPostBean(6, "") while it is still false.
     */
    private var submitted = false

    override fun onCreate() {
        super.onCreate()
        binding = PlanRetainPopBinding.bind(popupImplView)

        // Read once in onCreate, so the submit handler checks and sends this snapshot of the user.
        val user = LoginManager.getInstance().userInfo
        updateTypeSelection()
        binding.tvSubmit.setOnClickListener {
            val phone = binding.etPhone.text?.trim()?.toString()
            val username = binding.etName.text?.trim()?.toString()
            val descriptionx = binding.etProblem.text?.trim()?.toString()
            // The phone is checked first, so with both a bad phone and an empty name only the
            // phone message appears.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            if (username.isNullOrBlank()) {
                ToastUtils.showShort("请输入姓名")
                return@setOnClickListener
            }
            if (user == null) {
                ToastUtils.showShort("用户信息异常")
                return@setOnClickListener
            }
            ApiRequests.uploadExpertUserInfo(
                context,
                username,
                selectedType.toString(),
                planCode,
                planName,
                phone,
                user.id.toString(),
                descriptionx,
                object : ResultCallback<BaseBean<Any>?> {
                    override fun onSuccess(data: BaseBean<Any>?) {
                        submitted = true
                        dismiss()
                    }

                    // On error the popup stays open and submitted stays false, so closing it later
                    // still posts the event.
                    override fun onError(e: ApiException?) {
                    }
                })
        }

        binding.tvIdentityParent.setOnClickListener {
            selectedType = 1
            updateTypeSelection()
        }
        binding.tvIdentityStudio.setOnClickListener {
            selectedType = 2
            updateTypeSelection()
        }
        if (user != null) {
            binding.etPhone.setText(user.phone)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!submitted) {
            EventBus.getDefault().post(EventPostBean(6, ""))
        }
    }

    private fun updateTypeSelection() {
        binding.tvIdentityParent.isSelected = selectedType == 1
        binding.tvIdentityStudio.isSelected = selectedType == 2
    }


    override fun getImplLayoutId(): Int {
        return R.layout.plan_retain_pop
    }
}
