/*
 * A bottom sheet offering three actions: cancel, agree, and open the payment agreement as a web
 * page. onCreate binds the vip_prot layout and routes each of three text views to a private
 * handler. Agreeing calls the optional popDialogInterface callback and then dismisses, so a caller
 * who wants onAgree must set it before the user confirms. Cancel only dismisses. Opening the
 * agreement leaves the popup showing.
 */
package com.alvabex.treasy.dialog

import android.content.Context
import android.view.View
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.VipProtBinding
import com.alvabex.treasy.activity.NormalWebActivity
import com.lxj.xpopup.core.BottomPopupView

/**
 * The constructor passes the given context to BottomPopupView.
 */
class VipProtocolPop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.vip_prot
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        if (popDialogInterface != null) {
            popDialogInterface?.onAgree()
        }
        dismiss()
    }

    private fun onAgreementClick(view: View) {
        NormalWebActivity.start(
            context,
            "https://h5.example/payment_terms.html",
            "《支付协议》"
        )
    }

    override fun onCreate() {
        super.onCreate()

        var binding = VipProtBinding.bind(
            popupImplView
        );

        binding.firstTextView.setOnClickListener {
            onCancelClick(it)
        }

        binding.secondTextView.setOnClickListener {
            onConfirmClick(it)
        }

        binding.thirdTextView.setOnClickListener {
            onAgreementClick(it)
        }
    }

    interface PopDialogCallback {
        fun onAgree()
    }

    /**
     * Assigned by the caller. While it is null, confirming only closes the popup.
     */
    var popDialogInterface: PopDialogCallback? = null

}
