/*
 * Centered popup with two buttons bound in onCreate: cancel closes it, and confirm runs
 * listener.onConfirm first and then closes it.
 */
package com.alvabex.treasy.dialog

import android.content.Context
import api.SaveConfirmListener
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.PopScoreSaveBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Asks the user to confirm the score before it is saved. listener runs only on confirm, before
 * dismiss(); cancel just closes the popup.
 */
class ScoreSaveDialog(
    context: Context,
    val listener: SaveConfirmListener
) : CenterPopupView(context) {

    private lateinit var binding: PopScoreSaveBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopScoreSaveBinding.bind(popupImplView)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Because the listener runs first, the popup is still showing while it works; if
            // onConfirm throws, dismiss is not reached.
            listener.onConfirm()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_score_save
    }
}
