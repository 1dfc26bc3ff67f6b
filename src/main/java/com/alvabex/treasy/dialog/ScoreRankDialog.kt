/*
 * Centered popup that shows the fixed content of its layout. The confirm button is its only wired
 * control and just closes it.
 */
package com.alvabex.treasy.dialog

import android.content.Context
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.PopScoreBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Tells the user what the rank is and where to find it.
 */
class ScoreRankDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopScoreBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopScoreBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_score
    }
}
